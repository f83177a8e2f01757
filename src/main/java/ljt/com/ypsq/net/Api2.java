/*
 * Runs every string-bodied request through one shared Retrofit service and reports the outcome to
 * an OnNetResponse listener on the main thread. baseEnqueue can show a progress dialog whose
 * cancellation cancels the request. A good reply goes to onResponseApi; HTTP errors, JSON errors
 * and network failures go to onFailureApi with a code, a message and data, optionally after
 * toasting the message. The shorter overloads only fill in defaults.
 */
package ljt.com.ypsq.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.io.IOException;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.utils.CommonUtils;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds Retrofit once (String bodies, base url from APIUrl) and runs calls; replies are handed to
 * the main thread.
 */
public class Api2 {

    /**
     * Created lazily under the class lock in getInstance; every caller shares the same client and
     * service.
     */
    private static Api2 instance;
    private ApiService apiService;
    /**
     * Bound to the main looper, so listener calls and dialog dismissal always run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Api2() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .build();
        // The base url is read from APIUrl only here, when the single instance is first built.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrl.getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized Api2 getInstance() {
        if (instance == null) {
            instance = new Api2();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public interface OnNetResponse {
        /**
         * May throw JSONException, which baseEnqueue turns into a "-2" failure.
         */
        void onResponseApi(int requestId, String json) throws JSONException;

        void onFailureApi(int requestId, String code, String msg, String data);
    }

    public void baseEnqueue(Call<String> call, int requestId, OnNetResponse listener) {
        // No activity is passed, so this overload never shows a dialog.
        baseEnqueue(null, call, requestId, listener, false, true, true);
    }

    public void baseEnqueue(Call<String> call, int requestId, OnNetResponse listener, boolean showDialog, boolean cancelable) {
        // Without an activity, showDialog has no effect, since the dialog needs one.
        baseEnqueue(null, call, requestId, listener, showDialog, cancelable, true);
    }

    public void baseEnqueue(Call<String> call, int requestId, OnNetResponse listener, boolean showDialog, boolean cancelable, boolean showToast) {
        baseEnqueue(null, call, requestId, listener, showDialog, cancelable, showToast);
    }

    public void baseEnqueue(Activity activity, Call<String> call, int requestId, OnNetResponse listener, boolean showDialog, boolean cancelable) {
        baseEnqueue(activity, call, requestId, listener, showDialog, cancelable, true);
    }

    /**
     * @param showDialog 有activity时显示进度框
     * @param cancelable 进度框可取消(取消即取消请求)
     * @param showToast  失败时提示
     */
    public void baseEnqueue(Activity activity, final Call<String> call, final int requestId, final OnNetResponse listener,
                            boolean showDialog, boolean cancelable, final boolean showToast) {
        ProgressDialog progressDialog = null;
        // The dialog needs a live activity; with none, or with one that is finishing, the request
        // runs without it.
        if (showDialog && activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the call leads to onFailure with isCanceled true, which reports
                    // nothing.
                    call.cancel();
                }
            });
            progressDialog.show();
        }
        final ProgressDialog dialog = progressDialog;
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, final Response<String> response) {
                String error = null;
                // The error body is read to a string before posting, so the posted task only needs
                // a plain value; if reading fails, the exception's message is used instead.
                if (!response.isSuccessful() && response.errorBody() != null) {
                    try {
                        error = response.errorBody().string();
                    } catch (IOException e) {
                        error = e.getMessage();
                    }
                }
                final String errorBody = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        if (response.isSuccessful()) {
                            try {
                                listener.onResponseApi(requestId, response.body());
                            } catch (JSONException e) {
                                CommonUtils.logUtil(e.toString());
                                // For example, a 200 reply whose JSON the listener cannot parse
                                // becomes code "-2" with the raw body as data.
                                fail(listener, requestId, "-2", "数据解析错误", response.body(), showToast);
                            }
                        } else {
                            // For example, HTTP 500 gives code "500", message "服务器错误500", and the
                            // error body as data, or null if there was none.
                            fail(listener, requestId, String.valueOf(response.code()), "服务器错误" + response.code(), errorBody, showToast);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final Call<String> c, final Throwable t) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(dialog);
                        // A cancel from the dialog ends here silently, with no toast and no
                        // onFailureApi.
                        if (c.isCanceled()) {
                            return;
                        }
                        fail(listener, requestId, "-1", "网络连接失败", String.valueOf(t.getMessage()), showToast);
                    }
                });
            }
        });
    }

    private void fail(OnNetResponse listener, int requestId, String code, String msg, String data, boolean showToast) {
        if (showToast) {
            // Uses the application context, so the toast works even when no activity was given.
            CommonUtils.showToast(MyApplication.context, msg);
        }
        listener.onFailureApi(requestId, code, msg, data);
    }

    private void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // Dismissing can throw once the dialog's activity window is gone; the error is only
            // logged, so the listener still gets its callback.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Static helpers used across the app: toasts and logcat output, OkHttp JSON and multipart request
 * bodies, a lazily created main-thread Handler, and BigDecimal rounding of doubles. It also builds
 * spanned text, adds the two clickable agreement links that open WebActivity, and provides
 * settings, version, dp and clipboard helpers. Only copy depends on shared app state: it reads
 * MyApplication.context.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import ljt.com.ypsq.MyApplication;
import ljt.com.ypsq.ui.act.ypsq.WebActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Toasts, logs, request bodies, number and text helpers.
 */
public class CommonUtils {

    private static final String TAG = "ypsq";
    /**
     * Parsed once and reused by both getRequestBody overloads.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Handler handler;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void logUtil(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives a null
        // string.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logUtilITAG(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logUtilETAG(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    public static RequestBody getRequestBody(JSONObject json) {
        return getRequestBody(json.toString());
    }

    //文件和参数混合提交
    public static RequestBody getRequestMix2Body(Map<String, File> files, Map<String, Object> params) {
        // Parameter parts are added before file parts. Each value is converted with
        // String.valueOf, so a null value is sent as "null". A null map is skipped, so either map
        // may be null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Every file part uses the file's own name as the filename and is sent as a
                // generic binary stream.
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return builder.build();
    }

    public static Handler getHandler() {
        // Created on the first call and reused afterwards. Runnables posted to it always run on
        // the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    //保留scale位小数(四舍五入)
    public static double handleDouble(int scale, double value) {
        // Going through Double.toString rounds the decimal text shown for the double, not its
        // binary expansion. For example, 2.675 with scale 2 gives 2.68, while new
        // BigDecimal(2.675) would give 2.67.
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //两位小数
    public static String doubleToString(double value) {
        // Always returns two decimals in plain notation: 3.0 gives "3.00", 1.005 gives "1.01", and
        // 1e7 gives "10000000.00" rather than an exponent form.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    //下划线
    public static void setTextViewLine(TextView textView) {
        // setFlags replaces every existing paint flag, so anti-aliasing is turned back on in the
        // next step.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    //应用详情设置页
    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:<name>" data URI opens the details page for this app specifically.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //服务条款弹框内容
    public static void setTextViewDialogServiceContent(final Context context, TextView textView) {
        String user = "《用户协议》";
        String regist = "《注册协议》";
        String content = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读" + user + "和" + regist
                + "。我们会按照协议收集、使用您的信息，用于提供购物、配送、支付等服务。点击“同意”即表示您已阅读并同意全部条款。";
        SpannableString spannable = new SpannableString(content);
        // indexOf finds the first occurrence. The span runs from there for the full length, so the
        // 《》 brackets are clickable too.
        setLink(spannable, content.indexOf(user), user.length(), context, "用户协议", MyApplication.userAgreementUrl);
        setLink(spannable, content.indexOf(regist), regist.length(), context, "注册协议", MyApplication.registAgreementUrl);
        textView.setText(spannable);
        // ClickableSpan only receives taps when a LinkMovementMethod is set. The transparent
        // highlight hides the background drawn on a pressed link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private static void setLink(SpannableString spannable, int start, int length, final Context context, final String title, final String url) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.lunchWebActivity(context, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text is drawn in a fixed orange color with no underline, which overrides
                // the default link styling.
                ds.setColor(Color.parseColor("#FF6132"));
                ds.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    //中间一段换颜色
    public static CharSequence handleTwoColorString(String start, String middle, String end, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(start);
        int from = builder.length();
        builder.append(middle);
        // Only the middle part is colored. For example, "共", "3" and "件" colors only "3".
        // Color.parseColor throws IllegalArgumentException if the color string is not valid.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(end);
        return builder;
    }

    //金额正常大小, 单位缩小
    public static CharSequence handleDoubleOtherSize(String amount, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(amount);
        int from = builder.length();
        builder.append(unit);
        // The unit is drawn at 0.6 of the amount's size. For example, "99.00" followed by "元"
        // shows a smaller "元".
        builder.setSpan(new RelativeSizeSpan(0.6f), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null if the package lookup fails.
            return "";
        }
    }

    public static int dp2px(Context context, int dp) {
        // The cast truncates: 3 dp at density 1.5 gives 4.5, which becomes 4. DisplayUtil.dip2px
        // rounds the same value to 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    //复制到剪贴板
    public static void copy(String text) {
        // Uses the application context, so the method can be called with no Activity in hand. It
        // also shows the toast.
        ClipboardManager clipboard = (ClipboardManager) MyApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast(MyApplication.context, "复制成功");
    }
}

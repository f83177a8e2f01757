/*
 * Reads a JSON list of provinces from the app's assets on a background thread, then opens a linked
 * address picker on the UI thread. A progress dialog covers the load. If nothing could be read,
 * the callback's onAddressInitFailed runs instead of the picker. The caller sets hideCounty and
 * the callback, then calls execute.
 */
package cn.addapp.pickers.test;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;

/**
 * Loads the province / city / county data from assets/province.json, then shows the address picker.
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Read only in onPostExecute, so it may be set any time before the load ends.
     */
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // Indeterminate and cancelable; cancelling only closes the dialog, while the load still
        // runs and the picker still appears.
        dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Starts empty and is always returned non-null, so any read or parse failure ends in the
        // empty-list branch of onPostExecute.
        ArrayList<Province> data = new ArrayList<>();
        try {
            InputStream in = activity.getAssets().open("province.json");
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            ArrayList<Province> list = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            reader.close();
            // Gson yields null for an empty stream, which leaves data empty.
            if (list != null) {
                data.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideCounty(hideCounty);
            // The callback doubles as the picker's linkage listener because Callback extends
            // OnLinkageListener.
            picker.setOnLinkageListener(callback);
            picker.show();
        } else {
            callback.onAddressInitFailed();
        }
    }

    public interface Callback extends OnLinkageListener {

        void onAddressInitFailed();

    }
}

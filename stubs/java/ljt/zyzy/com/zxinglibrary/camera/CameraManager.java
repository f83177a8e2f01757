/*
 * Stand-in for the device camera of the ZXing scanner module (ljt.zyzy.com.zxinglibrary.camera.CameraManager).
 * There is no camera here: each "preview frame" is one picture read from an image file, whose path is
 * the intent extra EXTRA_PICTURE_PATH ("picturePath") or else the system property
 * PROPERTY_PICTURE_PATH ("zxing.camera.picture").
 */
package ljt.zyzy.com.zxinglibrary.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class CameraManager {
    public static final String EXTRA_PICTURE_PATH = "picturePath";
    public static final String PROPERTY_PICTURE_PATH = "zxing.camera.picture";

    private String picturePath;
    private boolean previewing;

    /**
     * Opens the "camera": finds the picture file. Throws IOException when there is none, as a
     * camera that cannot be opened would.
     */
    public synchronized void openDriver(Intent intent) throws IOException {
        String path = intent == null ? null : intent.getStringExtra(EXTRA_PICTURE_PATH);
        if (TextUtils.isEmpty(path)) {
            path = System.getProperty(PROPERTY_PICTURE_PATH);
        }
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new IOException("no camera picture: " + path);
        }
        picturePath = path;
    }

    public synchronized void closeDriver() {
        picturePath = null;
        previewing = false;
    }

    public synchronized void startPreview() {
        if (picturePath != null) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    /**
     * Hands the next frame to handler as message (obj = the Bitmap), like a one-shot preview
     * callback. No message is sent while not previewing.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (!previewing || handler == null) {
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(picturePath);
        if (frame != null) {
            handler.obtainMessage(message, frame).sendToTarget();
        }
    }
}

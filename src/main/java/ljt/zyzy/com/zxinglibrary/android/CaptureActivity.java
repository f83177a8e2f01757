/*
 * Scans a QR code from camera frames, with a screen built in code: a full-screen image of the
 * latest frame and a tip line at the bottom. onResume opens the camera through CameraManager using
 * the launching Intent, starts the preview and asks for one frame. That frame arrives at the
 * main-thread handler as a Bitmap under DECODE_FRAME. onPause drops pending frames and closes the
 * camera. A found code ends the activity with RESULT_OK and its text under CODED_CONTENT; a miss
 * shows a retry tip and waits for a tap, which requests one more frame.
 */
package ljt.zyzy.com.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import ljt.zyzy.com.zxinglibrary.camera.CameraManager;

/**
 * 扫一扫: decodes the camera frames until a QR code is found, then returns RESULT_OK with its
 * text under "codedContent". Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity implements View.OnClickListener {
    /**
     * Extra key under which the decoded text is returned in the result Intent.
     */
    public static final String CODED_CONTENT = "codedContent";
    private static final int DECODE_FRAME = 1;

    private CameraManager cameraManager;
    private MultiFormatReader multiFormatReader;
    private Map<DecodeHintType, Object> pureHints;
    private ImageView previewView;
    private TextView tipView;

    /**
     * Frames are decoded on the main thread as this handler receives them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DECODE_FRAME) {
                decode((Bitmap) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        previewView = new ImageView(this);
        previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipView = new TextView(this);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setPadding(0, 40, 0, 80);
        tipView.setText("将二维码放入框内，即可自动扫描");
        root.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(this);
        setContentView(root);

        multiFormatReader = new MultiFormatReader();
        // The main reader is limited to QR codes, reads text as UTF-8, and uses the slower, more
        // thorough search.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        multiFormatReader.setHints(hints);
        // Hints for the fallback pass, for images that contain only the code with no surroundings.
        pureHints = new EnumMap<>(DecodeHintType.class);
        pureHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        pureHints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        cameraManager = new CameraManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraManager.openDriver(getIntent());
            cameraManager.startPreview();
            // Only one frame is requested here; any later frame comes from a tap.
            cameraManager.requestPreviewFrame(handler, DECODE_FRAME);
        } catch (IOException e) {
            e.printStackTrace();
            tipView.setText("相机打开失败");
        }
    }

    @Override
    protected void onPause() {
        // Dropping queued frames stops decode from running after the camera is closed.
        handler.removeMessages(DECODE_FRAME);
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        super.onPause();
    }

    /**
     * A tap asks for one more frame after a frame without a code.
     */
    @Override
    public void onClick(View v) {
        tipView.setText("将二维码放入框内，即可自动扫描");
        cameraManager.requestPreviewFrame(handler, DECODE_FRAME);
    }

    private void decode(Bitmap frame) {
        previewView.setImageBitmap(frame);
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One ARGB int per pixel of the whole frame, e.g. 640x480 gives 307200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result result = null;
        try {
            // decodeWithState reuses the hints set once in onCreate instead of setting them per
            // call.
            result = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // A frame that is nothing but the code (a saved QR picture) is read as a pure barcode.
            try {
                result = new QRCodeReader().decode(bitmap, pureHints);
            } catch (ReaderException e2) {
                tipView.setText("未发现二维码，轻触屏幕重试");
            }
        } finally {
            // The reader state is reset after every attempt, whether it found a code or not.
            multiFormatReader.reset();
        }
        if (result != null) {
            handleDecode(result);
        }
    }

    private void handleDecode(Result rawResult) {
        // The launching Intent is reused as the result data, so its original extras come back
        // along with the code.
        Intent intent = getIntent();
        intent.putExtra(CODED_CONTENT, rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }
}

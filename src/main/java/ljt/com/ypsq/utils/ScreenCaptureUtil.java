/*
 * Renders a NestedScrollView's entire content height to a bitmap and saves it as a PNG in a fixed
 * file in app storage. It then offers that file to other apps through a share chooser. The static
 * imagePath field links the two steps: shootScrollView sets it after a successful write, and
 * shareSingleImage reads it. A failed or skipped capture therefore leaves the path from an earlier
 * shot, or null if there has never been one.
 */
package ljt.com.ypsq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ljt.zyzy.com.imageselectlibrary.MyFileProvider;

/**
 * 截取整个滚动内容并分享. shootScrollView saves the picture to one file, shareSingleImage sends
 * that file, so they are called as a pair.
 */
public class ScreenCaptureUtil {
    private static String imagePath;

    public static void shootScrollView(NestedScrollView scrollView) {
        int h = 0;
        // The full content height, not just the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Sums the children's laid-out heights. A scroll view normally has one child, so this
            // is the full scrollable height.
            h += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || h <= 0) {
            // Bitmap.createBitmap rejects a zero size, so an unmeasured view is skipped, and
            // imagePath keeps its earlier value.
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas with white first, so transparent areas come out white in the PNG rather
        // than clear.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        Context context = scrollView.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to internal cache storage when external app storage is not available.
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        // The same name is used every time, so each capture overwrites the last one.
        File file = new File(dir, "share_image.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The path is recorded only after a full write, so a failed write does not point
            // sharing at a partial file.
            imagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    public static void shareSingleImage(Activity activity) {
        if (imagePath == null) {
            CommonUtils.showToast(activity, "图片保存失败");
            return;
        }
        File file = new File(imagePath);
        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(activity, MyFileProvider.getFileProviderName(activity), file);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }
}

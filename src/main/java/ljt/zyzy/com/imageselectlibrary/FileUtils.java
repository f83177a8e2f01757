/*
 * Gives the paths of the picker's image files, all kept in one folder. That folder is the
 * app-specific external Pictures directory, or a Pictures folder in the cache directory when
 * external storage is unavailable, and it is created on demand. The upload name is a static field
 * set when the class loads and changed only by setUpImageName. The crop output always uses the
 * same name, so each crop overwrites the last. getImageContentUri maps a file to a media-store
 * content Uri.
 */
package ljt.zyzy.com.imageselectlibrary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Image files of the picker, in the app's external Pictures dir (the cache dir when there is no
 * external storage). The upload file name stays the same until the next setUpImageName(), so the
 * camera, crop and compress steps all meet at one path.
 */
public class FileUtils {
    /**
     * Shared by every caller in the process, in the form IMG_ followed by the millisecond time and
     * .jpg.
     */
    private static String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
    private static final String CROP_IMAGE_NAME = "crop_image.jpg";

    /**
     * 新的上传图片文件名 (called before the camera or album opens)
     */
    public static void setUpImageName() {
        imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    private static File getImageDir(Context context) {
        // Null when external storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            // Created if missing on every call, so callers can write to the returned path straight
            // away.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 压缩后上传的图片路径
     */
    public static String getUpLoadImagePath(Context context) {
        return new File(getImageDir(context), imageName).getAbsolutePath();
    }

    /**
     * 裁剪输出的图片路径
     */
    public static String getCopeImagePath(Context context) {
        return new File(getImageDir(context), CROP_IMAGE_NAME).getAbsolutePath();
    }

    /**
     * The media-store content Uri of an image file (for the system crop), inserting the file into
     * the store when it is not there yet.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for the media row whose file-path column equals this file's absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The row id is appended to the images Uri, e.g. id 42 gives EXTERNAL_CONTENT_URI/42.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Only an existing file is registered, and insert returns the new row's Uri. A file that
        // does not exist gives null.
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }
}

/*
 * Image helpers for the picker. They decode a file scaled down to fit a box, save a bitmap as
 * JPEG, and turn a picked image Uri into a file path. compressBmpFromFile first reads only the
 * image size, picks a power-of-two sample factor, decodes, then scales exactly to fit.
 * getImageAbsolutePath handles document-provider, content and file Uris, reading the file-path
 * column through getDataColumn.
 */
package ljt.zyzy.com.imageselectlibrary;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyBitmapUtils {

    /**
     * Decodes the file no larger than width x height (keeping its proportions); 0 means no limit.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap compressBmpFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight, without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (width > 0 && height > 0) {
            // The factor doubles while the image halved again would still cover the box in both
            // directions. Example: 4000x3000 into 1000x1000 halves to 2000x1500, which still
            // covers, so the factor becomes 2. The next halving, 1000x750, is too short, so it
            // stops at 2.
            while (options.outWidth / (inSampleSize * 2) >= width && options.outHeight / (inSampleSize * 2) >= height) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // With a box of 0 in either direction, the sampled-only bitmap is returned as is; an
        // undecodable file returns null.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // Continuing the example, the 2000x1500 decode gets scale min(0.5, 0.667) = 0.5. That
        // gives 1000x750, which fits the box with the proportions kept.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale < 1) {
            // Math.max keeps each side at least 1 px for very thin images.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            // The original is recycled only when a new bitmap was made, so the returned bitmap is
            // never one that was recycled.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * 保存为JPEG, overwriting the file.
     */
    public static boolean writeToFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // The false argument truncates any existing file. ok is false when compress fails;
            // stream errors are logged and give false.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file, false));
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The file path behind a gallery Uri: document Uris (external storage, downloads, media),
     * content Uris (their _data column) and file Uris.
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document Uris from the system picker carry an id of the form type:value.
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            String docId = DocumentsContract.getDocumentId(imageUri);
            String authority = imageUri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Example: primary:DCIM/a.jpg becomes the external storage directory plus
                // /DCIM/a.jpg. Other volumes fall through to the final null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // The document id is parsed as a number and appended to the public downloads Uri.
                // A non-numeric id throws NumberFormatException here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                // Example: image:123 queries the images table for the row with _id 123. An unknown
                // type leaves contentUri null, which getDataColumn turns into null.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // _ID is the same column name in all three media tables, so one selection serves
                // them all.
                return getDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            // Any other content Uri is queried directly for its file-path column.
            return getDataColumn(context, imageUri, null, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            // For a file Uri the path part is already the file path.
            return imageUri.getPath();
        }
        return null;
    }

    /**
     * Returns the first row's file-path value. It gives null for a null Uri, no rows, or any
     * exception, and it closes the cursor in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}

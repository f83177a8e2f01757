/*
 * Builds the FileProvider authority by appending ".fileprovider" to the given context's package
 * name.
 */
package ljt.zyzy.com.imageselectlibrary;

import android.content.Context;
import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public static String getFileProviderName(final Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}

/*
 * Asks Glide to prefer decoding images as 32-bit ARGB_8888 bitmaps; being abstract, the class
 * leaves the other GlideModule methods to a subclass.
 */
package ljt.com.ypsq.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public abstract class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }


}

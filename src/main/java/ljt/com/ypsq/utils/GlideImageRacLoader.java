/*
 * Banner image loader that loads each page through Glide with animations turned off and keeps the
 * base class's default image view.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageRacLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).dontAnimate().into(imageView);
    }
}

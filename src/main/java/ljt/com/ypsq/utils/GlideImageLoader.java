/*
 * Banner image loader that gives each page a MyRound10ImageView and loads the given path into it
 * through Glide.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import ljt.com.ypsq.widget.MyRound10ImageView;

public class GlideImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new MyRound10ImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        // The path is passed to Glide unchanged, so it can be any model Glide accepts.
        Glide.with(context).load(path).into(imageView);
    }
}

// Stand-in for youth Banner 1.4's ImageLoader (com.youth.banner.loader): makes each page's image view and
// loads a path into it (the app's subclasses load with Glide).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

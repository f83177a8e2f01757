/*
 * Wraps Glide 3 requests for common image shapes: full-width images whose height follows the
 * image's aspect ratio, fit-center large images, rounded-corner crops and circle crops. The static
 * fit-width loaders resize the ImageView's layout height once the drawable is ready. The instance
 * loaders are reached through a lazily created singleton. The two private BitmapTransformation
 * classes draw the rounded and circular bitmaps, reusing pooled bitmaps when they can, and supply
 * cache ids so that differently shaped results are cached separately.
 */
package ljt.com.ypsq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide 3 image loading: fit-width, big, rounded and circle images.
 */
public class GlideUtils {

    private static GlideUtils instance;

    public static GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    //宽度占满, 高度按图片比例
    public static void loadIntoUseFitWidth(Context context, String url, ImageView imageView) {
        loadIntoUseFitWidth(context, url, 0, imageView);
    }

    public static void loadIntoUseFitWidth(Context context, String url, int placeholder, final ImageView imageView) {
        DrawableRequestBuilder<String> builder = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // A placeholder of 0 means no resource, so neither a placeholder nor an error image is
        // set.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure itself, including showing the
                // error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                int padding = imageView.getPaddingLeft() + imageView.getPaddingRight();
                int width = imageView.getWidth() - padding;
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (width > 0 && params != null && resource.getIntrinsicWidth() > 0) {
                    // Scales the image to the content width. For example, a 1080-wide view with no
                    // padding and a 540x300 image gives scale 2 and height 600, plus the vertical
                    // padding. It is skipped while the view has not been measured (width 0).
                    float scale = (float) width / resource.getIntrinsicWidth();
                    params.height = Math.round(resource.getIntrinsicHeight() * scale) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    imageView.setLayoutParams(params);
                }
                // Returning false lets Glide still set the drawable on the view after the height
                // has changed.
                return false;
            }
        }).into(imageView);
    }

    //大图
    public void loadBigImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into(imageView);
    }

    //圆角 radius单位dp
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs first, so the corners are rounded on the already-cropped bitmap.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    //圆形
    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    private static class RoundTransform extends BitmapTransformation {
        private float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels with the system display density rather than the given
            // context's resources.
            radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output has the input's size, and outWidth and outHeight are not used. A pooled
            // bitmap is reused when one is available, otherwise a new one is created.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader fills the rounded rectangle with the source pixels. Areas outside the
            // corners are left untouched in the result bitmap.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id as part of the cache key. Adding the rounded radius keeps images
            // with different radii from sharing cache entries.
            return getClass().getName() + Math.round(radius);
        }
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes the centered square. For example, 400x300 gives size 300, x 50 and y 0. The
            // circle then has radius 150, centered at (150,150).
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // All circle transforms are identical, so the class name alone is enough for the cache
            // key.
            return getClass().getName();
        }
    }
}

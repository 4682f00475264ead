/*
 * Each view overload builds a Glide request with Glide.with(view), which ties the load to the
 * lifecycle of the view's activity or fragment. loadDrawable instead uses the application context
 * and waits for the result. loadImage and the radius overload of load only forward to load and
 * loadRoundImage.
 */
package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.lib.base.AppContext;

/**
 * Loads images by URL into views with Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * The parameters come as height then width, and override takes width first, so the call
     * reorders them.
     */
    public static void load(String url, ImageView view, int height, int width) {
        Glide.with(view).load(url).override(width, height).into(view);
    }

    public static void loadRoundImage(String url, ImageView view, int radius) {
        // Glide's RoundedCorners requires a radius above zero, so Math.max raises 0 or a negative
        // radius to 1.
        Glide.with(view).load(url).transform(new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadIcon(String url, ImageView view, int height) {
        // SIZE_ORIGINAL is passed as the width, so only the height is given as a target size.
        Glide.with(view).load(url).override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, height).into(view);
    }

    /**
     * Blocks until loaded: call off the main thread. Null when the image cannot be had.
     */
    public static Drawable loadDrawable(String url) {
        try {
            // submit().get() waits on the FutureTarget. A load error or an interruption ends in
            // the catch and yields null.
            return Glide.with(AppContext.getContext()).load(url).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadAvatar(String url, ImageView view) {
        Glide.with(view).load(url).circleCrop().into(view);
    }

    public static void loadImage(String url, ImageView view) {
        load(url, view);
    }

    public static void loadImage(String url, ImageView view, int radius) {
        loadRoundImage(url, view, radius);
    }
    public static void load(String url, ImageView view, ImageView.ScaleType scaleType) {
        // The scale type is set before the load starts, so it applies to the image when it
        // arrives.
        view.setScaleType(scaleType);
        load(url, view);
    }

    public static void load(String url, ImageView view, com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        Glide.with(view).load(url).transform(transformation).into(view);
    }


    public static void load(String url, ImageView view, int radius) {
        loadRoundImage(url, view, radius);
    }
}

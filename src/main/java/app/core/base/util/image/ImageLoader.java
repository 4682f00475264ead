package app.core.base.util.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view through Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void load(String url, ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
        load(url, view);
    }
}

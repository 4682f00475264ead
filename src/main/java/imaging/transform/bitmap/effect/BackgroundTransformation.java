/*
 * A Glide bitmap transformation that copies the source and paints black at alpha 128 (about half
 * opacity) over the copy.
 */
package imaging.transform.bitmap.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Darkens a picture so that it can sit behind white text.
 */
public class BackgroundTransformation extends BitmapTransformation {
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // copy returns a mutable ARGB_8888 bitmap. A Canvas can draw only into a mutable bitmap,
        // and the source is left untouched.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(Color.argb(128, 0, 0, 0));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name alone forms the disk cache key, so all instances share cached results.
        // This is correct because the transformation has no settings.
        messageDigest.update(getClass().getName().getBytes());
    }
}

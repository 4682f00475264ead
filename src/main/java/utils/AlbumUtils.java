/*
 * Single-call wrapper that hands the activity and the crop flag on to
 * MediaSelectorUtil.selectAvatar.
 */
package utils;

import android.app.Activity;

import com.luck.picture.lib.tools.MediaSelectorUtil;

/**
 * Opens the album to pick one image; the result comes back with request code 1.
 */
public class AlbumUtils {

    public static void openAlbum(Activity activity, boolean crop) {
        MediaSelectorUtil.selectAvatar(activity, crop);
    }
}

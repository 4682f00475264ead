// Replacement for the picker helper next to PictureSelector: opens the
// system's image picker for one image (request code 1); no cropping.
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Intent;

public class MediaSelectorUtil {
    public static void selectAvatar(Activity activity, boolean crop) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }
}

// Replacement for PictureSelector 2.x's PictureSelector: reads what the picker returned.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    /**
     * This gives null without a data Uri, where the library always returns a list, empty when
     * nothing was picked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return LocalMedia.fromResult(data);
    }
}

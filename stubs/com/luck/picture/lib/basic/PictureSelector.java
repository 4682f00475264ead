// Replacement for PictureSelector 3.x's basic.PictureSelector: reads what the picker returned.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureSelector {
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        // This gives null without a data Uri, where the library returns an empty list.
        return data == null || data.getData() == null ? null : new ArrayList<>(LocalMedia.fromResult(data));
    }
}

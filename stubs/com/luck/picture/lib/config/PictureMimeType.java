// Replacement for PictureSelector's com.luck.picture.lib.config.PictureMimeType; only the members the app calls.
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}

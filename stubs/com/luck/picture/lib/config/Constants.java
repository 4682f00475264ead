// Replacement for the picker's config.Constants; only the members the app calls.
package com.luck.picture.lib.config;

import android.os.Environment;

import java.io.File;

public class Constants {

    // The folder the picker writes its own files to, made on first use, with a trailing separator.
    public static String getBaseFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "PictureSelector");
        //noinspection ResultOfMethodCallIgnored
        folder.mkdirs();
        return folder.getPath() + File.separator;
    }
}

// Replacement for PictureSelector's LocalMedia: one picked file. Nothing is
// compressed or cropped, so those paths are the picked one.
package com.luck.picture.lib.entity;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    /** What the picker returned: its data Uri, as a file path or a content:// address. */
    public static List<LocalMedia> fromResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        List<LocalMedia> list = new ArrayList<>();
        list.add(new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString()));
        return list;
    }
}

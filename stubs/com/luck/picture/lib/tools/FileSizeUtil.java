// Replacement for the picker's tools.FileSizeUtil; only the members the app calls.
package com.luck.picture.lib.tools;

import java.io.File;

public class FileSizeUtil {

    // The size of a file, or of all files under a folder, in B (1), KB (2), MB (3) or GB (4).
    public static double getFileOrFilesSize(String path, int sizeType) {
        double size = sizeOf(new File(path));
        for (int i = 1; i < sizeType && i < 4; i++) {
            size /= 1024;
        }
        return size;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) size += sizeOf(child);
        return size;
    }
}

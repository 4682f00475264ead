// Stand-in for the NetEase vcloud VideoEffect beauty filter: no image processing; frames come back
// as they went in, in the buffer sizes the caller expects.
package com.netease.vcloud.video.effect;

import android.content.Context;

public class VideoEffect {

    public enum DataFormat {NV21, YUV420, RGBA}

    public enum FilterType {nature}

    public static class YUVData {
        public byte[] data;
        public int width;
        public int height;
    }

    public void init(Context context, boolean isBeautyFilter, boolean isWhiteFilter) {
    }

    public void unInit() {
    }

    public void setBeautyLevel(int level) {
    }

    public void setFilterLevel(float level) {
    }

    public void setFilterType(FilterType type) {
    }

    public byte[] filterBufferToRGBA(DataFormat format, byte[] data, int width, int height) {
        return data;
    }

    public YUVData[] TOYUV420(byte[] data, DataFormat format, int width, int height, int rotation, int angle,
                              int outWidth, int outHeight, boolean dualOutput, boolean mirror) {
        YUVData yuv = new YUVData();
        // The vcloud filter converts and scales; here bytes are copied unchanged into an outWidth
        // × outHeight × 3/2 buffer, so 640 × 480 gives 460800 bytes.
        yuv.data = new byte[outWidth * outHeight * 3 / 2];
        System.arraycopy(data, 0, yuv.data, 0, Math.min(data.length, yuv.data.length));
        yuv.width = outWidth;
        yuv.height = outHeight;
        return new YUVData[]{yuv, yuv};
    }
}

// Stand-in for the NERtc SDK's NERtcVideoFrame: one captured frame (pixels or a texture).
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoFrame {
    public enum Format {
        I420, NV21, TEXTURE_OES, TEXTURE_RGB
    }

    public Format format;
    public byte[] data;
    public int width, height, textureId;
}

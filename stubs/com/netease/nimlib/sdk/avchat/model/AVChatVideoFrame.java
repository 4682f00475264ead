// Stand-in for the NetEase AVChat SDK's AVChatVideoFrame: one captured frame given to the frame filter.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
    public byte[] data;
    public int width;
    public int height;
}

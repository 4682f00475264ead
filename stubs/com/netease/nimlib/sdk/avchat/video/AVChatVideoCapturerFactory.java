// Stand-in for the NetEase AVChat SDK's AVChatVideoCapturerFactory.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }
}

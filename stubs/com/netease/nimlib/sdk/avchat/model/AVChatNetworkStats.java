// Stand-in for the NetEase AVChat SDK's AVChatNetworkStats (passed to observers; the live screen logs the loss rates and round trip).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int videoLostRate;
    public int audioLostRate;
    public int rtt;
}

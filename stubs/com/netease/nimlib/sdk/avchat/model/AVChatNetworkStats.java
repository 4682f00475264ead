// Stand-in for the NetEase AVChat SDK's AVChatNetworkStats (passed to observers; no field is read).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}

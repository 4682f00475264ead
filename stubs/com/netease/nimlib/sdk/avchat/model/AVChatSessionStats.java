// Stand-in for the NetEase AVChat SDK's AVChatSessionStats (passed to observers; no field is read).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}

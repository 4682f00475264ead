// Stand-in for the NERtc SDK's NERtcCallback: the channel events the stand-in engine reports.
package com.netease.lava.nertc.sdk;

public interface NERtcCallback {
    void onUserJoined(long uid);
    void onJoinChannel(int result, long channelId, long elapsed, long uid);
    void onUserVideoStart(long uid, int maxProfile);
    void onUserLeave(long uid, int reason);
    void onUserVideoStop(long uid);
    void onDisconnect(int reason);
    void onUserAudioStart(long uid);
    void onLeaveChannel(int result);
}

// Stand-in for the NetEase AVChat SDK's AVChatStateObserver: the engine's events, as the app's observers implement them.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

public interface AVChatStateObserver {
    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputs, VideoFilterParameter parameter);

    void onAudioEffectPlayEvent(int effectId, int event);

    void onAudioEffectPreload(int effectId, int error);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    void onAudioMixingEvent(int eventType);

    void onAudioMixingProgressUpdated(long progress, long total);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onCallEstablished();

    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();

    void onUserJoined(String account);

    void onRemotePublishVideo(String account, int[] mediaType);

    void onRemoteUnpublishVideo(String account);

    void onSubscribeVideoResult(String account, int code, int mediaType);

    void onUnsubscribeVideoResult(String account, int code, int mediaType);

    void onPublishVideoResult(int code);

    void onSubscribeAudioResult(int code);

    void onUnsubscribeAudioResult(int code);

    void onUnpublishVideoResult(int code);

    void onVideoFpsReported(String account, int fps);

    void onUserLeave(String account, int event);

    void onProtocolIncompatible(int status);

    void onDisconnectServer(int code);

    void onVideoFrameResolutionChanged(String account, int width, int height, int rotate);

    void onFirstVideoFrameAvailable(String account);

    void onFirstVideoFrameRendered(String account);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onLiveEvent(int code);

    void onConnectionTypeChanged(int type);

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    void onLowStorageSpaceWarning(long availableSize);

    void onAVRecordingStart(String account, String filePath);

    void onAudioRecordingStart(String filePath);

    void onAudioDeviceChanged(int device, Set<Integer> available, boolean isFallback);

    void onTakeSnapshotResult(String account, boolean success, String filePath);

    void onDeviceEvent(int code, String desc);

    void onSessionStats(AVChatSessionStats stats);
}

package com.netease.nim.demo.teamavchat.module;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * An AVChat state observer that does nothing: subclasses override the events they need.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) { return false; }

    @Override
    public boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputs, VideoFilterParameter parameter) { return false; }

    @Override
    public void onAudioEffectPlayEvent(int effectId, int event) { }

    @Override
    public void onAudioEffectPreload(int effectId, int error) { }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) { return false; }

    @Override
    public void onAudioMixingEvent(int eventType) { }

    @Override
    public void onAudioMixingProgressUpdated(long progress, long total) { }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) { }

    @Override
    public void onCallEstablished() { }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) { }

    @Override
    public void onLeaveChannel() { }

    @Override
    public void onUserJoined(String account) { }

    @Override
    public void onRemotePublishVideo(String account, int[] mediaType) { }

    @Override
    public void onRemoteUnpublishVideo(String account) { }

    @Override
    public void onSubscribeVideoResult(String account, int code, int mediaType) { }

    @Override
    public void onUnsubscribeVideoResult(String account, int code, int mediaType) { }

    @Override
    public void onPublishVideoResult(int code) { }

    @Override
    public void onSubscribeAudioResult(int code) { }

    @Override
    public void onUnsubscribeAudioResult(int code) { }

    @Override
    public void onUnpublishVideoResult(int code) { }

    @Override
    public void onVideoFpsReported(String account, int fps) { }

    @Override
    public void onUserLeave(String account, int event) { }

    @Override
    public void onProtocolIncompatible(int status) { }

    @Override
    public void onDisconnectServer(int code) { }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) { }

    @Override
    public void onFirstVideoFrameAvailable(String account) { }

    @Override
    public void onFirstVideoFrameRendered(String account) { }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) { }

    @Override
    public void onLiveEvent(int code) { }

    @Override
    public void onConnectionTypeChanged(int type) { }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) { }

    @Override
    public void onAudioRecordingCompletion(String filePath) { }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) { }

    @Override
    public void onAVRecordingStart(String account, String filePath) { }

    @Override
    public void onAudioRecordingStart(String filePath) { }

    @Override
    public void onAudioDeviceChanged(int device, Set<Integer> available, boolean isFallback) { }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String filePath) { }

    @Override
    public void onDeviceEvent(int code, String desc) { }

    @Override
    public void onSessionStats(AVChatSessionStats stats) { }
}

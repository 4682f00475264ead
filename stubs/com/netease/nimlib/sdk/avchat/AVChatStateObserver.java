// Stand-in for the NetEase AVChat SDK's AVChatStateObserver: the engine's events; an observer overrides those it needs.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.Map;
import java.util.Set;

/**
 * In this stub every method has a default body: the void events do nothing and the three filters
 * return false. An implementer can therefore leave any of them out, as SimpleAVChatStateObserver
 * does with all of them. The SDK's own interface has no such defaults and declares these methods
 * abstract, so there each implementer must supply every one.
 */
public interface AVChatStateObserver {
    default boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }

    default boolean onVideoFrameFilter(VideoFrame input, VideoFrame[] outputs, VideoFilterParameter parameter) {
        return false;
    }

    default void onAudioEffectPlayEvent(int effectId, int event) {
    }

    default void onAudioEffectPreload(int effectId, int error) {
    }

    default boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }

    default void onAudioMixingEvent(int eventType) {
    }

    default void onAudioMixingProgressUpdated(long progress, long total) {
    }

    default void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }

    default void onCallEstablished() {
    }

    default void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) {
    }

    default void onLeaveChannel() {
    }

    default void onUserJoined(String account) {
    }

    default void onRemotePublishVideo(String account, int[] mediaType) {
    }

    default void onRemoteUnpublishVideo(String account) {
    }

    default void onSubscribeVideoResult(String account, int code, int mediaType) {
    }

    default void onUnsubscribeVideoResult(String account, int code, int mediaType) {
    }

    default void onPublishVideoResult(int code) {
    }

    default void onSubscribeAudioResult(int code) {
    }

    default void onUnsubscribeAudioResult(int code) {
    }

    default void onUnpublishVideoResult(int code) {
    }

    default void onVideoFpsReported(String account, int fps) {
    }

    default void onUserLeave(String account, int event) {
    }

    default void onProtocolIncompatible(int status) {
    }

    default void onDisconnectServer(int code) {
    }

    default void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {
    }

    default void onFirstVideoFrameAvailable(String account) {
    }

    default void onFirstVideoFrameRendered(String account) {
    }

    default void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }

    default void onLiveEvent(int code) {
    }

    default void onConnectionTypeChanged(int type) {
    }

    default void onAVRecordingCompletion(String account, String filePath) {
    }

    default void onAudioRecordingCompletion(String filePath) {
    }

    default void onLowStorageSpaceWarning(long availableSize) {
    }

    default void onAVRecordingStart(String account, String filePath) {
    }

    default void onAudioRecordingStart(String filePath) {
    }

    default void onAudioDeviceChanged(int device, Set<Integer> available, boolean isFallback) {
    }

    default void onTakeSnapshotResult(String account, boolean success, String filePath) {
    }

    default void onDeviceEvent(int code, String desc) {
    }

    default void onSessionStats(AVChatSessionStats stats) {
    }
}

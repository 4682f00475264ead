/*
 * Wraps the AVChatManager singleton for the local side of a call. openRtc turns on the engine and,
 * for video, a camera capturer with preview; the toggles flip speaker, mute and camera based on
 * the manager's current state; closeRtc undoes it all. The one shared instance holds the capturer
 * between openRtc and closeRtc, so switchCamera does nothing outside that span or after an
 * audio-only openRtc.
 */
package com.netease.nim.rabbit.view;

import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

/**
 * The local media of a one-to-one call on AVChat: opened before placing or accepting, switched by
 * the controller's buttons, closed when the call screen goes.
 */
public class AvController {
    private static final AvController INSTANCE = new AvController();
    private AVChatCameraCapturer capturer;

    public static AvController getInstance() {
        return INSTANCE;
    }

    public void openRtc(AVChatType type) {
        AVChatManager m = AVChatManager.getInstance();
        m.enableRtc();
        if (type == AVChatType.VIDEO) {
            capturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            m.setupVideoCapturer(capturer);
            m.enableVideo();
            m.startVideoPreview();
        }
    }

    public void toggleSpeaker() {
        // Reads the current state back from the manager on every call, so repeated taps alternate
        // without this class tracking anything.
        AVChatManager.getInstance().setSpeaker(!AVChatManager.getInstance().speakerEnabled());
    }

    public void toggleMute() {
        AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
    }

    /**
     * true mutes outgoing video and stops the local preview, false unmutes it and restarts the
     * preview; neither checks whether the call has video.
     */
    public void closeCamera(boolean close) {
        AVChatManager.getInstance().muteLocalVideo(close);
        if (close) {
            AVChatManager.getInstance().stopVideoPreview();
        } else {
            AVChatManager.getInstance().startVideoPreview();
        }
    }

    public void switchCamera() {
        if (capturer != null) capturer.switchCamera();
    }

    public void closeRtc(CallStateEnum state) {
        AVChatManager m = AVChatManager.getInstance();
        // Video is only stopped and disabled when the caller passes CallStateEnum.VIDEO; for any
        // other state only the steps below run.
        if (state == CallStateEnum.VIDEO) {
            m.stopVideoPreview();
            m.disableVideo();
        }
        // Both mute flags are reset before disableRtc, so whatever the buttons left set is cleared
        // at the end of every call.
        m.muteLocalAudio(false);
        m.muteLocalVideo(false);
        m.disableRtc();
        capturer = null;
    }
}

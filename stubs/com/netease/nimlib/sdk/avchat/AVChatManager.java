// Stand-in for the NetEase AVChat SDK's AVChatManager. There is no media engine: it keeps the
// switches the app sets and reads (RTC, video, preview, mute, speaker, parameters, renderers),
// answers calls and rooms on the main thread, tells the state observers of joins, leaves and
// snapshots (a snapshot writes a small file), and plays the far side of a one-to-one call through
// the static peer* methods (the peer calls in, answers, or hangs up).
package com.netease.nimlib.sdk.avchat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final Set<String> rooms = new HashSet<>();
    private final AVChatParameters parameters = new AVChatParameters();
    private final Map<String, AVChatSurfaceViewRenderer> remoteRenderers = new HashMap<>();
    private long nextChatId = 6000001;
    private AVChatData call;
    private boolean connected;
    public boolean rtcEnabled, videoEnabled, previewing, videoMuted, audioMuted, speaker = true;
    public int audioDevice;
    public AVChatCameraCapturer capturer;
    public AVChatSurfaceViewRenderer localRenderer;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public boolean disableRtc() {
        rtcEnabled = false;
        return true;
    }

    public boolean enableVideo() {
        videoEnabled = true;
        return true;
    }

    public boolean disableVideo() {
        videoEnabled = false;
        return true;
    }

    public boolean startVideoPreview() {
        previewing = true;
        return true;
    }

    public boolean stopVideoPreview() {
        previewing = false;
        return true;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer renderer, boolean mirror, int scalingType) {
        localRenderer = renderer;
        return true;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer renderer, boolean mirror, int scalingType) {
        remoteRenderers.put(account, renderer);
        return true;
    }

    public void setParameters(AVChatParameters values) {
        parameters.values.putAll(values.values);
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
        parameters.setParameter(key, value);
    }

    public <T> T getParameter(AVChatParameters.Key<T> key) {
        return parameters.get(key);
    }

    public boolean isLocalVideoMuted() {
        return videoMuted;
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean speakerEnabled() {
        return speaker;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public void selectAudioDevice(int device) {
        audioDevice = device;
    }

    /** Writes a small image file for the account and reports it to the state observers. */
    public boolean takeSnapshot(String account) {
        String path = null;
        try {
            File file = File.createTempFile("snapshot", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            path = file.getAbsolutePath();
        } catch (Exception ignored) {
        }
        final String filePath = path;
        for (AVChatStateObserver o : observers()) {
            main.post(() -> o.onTakeSnapshotResult(account, filePath != null, filePath));
        }
        return filePath != null;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        register(stateObservers, observer, register);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        register(incomingObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        register(ackObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        register(hangUpObservers, observer, register);
    }

    /** Calls the account; the peer rings until peerAnswers or peerHangsUp. */
    public void call2(String account, AVChatType type, AVChatCallback<AVChatData> callback) {
        if (call != null) {
            main.post(() -> callback.onFailed(408));
            return;
        }
        call = new AVChatData(account, nextChatId++, type);
        connected = false;
        AVChatData data = call;
        main.post(() -> callback.onSuccess(data));
    }

    /** Accepts the ringing incoming call: the peer is already in the channel and joins at once. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (call == null || call.getChatId() != chatId) {
            main.post(() -> callback.onFailed(404));
            return;
        }
        main.post(() -> callback.onSuccess(null));
        connect();
    }

    /** Ends, refuses or cancels the call with that id. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (call != null && call.getChatId() == chatId) {
            call = null;
            connected = false;
        }
        if (callback != null) main.post(() -> callback.onSuccess(null));
    }

    public void createRoom(String roomName, String extra, AVChatCallback<AVChatChannelInfo> callback) {
        if (!rooms.add(roomName)) {
            main.post(() -> callback.onFailed(417));
            return;
        }
        main.post(() -> callback.onSuccess(new AVChatChannelInfo()));
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        rooms.add(roomName);
        AVChatData data = new AVChatData(null, nextChatId++, type);
        main.post(() -> {
            callback.onSuccess(data);
            for (AVChatStateObserver o : observers()) o.onJoinedChannel(200, null, null, 0);
        });
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        main.post(() -> {
            callback.onSuccess(null);
            for (AVChatStateObserver o : observers()) o.onLeaveChannel();
        });
    }

    /** The call in progress (ringing or connected), or null. */
    public static AVChatData peerCall() {
        return INSTANCE.call;
    }

    public static boolean peerConnected() {
        return INSTANCE.connected;
    }

    /** The peer calls this user: the incoming-call observers get the call, as the IM SDK delivers it. */
    public static AVChatData peerCalls(String account, AVChatType type) {
        INSTANCE.call = new AVChatData(account, INSTANCE.nextChatId++, type);
        INSTANCE.connected = false;
        AVChatData data = INSTANCE.call;
        for (Observer<AVChatData> o : new ArrayList<>(INSTANCE.incomingObservers)) {
            INSTANCE.main.post(() -> o.onEvent(data));
        }
        return data;
    }

    /** The called peer agrees (then joins the channel) or refuses. */
    public static void peerAnswers(boolean agree) {
        AVChatData data = INSTANCE.call;
        if (data == null) return;
        AVChatCalleeAckEvent event = new AVChatCalleeAckEvent(data.getAccount(), data.getChatId(),
                agree ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT);
        for (Observer<AVChatCalleeAckEvent> o : new ArrayList<>(INSTANCE.ackObservers)) {
            INSTANCE.main.post(() -> o.onEvent(event));
        }
        if (agree) {
            INSTANCE.connect();
        } else {
            INSTANCE.call = null;
        }
    }

    /** The peer joins the room this user is in (a multi-person room, as in a fast match). */
    public static void peerJoinsRoom(String account) {
        for (AVChatStateObserver o : INSTANCE.observers()) {
            INSTANCE.main.post(() -> o.onUserJoined(account));
        }
    }

    /** The peer hangs up the call in progress. */
    public static void peerHangsUp() {
        AVChatData data = INSTANCE.call;
        if (data == null) return;
        INSTANCE.call = null;
        INSTANCE.connected = false;
        AVChatCommonEvent event = new AVChatCommonEvent(data.getAccount(), data.getChatId());
        for (Observer<AVChatCommonEvent> o : new ArrayList<>(INSTANCE.hangUpObservers)) {
            INSTANCE.main.post(() -> o.onEvent(event));
        }
        for (AVChatStateObserver o : INSTANCE.observers()) {
            INSTANCE.main.post(() -> o.onUserLeave(data.getAccount(), 0));
        }
    }

    private void connect() {
        connected = true;
        String peer = call.getAccount();
        for (AVChatStateObserver o : observers()) {
            main.post(() -> {
                o.onCallEstablished();
                o.onUserJoined(peer);
            });
        }
    }

    private List<AVChatStateObserver> observers() {
        return new ArrayList<>(stateObservers);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) list.add(observer);
    }
}

// Stand-in for the NetEase AVChat SDK's AVChatManager. There is no media engine: it keeps the
// switches the app sets and reads (RTC, video, preview, mute, speaker, parameters, renderers),
// answers calls (kept by chat id) and rooms on the main thread, tells the state observers of joins,
// leaves and snapshots (a snapshot writes a small file), hands the camera preview's frames to the
// frame filters when the frame filter is on, tells the app's server of each call that connects, and
// plays the far side of a one-to-one call through the static peer* methods (the peer calls in,
// answers, or hangs up a connected call, which its app then records on the server).
package com.netease.nimlib.sdk.avchat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVChatManager {
    /** What the AV service tells the app's server: a call between the two accounts connected. */
    public interface CallCopy {
        void connected(String caller, String called, AVChatData call);

        /** The far side hung up the connected call after talkTime seconds: its app's call record. */
        void hungUp(AVChatData call, int talkTime);
    }

    private static CallCopy serverCopy;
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
    /** Calls by chat id, oldest first; those connected (with when, in elapsed ms), and those that came in. */
    private final Map<Long, AVChatData> calls = new LinkedHashMap<>();
    private final Map<Long, Long> connected = new HashMap<>();
    private final Set<Long> incoming = new HashSet<>();
    /** Preview frames that a frame filter processed. */
    public int filteredFrames;
    public boolean rtcEnabled, videoEnabled, previewing, videoMuted, audioMuted, speaker = true;
    public int audioDevice;
    public AVChatCameraCapturer capturer;
    public AVChatSurfaceViewRenderer localRenderer;
    /** Set by a test: room calls throw, as the SDK's do with the network gone (no message). */
    public boolean offline;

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
        main.removeCallbacks(frames);
        if (Boolean.TRUE.equals(parameters.get(AVChatParameters.KEY_VIDEO_FRAME_FILTER))) main.post(frames);
        return true;
    }

    /** While the preview runs, one blank camera frame to each observer's filter at the frame rate. */
    private final Runnable frames = new Runnable() {
        @Override
        public void run() {
            if (!previewing) return;
            AVChatVideoFrame frame = new AVChatVideoFrame();
            frame.width = 160;
            frame.height = 120;
            frame.data = new byte[frame.width * frame.height * 3 / 2];
            frame.dataLen = frame.data.length;
            // The second argument is always false, and every frame is a zero-filled 160x120 buffer
            // of 160*120*3/2 = 28800 bytes instead of camera data.
            for (AVChatStateObserver o : observers()) if (o.onVideoFrameFilter(frame, false)) filteredFrames++;
            Integer rate = parameters.get(AVChatParameters.KEY_VIDEO_FRAME_RATE);
            main.postDelayed(this, 1000 / (rate == null ? 15 : rate));
        }
    };

    public boolean stopVideoPreview() {
        previewing = false;
        return true;
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
        this.capturer = capturer;
    }

    /**
     * Renderers are only kept; mirror and scaling type are ignored and no video is ever drawn,
     * unlike the SDK, which renders into them.
     */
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

    /**
     * Muting only sets the flag that isLocalVideoMuted reads; no stream exists to stop, as the SDK
     * would.
     */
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
            // An 8x8 blank JPEG is written to a temp file whatever the account and whether any
            // video runs, where the SDK captures that account's video.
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
        if (!calls.isEmpty()) {
            main.post(() -> callback.onFailed(408));
            return;
        }
        AVChatData data = new AVChatData(account, nextChatId++, type);
        calls.put(data.getChatId(), data);
        main.post(() -> callback.onSuccess(data));
    }

    /** Accepts the ringing incoming call: the peer is already in the channel and joins at once. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        AVChatData data = calls.get(chatId);
        if (data == null) {
            main.post(() -> callback.onFailed(404));
            return;
        }
        main.post(() -> callback.onSuccess(null));
        connect(data);
    }

    /** Ends, refuses or cancels the call with that id. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        forget(chatId);
        if (callback != null) main.post(() -> callback.onSuccess(null));
    }

    public void createRoom(String roomName, String extra, AVChatCallback<AVChatChannelInfo> callback) {
        if (offline) {
            main.post(() -> callback.onException(new java.net.SocketException()));
            return;
        }
        if (!rooms.add(roomName)) {
            main.post(() -> callback.onFailed(417));
            return;
        }
        main.post(() -> callback.onSuccess(new AVChatChannelInfo()));
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        if (offline) {
            main.post(() -> callback.onException(new java.net.SocketException()));
            return;
        }
        rooms.add(roomName);
        AVChatData data = new AVChatData(null, nextChatId++, type);
        main.post(() -> {
            callback.onSuccess(data);
            for (AVChatStateObserver o : observers()) {
                o.onJoinedChannel(200, null, null, 0);
                o.onCallEstablished();
            }
        });
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        if (offline) {
            main.post(() -> callback.onException(new java.net.SocketException()));
            return;
        }
        rooms.remove(roomName);
        main.post(() -> {
            callback.onSuccess(null);
            for (AVChatStateObserver o : observers()) o.onLeaveChannel();
        });
    }

    /** The call in progress (ringing or connected), or null. */
    public static AVChatData peerCall() {
        return INSTANCE.calls.isEmpty() ? null : INSTANCE.calls.values().iterator().next();
    }

    public static boolean peerConnected() {
        return peerCall() != null && INSTANCE.connected.containsKey(peerCall().getChatId());
    }

    /** Where the AV service tells of each call that connects: the app's server. */
    public static void copyCallsTo(CallCopy server) {
        serverCopy = server;
    }

    /** The peer calls this user: the incoming-call observers get the call, as the IM SDK delivers it. */
    public static AVChatData peerCalls(String account, AVChatType type) {
        AVChatData data = new AVChatData(account, INSTANCE.nextChatId++, type);
        INSTANCE.calls.put(data.getChatId(), data);
        INSTANCE.incoming.add(data.getChatId());
        for (Observer<AVChatData> o : new ArrayList<>(INSTANCE.incomingObservers)) {
            INSTANCE.main.post(() -> o.onEvent(data));
        }
        return data;
    }

    /** The called peer agrees (then joins the channel) or refuses. */
    public static void peerAnswers(boolean agree) {
        AVChatData data = peerCall();
        if (data == null) return;
        AVChatCalleeAckEvent event = new AVChatCalleeAckEvent(data.getAccount(), data.getChatId(),
                agree ? AVChatEventType.CALLEE_ACK_AGREE : AVChatEventType.CALLEE_ACK_REJECT);
        for (Observer<AVChatCalleeAckEvent> o : new ArrayList<>(INSTANCE.ackObservers)) {
            INSTANCE.main.post(() -> o.onEvent(event));
        }
        if (agree) {
            INSTANCE.connect(data);
        } else {
            INSTANCE.forget(data.getChatId());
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
        AVChatData data = peerCall();
        if (data == null) return;
        Long since = INSTANCE.connected.get(data.getChatId());
        if (since != null && serverCopy != null) serverCopy.hungUp(data, (int) ((SystemClock.elapsedRealtime() - since) / 1000));
        INSTANCE.forget(data.getChatId());
        AVChatCommonEvent event = new AVChatCommonEvent(data.getAccount(), data.getChatId());
        for (Observer<AVChatCommonEvent> o : new ArrayList<>(INSTANCE.hangUpObservers)) {
            INSTANCE.main.post(() -> o.onEvent(event));
        }
        for (AVChatStateObserver o : INSTANCE.observers()) {
            INSTANCE.main.post(() -> o.onUserLeave(data.getAccount(), 0));
        }
    }

    private void connect(AVChatData call) {
        connected.put(call.getChatId(), SystemClock.elapsedRealtime());
        String peer = call.getAccount();
        String me = NIMClient.currentLogin() == null ? null : NIMClient.currentLogin().getAccount();
        boolean in = incoming.contains(call.getChatId());
        if (serverCopy != null) serverCopy.connected(in ? peer : me, in ? me : peer, call);
        // One-to-one calls give the observers no onJoinedChannel, unlike the SDK; they get only
        // onCallEstablished, then onUserJoined for the peer.
        for (AVChatStateObserver o : observers()) {
            main.post(() -> {
                o.onCallEstablished();
                o.onUserJoined(peer);
            });
        }
    }

    private void forget(long chatId) {
        calls.remove(chatId);
        connected.remove(chatId);
        incoming.remove(chatId);
    }

    private List<AVChatStateObserver> observers() {
        return new ArrayList<>(stateObservers);
    }

    private static <T> void register(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) list.add(observer);
    }
}

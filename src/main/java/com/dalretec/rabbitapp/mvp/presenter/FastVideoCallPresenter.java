/*
 * Connects a fast-match screen to the server and to the call engines. Server calls go through
 * subscribe, which keeps them in one CompositeDisposable and drops their results once detachView
 * has nulled the view. Leave reports go through report instead and are never tracked. AVChat room
 * calls use the inner Callback, which turns failures into view calls. Engine state and
 * custom-message events reach the view through two listeners attached by registerObservers or
 * registerNertcObservers. The NERtc one touches only the message listener, so each true must be
 * paired with a false through the same method.
 */
package com.dalretec.rabbitapp.mvp.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.net.ApiGenerator;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import app.api.VideoApi;
import app.user.api.UserApi;
import app.util.RequestUtil;
import avview.FastAvNimView;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import response.ResultTransformer;

/**
 * Runs a fast match for its screen: the room check, start, join and invite answers on the server,
 * the AVChat room and its events, the match's custom messages, the NERtc token, snapshot uploads,
 * and the hang-up and quit reports.
 */
public class FastVideoCallPresenter {
    /**
     * Nulled by detachView; every callback checks it before use.
     */
    private FastAvNimView view;
    /**
     * Holds every subscribe request so that detachView can dispose of them with one clear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Forwards each AVChat event to the view while one is attached; it is registered only through
     * registerObservers.
     */
    private final SimpleAVChatStateObserver stateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onCallEstablished() {
            if (view != null) view.onCallEstablished();
        }

        @Override
        public void onUserJoined(String account) {
            if (view != null) view.onUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            if (view != null) view.onUserLeave(account, event);
        }

        @Override
        public void onDisconnectServer(int code) {
            if (view != null) view.onDisconnectServer(code);
        }

        @Override
        public void onTakeSnapshotResult(String account, boolean success, String filePath) {
            if (view != null) view.onTakeSnapshotResult(account, success, filePath);
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            // With no view attached it returns true; otherwise the view decides for each frame.
            return view == null || view.onVideoFrameFilter(frame, maybeDualInput);
        }
    };

    private final NimCustomMsgManager.MsgListener msgListener = msg -> {
        if (view != null) view.onNewNotification(msg);
    };

    public FastVideoCallPresenter(FastAvNimView view) {
        this.view = view;
    }

    /**
     * The same flag goes to both observe calls, so false removes both listeners.
     */
    public void registerObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(stateObserver, register);
        NimCustomMsgManager.observe(msgListener, register);
    }

    /**
     * Only custom messages are watched on this path; AVChat state events stay off.
     */
    public void registerNertcObservers(boolean register) {
        NimCustomMsgManager.observe(msgListener, register);
    }

    public void loadFastText() {
        subscribe(UserApi.getFastTextList(), text -> view.onFastTextChanged(text));
    }

    public void loadUserInfo(String userId) {
        subscribe(UserApi.getUserInfo(userId).toObservable(), user -> view.onOtherUserInfo(user));
    }

    /**
     * ready is not sent to the server; it only rides along to onCheckResult.
     */
    public void checkFastRoom(boolean ready, String accessToken) {
        subscribe(UserApi.checkFastLogin(), result -> view.onCheckResult(result, ready));
    }

    public void startFastVideo(String roomName) {
        // onStartInfo runs before onCallStart, so the view already has the room info when the call
        // starts.
        subscribe(UserApi.startFastVideo(roomName, "start", DemoCache.getAccount()), info -> {
            view.onStartInfo(info);
            view.onCallStart();
        });
    }

    public void joinFastVideo(String chatId, String accessToken) {
        subscribe(UserApi.checkFastCall(chatId), result -> {
            // A result without a state leaves the view's accepted state as it was.
            if (result.state != null) view.setAcceptedState(result.state);
        });
    }

    /** Answers the invite on the server; the answer tells the engine ("2.0" is NERtc). */
    public void acceptInvite(FastVideoInviteMsg invite, String deal) {
        // The invite itself is passed on together with the server's audio_edition value.
        subscribe(UserApi.dealSupei(invite.room_name, invite.channelid, deal),
                result -> view.onInviteReceived(invite, result.get("audio_edition")));
    }

    /** Creates the AVChat room (one that exists already, 417, is joined as it is) and joins it. */
    public void joinRoom(String roomName, AVChatCameraCapturer capturer, boolean video) {
        AVChatManager manager = AVChatManager.getInstance();
        // RTC, and for video also the capturer and the preview, are set up before createRoom, so
        // join finds the engine ready.
        manager.enableRtc();
        if (video) {
            manager.enableVideo();
            manager.setupVideoCapturer(capturer);
            manager.startVideoPreview();
        }
        manager.createRoom(roomName, null, new Callback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo info) {
                join(roomName, video);
            }

            @Override
            public void onFailed(int code) {
                // Any other code falls through to the shared Callback handling.
                if (code == 417) join(roomName, video);
                else super.onFailed(code);
            }
        });
    }

    private void join(String roomName, boolean video) {
        // The same video flag picks the call type, so the join matches what joinRoom set up.
        AVChatManager.getInstance().joinRoom2(roomName, video ? AVChatType.VIDEO : AVChatType.AUDIO, new Callback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // Join failures use Callback's handling; success hands the room data to the view.
                if (view != null) view.onAvChatJoined(data);
            }
        });
    }

    public void stopAvChat() {
        // Stops the local preview and then turns video off; leaving the room is done by quitRoom.
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }

    /** Leaves the AVChat room and tells the server this user quit the match room. */
    public void quitRoom(String roomName) {
        // With no room name, nothing is left and nothing is reported.
        if (TextUtils.isEmpty(roomName)) return;
        AVChatManager.getInstance().leaveRoom2(roomName, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }
        });
        // The quit report is sent at once and is not chained to the leave call, so it goes out
        // whatever the leave result is.
        report(UserApi.quitSupei(roomName, "quit", "1"));
    }

    /** Reports the end of the call on the channel, with this user's accepted state. */
    public void hangUp(String chatId, String acceptedState) {
        // acceptedState is sent as the third value, where quitRoom sends "1".
        report(UserApi.quitSupei(chatId, "hangup", acceptedState));
    }

    public void session(String callerId, String calledId, String chatId, String streamType) {
        // The sign is built from the same four values that are sent beside it, so both must change
        // together.
        String sign = RequestUtil.signSorted("caller_userid", callerId, "called_userid", calledId, "channelid", chatId, "streamtype", streamType);
        subscribe(api().createSession(callerId, calledId, chatId, streamType, sign).compose(ResultTransformer.of(JoinInfo.class)).toObservable(),
                info -> view.onJoinInfo(info));
    }

    public void sessionVerify(String callerId, String calledId, String chatId, String streamType, String cid) {
        // Same sign as in session; cid is sent but not signed, and the answer is ignored, with
        // only errors reaching onTipMsg.
        String sign = RequestUtil.signSorted("caller_userid", callerId, "called_userid", calledId, "channelid", chatId, "streamtype", streamType);
        subscribe(api().verifyCdrWithCid(callerId, calledId, chatId, streamType, sign, cid).compose(ResultTransformer.of(JoinInfo.class)).toObservable(),
                info -> {
                });
    }

    public void requestRtcToken(String userId) {
        // The token is read from the result map and cast to String; the view starts its join with
        // it.
        subscribe(api().getCdrToken(userId).compose(ResultTransformer.of(Map.class)).toObservable(),
                result -> view.startRtcJoin((String) result.get("token")));
    }

    /** Uploads a snapshot file to the address of the snapshot config. */
    public void uploadSnapshot(String addr, String file, String chatId) {
        File f = new File(file);
        // The file is sent as a JPEG part named file, followed by four text parts: the chat id,
        // this account, then the literal 0 and 1.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/jpeg"), f));
        subscribe(api().uploadRecording(addr, part, text(chatId), text(DemoCache.getAccount()), text("0"), text("1")).compose(ResultTransformer.of(response.CommonResult.class)).toObservable(), result -> {
        });
    }

    public void uploadSnapshot(String addr, Bitmap bitmap, String chatId) {
        try {
            // The bitmap is written to a temporary JPEG at quality 80, then sent through the
            // path-based overload.
            File file = File.createTempFile("snapshot", ".jpg");
            // try-with-resources closes the stream before the upload reads the file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            uploadSnapshot(addr, file.getAbsolutePath(), chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void detachView() {
        // clear disposes of the tracked requests but keeps the container usable for later
        // subscriptions.
        disposables.clear();
        view = null;
    }

    private static RequestBody text(String value) {
        // For a null value, String.valueOf gives the text "null" rather than failing.
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    private VideoApi api() {
        return ApiGenerator.create(VideoApi.class);
    }

    /** A report sent on leaving: it outlives the screen, so detachView does not cancel it. */
    private static <T> void report(Observable<T> source) {
        source.subscribe(t -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Both result and error are dropped once the view is gone; otherwise an error becomes a tip
     * carrying the throwable's message.
     */
    private <T> void subscribe(Observable<T> source, Consumer<T> onResult) {
        disposables.add(source.subscribe(t -> {
            if (view != null) onResult.accept(t);
        }, e -> {
            if (view != null) view.onTipMsg(e.getMessage());
        }));
    }

    /**
     * Shared failure handling for AVChat calls; each use supplies onSuccess, and the room creation
     * in joinRoom also overrides onFailed.
     */
    private abstract class Callback<T> implements AVChatCallback<T> {
        @Override
        public void onFailed(int code) {
            if (view == null) return;
            // Code 403 has its own view call; every other code that reaches here goes to
            // onCallError.
            if (code == 403) view.onJoinForbidden();
            else view.onCallError(code);
        }

        @Override
        public void onException(Throwable exception) {
            if (view != null) view.onTipMsg(exception.getMessage());
        }
    }
}

/*
 * Drives the host's live screen. initCamera sets up the AVChat engine and the local preview;
 * enterChatRoom creates the room and, on success or 417, calls onJoinChannel; joinRoom then enters
 * the room with video or audio. The server calls for start, end, snapshots, link ends and the
 * share image all report back through the attached LiveView, so attachView must come before any of
 * them.
 */
package app.main.module.live.presenter;

import android.text.TextUtils;

import com.dalretec.modellib.net.callback.ApiCallback;
import com.dalretec.rabbitapp.thirdparty.wx.ShareInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.core.model.api.ApiRequests;
import app.core.model.repo.UserManager;
import app.live.call.LiveCallManager;
import app.main.data.model.entity.live.LiveDetailResult;
import app.main.module.live.contract.LiveView;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import response.CommonResult;

/**
 * The host's side of a live show: camera and AVChat room, and the show's requests to the server.
 */
public class LivePresenter {

    /**
     * Set by attachView; every callback below calls it without a null check.
     */
    private LiveView view;

    public void attachView(LiveView view) {
        this.view = view;
    }

    /** A front camera capturer (the given one if there is one) previewing on the render. */
    public AVChatCameraCapturer initCamera(AVChatCameraCapturer capturer, AVChatSurfaceViewRenderer render, int orientation, boolean mirror) {
        // A capturer passed in is reused; otherwise the factory is asked for the front camera.
        if (capturer == null) {
            capturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
        }
        // The engine is set up in this order: RTC and video enabled, the capturer attached, the
        // local render attached, then the preview started.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();
        AVChatManager.getInstance().setupVideoCapturer(capturer);
        AVChatManager.getInstance().setupLocalVideoRender(render, mirror, 2);
        AVChatManager.getInstance().startVideoPreview();
        // Returned so the caller can keep the capturer and pass it back on a later call.
        return capturer;
    }

    /** Creates the show's room (a show not yet started has none); 417 means it is there already. */
    public void enterChatRoom(String roomId) {
        // An empty or null room id means there is no room to create, so the SDK is not called and
        // no view callback fires.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        AVChatManager.getInstance().createRoom(roomId, null, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo info) {
                // Success is passed on as code 200 together with the channel info.
                view.onJoinChannel(200, info);
            }

            @Override
            public void onFailed(int code) {
                // 417, a room that already exists, is passed on as joinable with null info; every
                // other code counts as a failure.
                if (code == 417) {
                    view.onJoinChannel(code, null);
                } else {
                    view.onEnterRoomFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception has no code, so -1 stands for it.
                view.onEnterRoomFailed(-1);
            }
        });
    }

    public void joinRoom(String roomId, boolean video) {
        // The flag picks between joining with video and joining with audio only.
        AVChatManager.getInstance().joinRoom2(roomId, video ? AVChatType.VIDEO : AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                view.onCallConnected(data);
            }

            @Override
            public void onFailed(int code) {
                view.onJoinFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                view.onJoinFailed(-1);
            }
        });
    }

    public void reportLiveStart(String roomId) {
        // The empty string is sent as the second argument; only a failure reaches the screen, as a
        // tip.
        ApiRequests.reportLiveStart(roomId, "").subscribe(tips());
    }

    public void leaveLive(String type, String roomId) {
        // Leaving is handed to LiveCallManager; no view callback fires here.
        LiveCallManager.getInstance().leaveRoom(type, roomId);
    }

    public void closeLive(String roomId, String liveId) {
        // On success the ended show's detail goes to the screen; on failure the reason goes to the
        // screen as a tip.
        ApiRequests.endLive(roomId, liveId).subscribe(new ApiCallback<LiveDetailResult>() {
            @Override
            public void onSuccess(LiveDetailResult result) {
                view.onLiveDetailResult(result);
            }

            @Override
            public void onError(String reason) {
                view.onTipMsg(reason);
            }
        });
    }

    public void uploadSnapshot(String accountId, String path, String liveId, boolean live) {
        // path must name a readable file; neither the upload's success nor its failure reaches the
        // view.
        ApiRequests.uploadSnapshot(liveId, accountId, new File(path)).subscribe(new ApiCallback<CommonResult>() {
            @Override
            public void onError(String reason) {
            }
        });
    }

    /** The host cuts the link with userId: the server is told, then the link views go. */
    public void cancelLink(String roomId, String voiceId, String chatId, String liveId, String userId) {
        // Sends the signed-in user's id from UserManager together with the linked user's id.
        ApiRequests.endLink(UserManager.getUser().getUserId(), 1, userId, 1).subscribe(new ApiCallback<CommonResult>() {
            @Override
            public void onSuccess(CommonResult result) {
                // hideLinkViews is called before onLinkCancelled, so the link views are already
                // gone when the screen handles the cancel.
                view.hideLinkViews();
                view.onLinkCancelled();
            }

            @Override
            public void onError(String reason) {
                view.onTipMsg(reason);
            }
        });
    }

    public void reportLinkEnd(String chatId, String account, String userId, String type, int linkType) {
        // Unlike cancelLink, this sends the given account and linkType with 0 as the last
        // argument, and only a failure reaches the screen.
        ApiRequests.endLink(account, linkType, userId, 0).subscribe(tips());
    }

    /** Saves the share image at path, then hands it back to the screen. */
    public void downloadShareImage(final ShareInfo shareInfo, final String path) {
        // The download and copy run on an IO thread and the result comes back on the main thread,
        // because the view callbacks touch the UI.
        Single.fromCallable(() -> {
            // try-with-resources closes the stream even when the copy fails; an IO error fails the
            // Single and ends in the callback's onError.
            try (InputStream in = new URL(shareInfo.image).openStream()) {
                // REPLACE_EXISTING lets a later share overwrite an earlier file at the same path
                // instead of throwing.
                Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The Single's value is the path, so the screen gets back the path it passed in.
            return path;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<String>() {
            @Override
            public void onSuccess(String file) {
                view.onShareResult(shareInfo, file);
            }

            @Override
            public void onError(String reason) {
                view.onTipMsg(reason);
            }
        });
    }

    /**
     * A callback for calls whose success needs no action: only errors are handled, and each
     * becomes a tip.
     */
    private ApiCallback<CommonResult> tips() {
        return new ApiCallback<CommonResult>() {
            @Override
            public void onError(String reason) {
                view.onTipMsg(reason);
            }
        };
    }
}

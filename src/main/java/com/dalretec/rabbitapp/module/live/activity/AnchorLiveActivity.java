/*
 * Runs the broadcaster's side of a live video session. init attaches a LivePresenter, reads the
 * live and share extras, makes the local camera render fill the screen, registers AV chat state
 * observers, opens the camera and enters the chat room. Presenter and SDK callbacks then carry the
 * session forward: start-live result, channel join (push URL set, room joined), call connected
 * (views shown, start reported), and link users joining or leaving. Stop and resume pause or
 * restore local media and notify the team, while onDestroy releases RTC and the beauty effect.
 * Each captured frame passes through onVideoFrameFilter, which beautifies it and writes the result
 * back into the frame.
 */
package com.dalretec.rabbitapp.module.live.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.netease.nim.demo.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveBackMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveLeaveMsg;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.effect.VideoEffectFactory;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.modellib.data.model.live.LiveCommonInfo;
import com.dalretec.modellib.data.model.live.LiveShareInfo;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.thirdparty.wx.ShareInfo;

import app.baselib.common.utils.ResultConverter;
import com.pingan.baselibs.utils.ToastUtil;
import core.app.ui.dialog.LoadingDialog2;
import app.core.model.repo.UserManager;
import app.core.model.data.bean.UserInfo2;
import app.main.data.model.entity.live.LiveDetailResult;
import app.main.module.ShareHelper;
import app.main.module.live.contract.LiveView;
import app.main.module.live.presenter.LivePresenter;
import link.LinkNavigator;
import common.HashUtil;

import java.io.File;

public class AnchorLiveActivity extends LiveBaseActivity implements  View.OnClickListener, LiveView  {

    public static final String TAG = "AnchorLiveActivity";
    public static final String EXTRA_DATA = "data";

    /**
     * Stays -1 until the first onNetworkQuality report; each report overwrites it, and only the
     * value 2 shows a toast.
     */
    public int networkQuality = -1;

    public LoadingDialog2 loadingDialog;

    public LivePresenter presenter;

    /**
     * Replaced by the value that presenter.initCamera returns in init; switchCamera skips the call
     * while it is still null.
     */
    public AVChatCameraCapturer cameraCapturer;
    /**
     * Size of the last frame seen by onVideoFrameFilter; both start at 0, so the first real frame
     * always counts as a size change and arms the two-frame drop.
     */
    public int frameWidth;
    public int frameHeight;

    // 美颜相关
    public VideoEffect videoEffect;
    /**
     * Created together with the effect inside onVideoFrameFilter, so it is bound to that thread's
     * looper; releaseRtc posts the effect's unInit through it.
     */
    public Handler handler;
    /**
     * Set at the end of releaseRtc; onStartLiveSuccess checks it so a start result arriving after
     * teardown is reported as a failure instead of rejoining.
     */
    public boolean released = false;

    public String userId;

    // effect
    public boolean effectInited = false;
    /**
     * Set by releaseRtc so onVideoFrameFilter will not build a new effect once the old one is
     * being released.
     */
    public boolean effectFailed = false;
    /**
     * Number of upcoming frames whose filtered output is discarded; written and decremented only
     * while holding this object's lock.
     */
    public int pendingConfigChanges = 0;
    /**
     * When true, frames go straight to YUV conversion; when false, they go through the RGBA filter
     * first.
     */
    public boolean useYuvInput = false;


    // 分享
    public static final String EXTRA_SHARE_TYPE = "share_type";
    public static final String EXTRA_SHARE_DATA = "share_data";
    /**
     * -1 means no share after starting; 0 and 1 share with a locally cached image, 2 and 3 share
     * directly.
     */
    public int shareType = -1;
    public LiveShareInfo shareInfo;
    /**
     * Set only by pauseVideo, so resumeVideo restarts media and sends the back message only after
     * a real pause.
     */
    public boolean videoPaused;

    /**
     * Returns the absolute path of the app's external "snapshot" directory, or null when
     * getExternalFilesDir yields null or throws, since the exception is caught; callers treat null
     * as empty.
     */
    public static String getBasePath(Context context) {
        String path = null;
        try {
            path = context.getExternalFilesDir("snapshot").getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    @Override
    public void init() {
        // The presenter must exist and be attached first, because every later step in init goes
        // through it.
        presenter = new LivePresenter();
        presenter.attachView(this);

        liveInfo = (LiveCommonInfo) getIntent().getSerializableExtra(EXTRA_DATA);
        shareInfo = (LiveShareInfo) getIntent().getSerializableExtra(EXTRA_SHARE_DATA);
        // Defaults to -1, which makes onStartLiveSuccess skip sharing.
        shareType = getIntent().getIntExtra(EXTRA_SHARE_TYPE, -1);

        videoAnchorRender.setVisibility(View.VISIBLE);
        videoAnchorRender.setZOrderMediaOverlay(false);
        //本地预览画面显示满屏，同比缩放。
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoAnchorRender.setLayoutParams(layoutParams);
        videoAnchorRender.setZOrderMediaOverlay(false);
        // Registers both this activity and a separate SimpleAVChatStateObserver for AV chat state
        // events; the true flag means register.
        AVChatManager.getInstance().observeAVChatState(this, true);
        AVChatManager.getInstance().observeAVChatState(new SimpleAVChatStateObserver(), true);

        boolean isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        // Passes 0 for portrait and 1 for landscape; the capturer returned replaces the field.
        cameraCapturer = presenter.initCamera(cameraCapturer, videoAnchorRender, isPortrait ? 0 : 1
                , false);
        loadingDialog = new LoadingDialog2(this);

        joinChatRoom();
    }

    @Override
    public void joinImRoomSuccess() {
    }

    private void joinChatRoom() {
        presenter.enterChatRoom(liveInfo.roomId);
    }

    /**
     * Without live info, only the stored info is cleared; otherwise the presenter leaves the
     * "video" live in the room and then closes the channel by name and live id.
     */
    private void leaveRoom() {
        if (liveInfo == null) {
            setLiveInfo(null);
            return;
        }
        presenter.leaveLive("video", liveInfo.roomId);
        presenter.closeLive(liveInfo.channelName, liveInfo.liveId);
    }

    /**
     * While living, either asks for confirmation (tipFinish) or leaves at once; when not yet
     * living there is nothing to close, so only the live info is cleared.
     */
    private void handleBackPressed(boolean tipFinish) {
        if (living) {
            if (tipFinish) {// 开启提示结束
                // Cancelling the dialog does nothing, so the broadcast continues.
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, getString(R.string.finish_confirm),
                        getString(R.string.ok), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {

                    @Override
                    public void doOkAction() {
                        leaveRoom();
                    }

                    @Override
                    public void doCancelAction() {
                    }
                }).show();
            } else {
                leaveRoom();
            }
        } else {
            setLiveInfo(null);
        }
    }

    @Override
    public void backAndFinish() {
        handleBackPressed(true);
    }

    @Override
    public void onSnapshotRequested() {
        // Takes an SDK snapshot of the anchor's account, then after 2000 ms uploads the last entry
        // in the snapshot directory listing; nothing happens if the directory is missing or empty.
        super.onSnapshotRequested();
        if (liveInfo != null && !TextUtils.isEmpty(liveInfo.account)) {
            // 开始截图
            Log.e("anchor takeSnapshot", "takeSnapshot :" + liveInfo.account);
            AVChatManager.getInstance().takeSnapshot(liveInfo.account);

            videoAnchorRender.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String path = AnchorLiveActivity.getBasePath(AnchorLiveActivity.this);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            File[] files = file.listFiles();
                            if (files != null && files.length > 0) {
                                File lastFile = files[files.length - 1];
                                if (lastFile != null && !TextUtils.isEmpty(lastFile.getAbsolutePath())) {
                                    // Skips the upload if no chat session exists or the activity
                                    // is already finishing by the time the delay ends.
                                    if (chatSession != null && !isFinishing()) {
                                        presenter.uploadSnapshot(chatSession.getAccountId(), lastFile.getAbsolutePath(), liveInfo.liveId, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onExitRequested(boolean isForeground) {
        super.onExitRequested(isForeground);
        // In the foreground the user is asked to confirm; in the background the live is left
        // without a dialog.
        handleBackPressed(isForeground);
    }

    @Override
    public void onTipMsg(String content) {
        ToastUtil.showText(content);
    }

    @Override
    public void switchCamera() {
        if (cameraCapturer != null) {
            cameraCapturer.switchCamera();
        }
    }

    public synchronized void notifyCapturerConfigChange() {
        // Assigns rather than adds, so several size changes in a row still discard only the next
        // two filtered frames.
        pendingConfigChanges = 2;
    }

    @Override
    public void onCallEstablished() {
        super.onCallEstablished();
        // Takes a first snapshot 3000 ms after the call is established, provided the anchor's
        // account is known by then.
        videoAnchorRender.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveInfo != null && !TextUtils.isEmpty(liveInfo.account)) {
                    // 开始截图
                    Log.e("onCallEstablished", "takeSnapshot :" + liveInfo.account);
                    AVChatManager.getInstance().takeSnapshot(liveInfo.account);
                }
            }
        }, 3000
        );
    }

    @Override
    @OnClick({2131296469, 2131296518, 2131297026, 2131297027, 2131297024, 2131297025, 2131296330, 2131296973,
            2131297086, 2131296832, 2131297085})
    public void onClick(View v) {
        // The close button ends the live through backAndFinish; the link-cancel icon asks before
        // cutting the link; the rank, vote and PK entries open linkUrl; any other bound id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_close:
                backAndFinish();
                break;
            case R.id.iv_link_cancel:
                EasyAlertDialogHelper.createOkCancelDiolag(this, null, "确定断开与当前用户的连麦吗？", true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doOkAction() {
                        // Uses the voiceId and userId recorded in onUserJoined together with the
                        // channel, chat and live ids.
                        presenter.cancelLink(liveInfo.channelName, AnchorLiveActivity.this.voiceId, liveInfo.chatId, liveInfo.liveId, userId);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }).show();
                break;
            case R.id.line_rank:
            case R.id.icon_tp:
            case R.id.line_pk: {
                // linkUrl is filled in onStartLiveSuccess, so before a successful start these
                // entries do nothing.
                if (!TextUtils.isEmpty(linkUrl)) {
                    LinkNavigator.open(this, linkUrl);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchor_live;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before releasing so that later callbacks no longer treat the session as live.
        living = false;
        releaseRtc();
    }

    private void releaseRtc() {
        // The flags change first so the filter neither rebuilds the effect nor treats it as
        // initialised; unInit and clearing the field then run later on the handler's thread.
        if (videoEffect != null) {
            effectFailed = true;
            effectInited = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoEffect.unInit();
                    videoEffect = null;
                }
            });
        }
        // Tears down in this order: video off, local render detached, preview stopped, RTC
        // disabled; only then is released set.
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableRtc();
        released = true;
    }

    @Override
    public void onDisconnectServer(int code) {
        try {
            // Any exception from leaving is caught and only its message logged, so a server
            // disconnect cannot crash the activity here.
            leaveRoom();
        } catch (Exception e) {
            Log.e("onDisconnectServer", String.valueOf(e.getMessage()));
        }

    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats avChatNetworkStats) {
        networkQuality = quality;
        // A quality value of 2 warns the anchor that the network is not smooth; every report is
        // logged with loss rates and round-trip time.
        if (networkQuality == 2) {
            ToastUtil.showText("您当前的网络不流畅");
        }
        Log.e("anchor network", String.format("s=%s,i=%s,videoLostRate=%s,rtt=%s,audioLostRate=%s", new Object[]{account, quality,
                avChatNetworkStats.videoLostRate,
                avChatNetworkStats.rtt,
                avChatNetworkStats.audioLostRate}));
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the base class reports the activity as inactive: media is paused and the team
        // is told the anchor left, if live info exists.
        if (!isActive) {
            pauseVideo();
            BaseCustomMsg msg = new LiveLeaveMsg();
            if (liveInfo != null)
                NimCustomMsgManager.sendCustomNotification(liveInfo.roomId, msg.toJson(true), SessionTypeEnum.Team);
        }
    }


    public void pauseVideo() {
        // Guarded by the SDK's own mute state, so a second call while already muted leaves
        // videoPaused and the preview untouched.
        if (!AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(true);
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().muteLocalAudio(true);
            videoPaused = true;
        }
    }


    public void resumeVideo() {
        if (videoPaused) {
            // Preview restarts before video and audio are unmuted, and the team gets a back
            // message only if live info exists.
            AVChatManager.getInstance().startVideoPreview();
            AVChatManager.getInstance().muteLocalVideo(false);
            AVChatManager.getInstance().muteLocalAudio(false);
            if (liveInfo != null) {
                BaseCustomMsg msg = new LiveBackMsg();
                NimCustomMsgManager.sendCustomNotification(liveInfo.roomId, msg.toJson(true), SessionTypeEnum.Team);
            }
            videoPaused = false;
        }
    }

    @Override
    public void onStartLiveSuccess(StartLiveResult data) {
        // A missing result or info is ignored silently, leaving the loading dialog open.
        if (data == null || data.info == null) {
            return;
        }
        // Start counts as failed if teardown already happened or the server sent no live id or
        // push URL.
        if (released
                || TextUtils.isEmpty(data.info.liveId)
                || TextUtils.isEmpty(data.info.pushUrl)) {
            ToastUtil.showText("开启直播失败");
            loadingDialog.dismiss();
            return;
        }
        // Sharing runs before liveInfo is replaced and uses the share info from the start result,
        // not the one from the intent.
        if (shareType >= 0) {
            shareLive(data.info.shareInfo);
        }
        // The server's info becomes the new liveInfo, with the current user's profile, role 1 and
        // the push URL filled in; joining the chat room then uses the new room id.
        liveInfo = StartLiveResult.StartLiveInfo.toLiveCommonInfo(data.info);
        UserInfo2 userInfo = UserManager.getUser();
        liveInfo.nickname = userInfo.getNickname();
        liveInfo.avatar = userInfo.getAvatar();
        liveInfo.gender = userInfo.getGender();
        liveInfo.account = userInfo.getAccount();
        liveInfo.role = 1;
        liveInfo.pushUrl = data.info.pushUrl;
        linkUrl = data.info.linkUrl;
        joinChatRoom();
    }

    @Override
    public void onStartLiveError(String msg) {
        ToastUtil.showText(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onStartLiveFailed(int error) {
        // 408 is shown as a timeout with advice to log in again; any other code is shown with its
        // number.
        if (error == 408) {
            loadingDialog.dismiss();
            ToastUtil.showText(String.format("开启直播超时，请重新登录再试!"));
        } else {
            loadingDialog.dismiss();
            ToastUtil.showText(String.format("开始直播出错，error：%s", error));
        }
    }

    @Override
    public void onLiveDetailResult(LiveDetailResult result) {
        // A result without data clears the live info, the same as a null result.
        if (result != null && result.data != null) {
            setLiveInfo(ResultConverter.toLiveInfo(result.data));
        } else {
            setLiveInfo(null);
        }
    }

    @Override
    public void onEnterRoomFailed(int error) {
        loadingDialog.dismiss();
        ToastUtil.showText(String.format("进入直播间失败，error:%s", error));
    }


    @Override
    public void onJoinFailed(int error) {
        // 806 shows the member limit, 808 says a join request was sent, 408 offers a retry of this
        // room, 803 says the group does not exist, and anything else shows the raw code.
        if (error == 806) {
            ToastUtil.showRes(R.string.team_num_limit);
        } else if (error == 808) {
            ToastUtil.showRes(R.string.team_apply_to_join_send_success);
        } else if (error == 408) {
            showRetryDialog(liveInfo.roomId, "进入直播聊天室超时,是否重试？");
        } else if (error == 803) {
            ToastUtil.showText("加入的直播群不存在！");
        } else {
            ToastUtil.showText("failed, error code =" + error);
        }
    }

    @Override
    public void onCallConnected(AVChatData avChatData) {
        if (avChatData != null) {
            // The SDK's numeric chat id is stored as a string for later link calls.
            liveInfo.chatId = String.valueOf(avChatData.getChatId());
        }
        // From here on, closing asks for confirmation, and the start screen gives way to the live
        // pager.
        living = true;
        setupViews(false, true);
        liveInfoView.setSessionId(liveInfo.roomId);
        initLiveViews();
        presenter.reportLiveStart(liveInfo.roomId);
        startView.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
    }

    @Override
    public void onJoinChannel(int code, AVChatChannelInfo channelInfo) {
        try {
            // Mirroring, default rotation 0 and the RTMP push URL are set before joinRoom, so they
            // apply to the session being joined; any exception is swallowed.
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_TRANSPORT_MIRROR, true);
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_DEVICE_DEFAULT_ROTATION, 0);
            //通过client sdk抛出rtmp流
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_LIVE_URL, liveInfo.pushUrl);
            presenter.joinRoom(liveInfo.roomId, true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUserJoined(String account) {
        userId = account;
        // The voice id is read from preferences with a null default and later passed to
        // cancelLink.
        voiceId = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LIVING_VOICE_ID, null);
        // For link types other than 1, the remote render is first cleared, then bound to the link
        // view, and the link view and its cancel button are shown.
        if (linkType != 1) {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, videoLinkRender, false, 2);
            videoLinkRender.setVisibility(View.VISIBLE);
            ivLinkCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserLeave(String account, int event) {
        if (linkType != 1) {
            videoLinkRender.setVisibility(View.GONE);
            ivLinkCancel.setVisibility(View.GONE);
        }
        // The link end is reported whatever the link type, using the userId stored when the user
        // joined.
        presenter.reportLinkEnd(liveInfo.chatId, liveInfo.account, userId, "video", linkType);
    }

    @Override
    public void onCallDisconnected() {

    }


    @Override
    public void onLiveIncoming(String account) {
        super.onLiveIncoming(account);
        ToastUtil.showText(getString(R.string.str_live_incoming_tips));
    }


    @Override
    public void onTipMsg(int code) {
        ToastUtil.showRes(code);
    }

    @Override
    public void onCustomMsg(BaseCustomMsg msg) {
        if (msg == null) {
            return;
        }
        // Only the "Living_PushVideo" command triggers an action; all other commands are ignored.
        if ("Living_PushVideo".equals(msg.cmd)) {
            pushVideo();
        }
    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, final String file) {
        // Upload needs a successful snapshot, an existing chat session and an activity that is not
        // finishing.
        if (success && chatSession != null && !isFinishing()) {
            presenter.uploadSnapshot(chatSession.getAccountId(), file, liveInfo.liveId, true);
        }
    }

    /**
     * 分享主播直播
     *
     * @param shareLive
     */
    private void shareLive(LiveShareInfo shareLive) {
        // Builds a type-2 share whose platform is shareType; platforms 0 and 1 need a local image,
        // 2 and 3 share the link data as is.
        if (shareLive == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.type = 2;
        shareInfo.platform = shareType;
        shareInfo.image = shareLive.image;
        shareInfo.title = shareLive.title;
        shareInfo.content = shareLive.content;
        shareInfo.link = shareLive.link;
        switch (shareType) {
            case 0:
            case 1:
            {
                // 图片缓存
                String cachedImageName = HashUtil.md5(shareInfo.image);
                File cachedImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), cachedImageName);
                String storePath = cachedImage.getAbsolutePath();

                if (cachedImage.exists()) {
                    shareWithPath(shareInfo, storePath);
                } else {
                    presenter.downloadShareImage(shareInfo, storePath);
                }
                break;
            }
            case 2:
            case 3: {
                ShareHelper.share(this, shareInfo, 0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLinkCancelled() {
        if (liveInfoView != null) {
            liveInfoView.setLinkState(false);
        }
    }

    @Override
    public void hideLinkViews() {
        ivLinkCancel.setVisibility(View.GONE);
        videoLinkRender.setVisibility(View.GONE);
    }

    private void shareWithPath(ShareInfo shareInfo, String path) {
        // Replaces the image URL with the local file path before sharing with an image.
        shareInfo.image = path;
        ShareHelper.shareWithImage(this, shareInfo, 0);
    }

    @Override
    public void onShareResult(ShareInfo shareInfo, String path) {
        shareWithPath(shareInfo, path);
    }

    @Override
    public void onLiveEnd() {
    }


    @Override
    public void onVideoFpsReported(String account, int fps) {
        Log.e("anchor fps", String.format("s=%s,i=%s,", new Object[]{account, fps}));
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return false;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean maybeDualInput) {
        // A null frame, or API level 18 or lower, passes the frame on unchanged.
        if (avChatVideoFrame == null || Build.VERSION.SDK_INT <= 18)
            return true;
        // The effect is created lazily on the first frame with beauty level 5 and filter level
        // 0.1, unless releaseRtc has already set effectFailed.
        if (videoEffect == null && !effectFailed) {
            AbsNimLog.d(TAG, "create Video Effect");
            handler = new Handler();
            videoEffect = VideoEffectFactory.getVCloudEffect();
            videoEffect.init(this, true, false);
            videoEffect.setBeautyLevel(5);
            videoEffect.setFilterLevel(0.1f);
        }
        VideoEffect.YUVData[] results = null;
        // A size change, including the first frame after the 0 start values, arms the two-frame
        // drop.
        if (frameWidth != avChatVideoFrame.width || frameHeight != avChatVideoFrame.height) {
            frameWidth = avChatVideoFrame.width;
            frameHeight = avChatVideoFrame.height;
            notifyCapturerConfigChange();
        }
        if (videoEffect == null) {
            return true;
        }
        VideoEffect.DataFormat format = VideoEffect.DataFormat.NV21;
        // Frame format 1 is read as YUV420; every other value is treated as NV21.
        if (avChatVideoFrame.format == 1) {
            format = VideoEffect.DataFormat.YUV420;
        }
        if (!useYuvInput) {
            // RGBA friendly
            byte[] data = videoEffect.filterBufferToRGBA(format, avChatVideoFrame.data, avChatVideoFrame.width, avChatVideoFrame.height);
            // On the first RGBA frame, the filter type is set and the frame passes through
            // unfiltered.
            if (!effectInited) {
                effectInited = true;
                videoEffect.setFilterType(VideoEffect.FilterType.nature);
                return true;
            }
            // Converts the RGBA output back to YUV420 at the same width and height, passing the
            // frame's rotation; maybeDualInput asks for a second, mirrored result.
            results = videoEffect.TOYUV420(data,
                    VideoEffect.DataFormat.RGBA,
                    avChatVideoFrame.width,
                    avChatVideoFrame.height,
                    avChatVideoFrame.rotation,
                    90,
                    avChatVideoFrame.width,
                    avChatVideoFrame.height, maybeDualInput,
                    true);
        } else {
            // YUV friendly
            results = videoEffect.TOYUV420(avChatVideoFrame.data,
                    format,
                    avChatVideoFrame.width,
                    avChatVideoFrame.height,
                    avChatVideoFrame.rotation,
                    90,
                    avChatVideoFrame.width,
                    avChatVideoFrame.height, maybeDualInput,
                    true);
        }
        // The post-decrement under lock drops frames while the count is positive: after a size
        // change, 2 becomes 1 and 1 becomes 0 (both return false), then 0 becomes -1 and the frame
        // goes through.
        synchronized (this) {
            if (pendingConfigChanges-- > 0) {
                return false;
            }
        }

        // The filtered data overwrites the frame's own buffer, and width, height and length take
        // the result's values; rotation is set to 0 and format to 1, the YUV420 value above.
        System.arraycopy(results[0].data, 0, avChatVideoFrame.data, 0, results[0].data.length);
        avChatVideoFrame.width = results[0].width;
        avChatVideoFrame.height = results[0].height;
        avChatVideoFrame.dataLen = results[0].data.length;
        avChatVideoFrame.rotation = 0;
        if (maybeDualInput) {
            // The mirrored second result goes into dataMirror only when dual input was requested.
            System.arraycopy(results[1].data, 0, avChatVideoFrame.dataMirror, 0, results[1].data.length);
        }
        avChatVideoFrame.dualInput = maybeDualInput;
        avChatVideoFrame.format = 1;
        return true;
    }
}

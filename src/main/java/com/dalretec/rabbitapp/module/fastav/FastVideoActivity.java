/*
 * Runs a fast-match video call screen over one of two media paths chosen by callVersion: the
 * AVChatManager room path ("1.0") or the NERtc engine path ("2.0"). initDo either resumes an
 * invite the other side already accepted or shows a pre-call view. Presenter callbacks then move
 * the call along: token, room check, start or join, remote user joined. Remote join swaps in the
 * control view and fills callConfig's caller and callee ids; NERtc joins also get a beauty frame
 * callback. callConfig, roomName, acceptedState, isLeaving and callVersion are shared by every
 * path. Teardown runs closeActivity, then leaveRoom (only once), then finish, which releases
 * resources or shows an end-call summary.
 */
package com.dalretec.rabbitapp.module.fastav;

import avview.FastAvNimView;

import chatstate.ChatStateManager;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.database.ConfigManager;

import cn.mimilive.sysm.R;
import cn.tillusory.sdk.TiSDKManager;
import cn.tillusory.sdk.bean.TiRotation;
import cn.tillusory.tiui.TiPanelLayout;
import cn.tillusory.tiui.custom.TiSharePreferences;

import com.netease.lava.nertc.sdk.LastmileProbeResult;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcTakeSnapshotCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.notification.NimNotification;
import com.netease.nim.rabbit.AvCallConfig;
import com.dalretec.apppublicmodule.AvEndCallActivity;
import com.netease.nim.rabbit.view.AvEndCallView;
import com.netease.nim.uikit.rabbit.CallConstant;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastNertcMatchMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.FastVideoInviteMsg;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.FastCheckResult;
import com.dalretec.modellib.data.model.FastTextBean;
import com.dalretec.modellib.data.model.FastVideoStartInfo;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.InitConfig_Screenshot;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.rabbitapp.mvp.presenter.FastVideoCallPresenter;
import com.dalretec.rabbitapp.nim.NimManager;

import image.ImageLoader;

import imagetransform.CoverTransformation;

import invite.FastInviteManager;

import app.lib.base.manager.ActivityStack;

import app.core.model.data.bean.UserInfo2;
import app.user.api.UserApi;

import java.nio.ByteBuffer;

import utils.PermissionUtils;
import utils.StatusBarUtils;
import utils.ToastUtils2;

/**
 * The presenter reports back through the FastAvNimView methods, while the pre-call and control
 * views call the BaseFastView.CallBack and ControlCallBack methods; all of them share the call
 * state held in this activity's fields.
 */
public class FastVideoActivity extends BaseActivity implements BaseFastView.CallBack, FastAvNimView, FastVideoControlView.ControlCallBack {

    @BindView(R.id.fl_content)
    public FrameLayout fl_content;
    @BindView(R.id.flEnd)
    public FrameLayout flEnd;
    @BindView(R.id.video_content_ll)
    public LinearLayout video_content_ll;
    @BindView(R.id.video_render)
    public FastVideoView video_render;

    /**
     * Created lazily when the remote side joins on either path, and reused if it already exists; a
     * null value means no call has connected yet.
     */
    public FastVideoControlView controlView;


    /**
     * Set once by leaveRoom and never cleared here; it blocks a second hang-up, incoming
     * notifications, the ongoing-call notification and late NERtc snapshot uploads.
     */
    public boolean isLeaving = false;

    /**
     * Only created when finish runs while ChargeCoinActivity is on the activity stack; onDestroy
     * tears it down.
     */
    public AvEndCallView endCallView;
    /**
     * Becomes true when the remote user joins on either path; finish uses it to decide between a
     * plain close and the end-call summary.
     */
    public boolean channelJoined = false;


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        StatusBarUtils.initStatusBar(this);
        return R.layout.activity_fast_video;
    }


    @Override
    public void initView() {
        // Lets an incoming accepted call appear over the lock screen and keep the display on.
        dismissKeyguard();

    }


    /**
     * Shows the caller's avatar while an accepted call connects; both join handlers hide it once
     * the control view is in place.
     */
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;

    /**
     * Set only when accepting an invite, in initDo or onInviteReceived; the join handlers compare
     * the remote uid with its userid to tell whether this side is the callee.
     */
    public MsgUserInfo callerInfo;
    public FastVideoCallPresenter presenter;

    /**
     * Used only by the AVChat path, both for joinRoom and for switchCamera.
     */
    public AVChatCameraCapturer cameraCapturer;
    public NimNotification callingNotifier;

    /**
     * Collects chatId, caller and callee ids and start time, and is handed to the end-call screen
     * when finish runs.
     */
    public AvCallConfig callConfig;

    /**
     * Exists only when the activity was not opened for an already accepted invite; every use is
     * null-checked for that reason.
     */
    public PreFastVideoView preView;

    /**
     * Starts from the "room_id" extra and is later replaced by a room check result or an invite's
     * room_name; joinRoom, quitRoom and startRtcJoin all read it.
     */
    public String roomName;
    /**
     * Defaults to true, is recomputed from gender in startCallFlow and is forced false for an
     * accepted invite; it picks the presenter start call, the ringtones and the cover avatar.
     */
    public boolean isMale = true;
    public boolean isAcceptedCall;
    public boolean isRoomReady;
    public FastVideoStartInfo startInfo;
    /**
     * Kept so onCheckResult can feed it back into onAccessTokenReady after an asynchronous room
     * check.
     */
    public String accessToken;

    /**
     * Passed to hangUp by leaveRoom; it defaults to "1" when the intent lacks it, and
     * resetCallState restores "1".
     */
    public String acceptedState = "1";

    /**
     * Two-stage entry: when the room has not been checked yet, the token is stored and a check is
     * requested. A ready result returns through onCheckResult, which calls back here with the
     * stored token. Example: token T with isRoomReady false leads to checkFastRoom(true, T); a
     * ready result calls onAccessTokenReady(T), which now reaches startCallFlow.
     */
    @Override
    public void onAccessTokenReady(String accessToken) {
        this.accessToken = accessToken;
        if (isRoomReady) {
            startCallFlow();
        } else {
            presenter.checkFastRoom(true, accessToken);
        }
    }

    @Override
    public void onCheckResult(FastCheckResult result, boolean ready) {
        // A null result leaves roomName, acceptedState and isRoomReady unchanged, so the flow
        // waits for another check or retry.
        if (result == null) return;
        roomName = result.roomName;
        acceptedState = result.state;
        isRoomReady = ready;
        if (ready) {
            // Relies on accessToken having been stored by the earlier onAccessTokenReady call that
            // triggered the check.
            onAccessTokenReady(accessToken);
        }
    }

    /**
     * Gender value 1 starts a new fast video in roomName. Any other value joins by chatId and
     * token, and also accepts a pending invite whose type is "video_supei_valid". Observers are
     * registered after either branch.
     */
    public void startCallFlow() {
        isMale = callConfig.mUserInfo.realmGet$gender() == 1;
        if (isMale) {
            presenter.startFastVideo(roomName);
        } else {
            presenter.joinFastVideo(String.valueOf(callConfig.chatId), accessToken);
            FastVideoInviteMsg fastVideoInviteMsg = FastInviteManager.getInstance().getPendingInvite();
            if (fastVideoInviteMsg != null && "video_supei_valid".equals(fastVideoInviteMsg.type)) {
                presenter.acceptInvite(fastVideoInviteMsg, "1");
            }
        }
        presenter.registerObservers(true);
    }

    /**
     * Has two entry modes selected by the "other_accepted" extra: join an invite the other side
     * already accepted, or show the pre-call view and wait for the user to start.
     */
    @Override
    public void initDo() {
        callingNotifier = new NimNotification(this);
        callConfig = new AvCallConfig();
        callConfig.mUserInfo = UserInfo2.from(UserApi.getCurrentUser());
        presenter = new FastVideoCallPresenter(this);
        cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
        boolean otherAccepted = getIntent().getBooleanExtra("other_accepted", false);
        roomName = getIntent().getStringExtra("room_id");
        acceptedState = getIntent().getStringExtra("accepted_state");
        if (acceptedState == null) acceptedState = "1";
        if (otherAccepted) {
            // Blocks further invites and marks the app as in a call while this one connects;
            // release sets both back.
            FastInviteManager.getInstance().setInviteEnabled(false);
            AVChatProfile.getInstance().setAVChatting(true);

            FastVideoInviteMsg bean = (FastVideoInviteMsg) getIntent().getSerializableExtra("caller");
            // A missing invite, or one whose channel id has expired, ends the screen at once with
            // a toast.
            if (bean != null && !FastInviteManager.getInstance().isExpired(bean.channelid)) {
                isMale = false;
                isAcceptedCall = true;
                callerInfo = bean.caller;
                // The "2.0" value of this extra sends the call through the NERtc engine instead of
                // the AVChat room.
                callVersion = getIntent().getStringExtra("CALL_VERSION");
                // If channelid does not parse, chatId keeps its previous value; onAvChatJoined
                // later closes the screen if chatId is still 0.
                try {
                    callConfig.chatId = Long.parseLong(bean.channelid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callerInfo != null) {
                    ImageLoader.load(callerInfo.avatar, iv_cover, new CoverTransformation());
                    iv_cover.setVisibility(View.VISIBLE);
                }
                if ("2.0".equals(callVersion)) {
                    presenter.registerNertcObservers(true);
                    initNertcEngine();
                } else {
                    presenter.joinRoom(roomName, cameraCapturer, true);
                    presenter.registerObservers(true);
                }
            } else {
                ToastUtils2.showText("当前通话已失效");
                finish();
            }
        } else {
            // Without an accepted invite the pre-call view replaces the content; gender value 1
            // loads the fast text for it, and any other value shows the user's own info.
            preView = new PreFastVideoView(this);
            preView.setCallBack(this);
            fl_content.removeAllViews();
            fl_content.addView(preView);
            if (callConfig.mUserInfo.realmGet$gender() == 1) {
                presenter.loadFastText();
            } else {
                preView.showUserInfo(true, callConfig.mUserInfo);
            }
        }

    }

    /**
     * Read on every camera frame by both frame filters; beautyDisabled wins over beautyEnabled.
     */
    public boolean beautyEnabled;
    public boolean beautyDisabled = false;
    public TiPanelLayout beautyPanel;

    /**
     * Loads the init config lazily and keeps its screenshot settings, then resolves beauty. With
     * no beauty config, beauty is on. A defaultSe of "1" turns it on, "-1" disables it and creates
     * no panel, and any other value turns it off. For any value except "-1" a panel is created,
     * and a nonzero saved switch overrides the default: 2 turns beauty on, and other nonzero
     * values turn it off. Example: defaultSe "0" with switch 2 gives beautyEnabled true.
     */
    public final void initBeautyPanel() {
        if (initConfig == null) {
            initConfig = ConfigManager.getInstance().getInitConfig();
        }
        if (initConfig != null) {
            if (initConfig.realmGet$config() != null) {
                // takeScheduledSnapshot only sees a screenshot config after a join handler has run
                // this method.
                screenshotConfig = initConfig.realmGet$config().realmGet$screenshot();
            }
            beautyEnabled = true;
            beautyDisabled = false;
            if (initConfig.realmGet$beauty() != null) {
                beautyEnabled = "1".equals(initConfig.realmGet$beauty().realmGet$defaultSe());
                if ("-1".equals(initConfig.realmGet$beauty().realmGet$defaultSe())) {
                    beautyDisabled = true;
                } else {
                    beautyPanel = new TiPanelLayout(getMContext()).init(TiSDKManager.getInstance());
                    int beautyAllSwitch = TiSharePreferences.getInstance().getBeautyAllSwitch();
                    // 0 表示沿用默认配置
                    if (beautyAllSwitch != 0) {
                        beautyEnabled = beautyAllSwitch == 2;
                    }
                }
            }
        }
        // The panel overlays the control view at full size, so controlView must already exist;
        // both join handlers create it first.
        if (beautyPanel != null) {
            controlView.addView(beautyPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Stores the other user in callConfig and picks the large cover: the side with isMale true
     * shows the other user's avatar, and the other side shows its own. A null otherUserInfo on the
     * isMale side falls back to the own avatar.
     */
    @Override
    public void onOtherUserInfo(UserInfo otherUserInfo) {
        callConfig.otherUserInfo = UserInfo2.from(otherUserInfo);
        String bg = "";
        if (isMale && otherUserInfo != null) {
            bg = otherUserInfo.realmGet$avatar();
        } else if (callConfig.mUserInfo != null) {
            bg = callConfig.mUserInfo.realmGet$avatar();
        }
        if (video_render != null) {
            video_render.setLargeCover(bg);
        }
        if (nertcView != null) {
            nertcView.setLargeCover(bg);
        }
        if (otherUserInfo != null) {
            controlView.setOtherUser(otherUserInfo, callConfig.calledId);
        }
    }

    /**
     * Runs leaveRoom first so hangUp and quitRoom go through the presenter before it is detached.
     * It then frees the renderers and control view, clears the global in-call and invite flags,
     * stops sounds and destroys the beauty SDK.
     */
    public final void release() {
        leaveRoom(acceptedState);
        if (presenter != null) {
            presenter.registerObservers(false);
            presenter.detachView();
        }
        if (video_render != null) {
            video_render.releaseVideo();
        }

        if (controlView != null) {
            controlView.releaseView();
        }
        AVChatProfile.getInstance().setAVChatting(false);
        AVChatSoundPlayer.instance().stop();
        FastInviteManager.getInstance().setInviteEnabled(true);

        TiSDKManager.getInstance().destroy();

    }


    public String snapshotAddr;
    /**
     * Counts timer ticks; finish also stores it as callConfig.callTime, so it doubles as call
     * duration.
     */
    public int snapshotCount;

    /**
     * These are copied from screenshotConfig on each tick and parsed as integers when used.
     */
    public String snapshotBefore;
    public String snapshotFrequencyBefore;
    public String snapshotFrequency;
    public String snapshotNoReporting;
    /**
     * 计时回调：累计通话时长，并按截图配置截图
     */
    @Override
    public void takeScheduledSnapshot() {
        snapshotCount++;
        if (screenshotConfig != null) {
            String status = screenshotConfig.realmGet$status();
            // The counter has already been incremented, so duration keeps counting even when
            // snapshots are switched off.
            if (!"1".equals(status)) {
                return;
            }

            snapshotAddr = screenshotConfig.realmGet$addr();
            snapshotBefore = screenshotConfig.realmGet$before();
            snapshotFrequencyBefore = screenshotConfig.realmGet$frequency_before();
            snapshotFrequency = screenshotConfig.realmGet$frequency();
            snapshotNoReporting = screenshotConfig.realmGet$no_reporting();
        }

        // Without an upload address no snapshot is taken at all.
        if (TextUtils.isEmpty(snapshotAddr)) return;
        int before = Integer.parseInt(snapshotBefore);
        int noRep = Integer.parseInt(snapshotNoReporting);
        if (snapshotCount >= noRep) return;
        // The first tick always snapshots, through whichever engine callVersion selects.
        if (snapshotCount == 1) {
            if ("2.0".equals(callVersion)) {
                takeNertcSnapshot();
            } else {
                AVChatManager.getInstance().takeSnapshot(callConfig.mUserInfo.realmGet$userid());
            }

        } else {
            if (snapshotCount <= before) {
                int bf = Integer.parseInt(snapshotFrequencyBefore);
                // The bf > 0 check avoids a modulo by zero and turns this phase off for zero or
                // negative frequencies; cf below works the same way.
                if (bf > 0 && snapshotCount % bf == 0) {
                    if ("2.0".equals(callVersion)) {
                        takeNertcSnapshot();
                    } else {
                        AVChatManager.getInstance().takeSnapshot(callConfig.mUserInfo.realmGet$userid());
                    }
                }
            } else {
                int cf = Integer.parseInt(snapshotFrequency);
                if (cf > 0 && snapshotCount % cf == 0) {
                    if ("2.0".equals(callVersion)) {
                        takeNertcSnapshot();
                    } else {
                        AVChatManager.getInstance().takeSnapshot(callConfig.mUserInfo.realmGet$userid());
                    }
                }
            }
        }
    }

    /**
     * Adopts the AVChat chat id; if none is known, the other side is treated as gone. The side
     * with isMale true hears the waiting ring, and a call not opened from an invite joins the fast
     * video with the new chat id.
     */
    @Override
    public void onAvChatJoined(AVChatData data) {
        if (data != null) {
            callConfig.chatId = data.getChatId();
        }
        if (callConfig.chatId == 0L) {
            ToastUtils2.showText("对方已挂断,房间Id不存在");
            closeActivity();
            return;
        }
        if (isMale) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_WAITING);
        }
        if (!isAcceptedCall) {
            presenter.joinFastVideo(String.valueOf(callConfig.chatId), accessToken);
        }
        if (preView != null) {
            // Disables the start button so the user cannot start a second join while one is in
            // progress.
            preView.setStartButton(Boolean.FALSE);
        }
    }

    @Override
    public void onJoinForbidden() {
        closeActivity();
        ToastUtils2.showText("音视频加入失败,错误码403!");
    }

    /**
     * NERtc path only. On the side where isMale is false, the session is verified with the old
     * chatId and the NERtc channel id before chatId is overwritten with that channel id; the order
     * matters because sessionVerify reads the old chatId.
     */
    @Override
    public void onJoinInfo(JoinInfo info) {
        if (presenter != null && "2.0".equals(callVersion)) {
            if (!isMale) {
                presenter.sessionVerify(null, null, String.valueOf(callConfig.chatId), "VIDEO", String.valueOf(nertcChannelId));
            }
            callConfig.chatId = nertcChannelId;
        }
    }

    /**
     * Runs the teardown. Once destroyFlag is set it only finishes. On the NERtc path it leaves the
     * channel, frees the engine and restores AVChat. After a connected call it either opens
     * AvEndCallActivity or, when ChargeCoinActivity is on the stack, shows the end-call view in
     * this activity and keeps it open. Any exception is only printed.
     */
    @Override
    public void finish() {
        try {
            // destroyFlag is static, so it survives across instances; onDestroy clears it.
            if (!CallConstant.destroyFlag) {
                if ("2.0".equals(callVersion)) {
                    NERtcEx.getInstance().leaveChannel();
                    NERtcEx.getInstance().release();
                    NimManager.initAvChat(getMContext());
                }
                if (channelJoined) {
                    // Stores the tick count from takeScheduledSnapshot as the call time shown on
                    // the end screen.
                    callConfig.callTime = snapshotCount;

                    if(!ActivityStack.getInstance().contains(ChargeCoinActivity.class)){
                        AvEndCallActivity.start(this, callConfig);
                        release();
                        super.finish();
                    }else {
                        flEnd.removeAllViews();
                        endCallView = new AvEndCallView(getMContext());
                        endCallView.initData(callConfig);
                        endCallView.setActionListener(new AvEndCallView.ActionListener() {
                            @Override
                            public void endCallBack() {
                                // Calls the superclass finish directly, so this override's
                                // teardown is not run a second time.
                                FastVideoActivity.super.finish();
                            }
                        });
                        flEnd.addView(endCallView);
                        flEnd.setVisibility(View.VISIBLE);

                        // Marks the teardown as done, so any later finish call goes straight to
                        // the superclass.
                        CallConstant.destroyFlag = true;
                        release();
                    }
                } else {
                    release();
                    super.finish();
                }
            } else {
                super.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeActivity so the hang-up is reported before the screen closes.
        closeActivity();
    }

    @Override
    public void onDestroy() {
        if (endCallView != null) {
            endCallView.destroyView();
            endCallView = null;
        }
        // Resets the static flag so the next call screen starts its own teardown.
        CallConstant.destroyFlag = false;
        super.onDestroy();

    }

    @Override
    public void onRetryStart(int tryMax) {
        if (preView != null) {
            preView.setStartButton(Boolean.TRUE);
        }
    }

    /**
     * Hangs up with the current accepted state before finishing; leaveRoom is a no-op if the call
     * was already left.
     */
    @Override
    public void closeActivity() {
        leaveRoom(acceptedState);
        finish();
    }

    @Override
    public void showTip(String s) {
        ToastUtils2.showText(s);
    }

    @Override
    public void onVerifyFailed(String s) {
        ToastUtils2.showText(s);
    }

    @Override
    public void onVerifyPassed(String s) {
        onAccessTokenReady(s);
    }

    /**
     * AVChat remote join. Own, empty or config-less uids are ignored. If the uid equals the
     * caller's, this side is the callee and reports the session; otherwise this side called the
     * remote user. Example: own id "A", remote "B", no callerInfo gives callId A and calledId B.
     */
    @Override
    public void onUserJoined(String uid) {
        if (TextUtils.isEmpty(uid) || callConfig == null || callConfig.mUserInfo == null || uid.equals(callConfig.mUserInfo.realmGet$userid())) {
            return;
        }
        AVChatProfile.getInstance().setAVChatting(true);
        if (isMale) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_CONNECTED);
        }
        channelJoined = true;
        // Start time is in seconds since the epoch.
        callConfig.startTime = System.currentTimeMillis() / 1000;
        if (controlView == null) {
            controlView = new FastVideoControlView(this);
        }

        controlView.setControlCallBack(this);
        controlView.setCallBack(this);
        controlView.setStartInfo(startInfo);
        fl_content.removeAllViews();
        fl_content.addView(controlView);
        initBeautyPanel();
        iv_cover.setVisibility(View.GONE);
        if (callerInfo != null && uid.equals(callerInfo.userid)) {
            callConfig.calledId = callConfig.mUserInfo.realmGet$userid();
            callConfig.callId = callerInfo.userid;
            presenter.loadUserInfo(callConfig.callId);
            presenter.session(callConfig.callId, callConfig.calledId,
                    String.valueOf(callConfig.chatId), "VIDEO");
        } else {
            callConfig.calledId = uid;
            callConfig.callId = callConfig.mUserInfo.realmGet$userid();
            presenter.loadUserInfo(callConfig.calledId);
        }
        // The ongoing-call notification is always tied to the callee id, whichever side this is.
        callingNotifier.init(callConfig.calledId);
        if (video_render != null) {
            video_render.startCall(callConfig.callId, callConfig.calledId, isMale);
        }
        NimCustomMsgManager.sendStreamStartNotification(callConfig.calledId, callConfig.callId,
                String.valueOf(callConfig.chatId), "VIDEO");
    }

    public InitConfig_Screenshot screenshotConfig;

    @Override
    public void onFastTextChanged(FastTextBean fastTextBean) {
        if (preView != null) {
            preView.setFastText(callConfig.mUserInfo, fastTextBean);
        }
    }

    /**
     * Re-enables the start button and clears isAcceptedCall, shows a message for codes 404 and 9
     * or a generic one, then closes.
     */
    @Override
    public void onRemoteCallError(int code) {

        if (preView != null) {
            preView.setStartButton(Boolean.TRUE);
        }
        isAcceptedCall = false;
        if (code == 404) {
            ToastUtils2.showText("对方已挂断 code=" + code);
        } else if (code == 9) {
            ToastUtils2.showText("通话异常，请重启应用 code=" + code);
        } else {
            ToastUtils2.showText("通话异常 code=" + code);

        }
        closeActivity();
    }

    /**
     * Maps codes 101 and 417 to specific string resources, shows a network error for all others,
     * then closes.
     */
    @Override
    public void onCallError(int code) {
        if (code == 101) {
            ToastUtils2.showRes(R.string.avchat_timeout);
        } else if (code == 417) {
            ToastUtils2.showRes(R.string.avchat_invalid_channel_id);
        } else {
            ToastUtils2.showRes(R.string.avchat_net_error_then_quit);
        }
        closeActivity();
    }


    @Override
    public void onUserLeave(String account, int event) {
        // Any leave ends the call; the account and event are not examined.
        ToastUtils2.showText("对方已挂断");
        closeActivity();
    }

    @Override
    public void showStartButton() {
        if (preView != null) {
            preView.setStartButton(Boolean.TRUE);
        }
    }

    /**
     * Joins the AVChat room with the current roomName, and disables the start button while the
     * join is in progress.
     */
    @Override
    public void onCallStart() {
        presenter.joinRoom(roomName, cameraCapturer,true);
        if (preView != null) {
            preView.setStartButton(Boolean.FALSE);

        }
    }

    /**
     * Routes the local camera toggle to the renderer of whichever engine callVersion selects.
     */
    @Override
    public void onLocalVideoSwitch(boolean off) {
        if (!"2.0".equals(callVersion)) {
            if (video_render != null) {
                if (off) {
                    video_render.localVideoOff();
                } else {
                    video_render.localVideoOn();
                }
            }
        } else {
            if (nertcView != null) {
                if (off) {
                    nertcView.localVideoOff();
                } else {
                    nertcView.localVideoOn();
                }
            }
        }
    }


    @Override
    public void onDisconnectServer(int code) {
        ToastUtils2.showText("通话已结束");
        closeActivity();
    }


    /**
     * Notifications are ignored once the call is being left. An invite of type "video_supei_valid"
     * is accepted unless one already was; an invite of another type naming the current chatId
     * means the other side hung up. An engine notice with audio_edition "2.0" moves the call to
     * NERtc, but only when roomName is known. Anything that gets through is forwarded to the
     * control view.
     */
    @Override
    public void onNewNotification(BaseCustomMsg baseCustomMsg) {
        if (!isLeaving && !isFinishing()) {

            if ("video_joinroom_invite".equals(baseCustomMsg.cmd)) {
                FastVideoInviteMsg msg = (FastVideoInviteMsg) baseCustomMsg;
                // Returning here also skips forwarding to the control view.
                if (TextUtils.isEmpty(msg.channelid)) return;
                if ("video_supei_valid".equals(msg.type)) {
                    if (!isAcceptedCall) {
                        presenter.acceptInvite(msg, "1");
                    }
                } else if (msg.channelid.equals(String.valueOf(callConfig.chatId))) {
                    ToastUtils2.showText("对方已挂断");
                    closeActivity();
                    return;
                }
            }

            if ("supei_audio_edition".equals(baseCustomMsg.cmd)) {
                // The cast relies on the cmd value identifying the message class.
                FastNertcMatchMsg fastNertcMatchMsg = (FastNertcMatchMsg) baseCustomMsg;
                if ("2.0".equals(fastNertcMatchMsg.audio_edition)) {//获取到Nertc的通知
                    presenter.stopAvChat();
                    if (roomName != null){
                        presenter.quitRoom(roomName);
                        initNertcEngine();
                    }
                }

            }
            if (controlView != null) {
                controlView.onNewNotification(baseCustomMsg);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (video_render != null) {
            video_render.pauseVideo();
            // One flag covers both renderers; onResume resumes only after a pause has set it.
            pausedVideo = true;
        }
        if (nertcView != null) {
            nertcView.pauseVideo();
            pausedVideo = true;
        }
    }

    public boolean pausedVideo;

    @Override
    public void onResume() {
        super.onResume();
        // Marks the app as in a call while visible; onStop switches this back and raises the
        // ongoing-call notification instead.
        ChatStateManager.getInstance().setChattingAccount("av_team", null);

        cancelCallingNotifier();

        if (controlView != null) {
            controlView.onActivityResume();
        }
        if (video_render != null && pausedVideo) {
            video_render.resumeVideo();
        }
        if (nertcView != null && pausedVideo) {
            nertcView.resumeVideo();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        ChatStateManager.getInstance().setChattingAccount("none", null);
        activeCallingNotifier();
    }

    public final void cancelCallingNotifier() {
        if (callingNotifier != null) {
            callingNotifier.activeCallingNotification(false, null);
        }
    }

    /**
     * Skipped while leaving, so a closing call does not leave a notification behind.
     */
    public final void activeCallingNotifier() {
        if (callingNotifier != null && !isLeaving) {
            callingNotifier.activeCallingNotification(true, null);
        }
    }


    /**
     * AVChat path beauty: when enabled and not disabled, the frame data is rendered in place with
     * 90-degree rotation; it returns true in every case.
     */
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        if (!beautyDisabled) {
            if (beautyEnabled) {
                TiSDKManager.getInstance().renderPixels(frame.data, 5, frame.width, frame.height, TiRotation.CLOCKWISE_ROTATION_90, true);
            }
        }

        return true;
    }

    @Override
    public void switchCamera() {
        // Only acts on the AVChat capturer.
        cameraCapturer.switchCamera();
    }

    @Override
    public void peerVideoOff() {
        if (video_render != null) {
            video_render.peerVideoOff();
        }
    }

    @Override
    public void peerVideoOn() {
        if (video_render != null) {
            video_render.peerVideoOn();
        }
    }

    /**
     * The end-call button hangs up; tapping the root view hides the control view's keyboard.
     */
    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_endcall:
                closeActivity();
                break;
            case R.id.v_root:
                if (controlView != null) {
                    controlView.hideInputMethod();
                }
                break;

        }
    }

    @Override
    public void setAcceptedState(String state) {
        acceptedState = state;
    }

    /**
     * These flags show the window over the lock screen, dismiss the keyguard, keep the screen on
     * and wake it.
     */
    public final void dismissKeyguard() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * AVChat snapshot result: only the file path decides whether to upload, to the address from
     * the screenshot config under the current chatId.
     */
    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        presenter.uploadSnapshot(snapshotAddr, file, String.valueOf(callConfig.chatId));
    }

    /**
     * Kept for the control view created on join; with a pre-call view present it also plays the
     * waiting ring and disables the start button.
     */
    @Override
    public void onStartInfo(FastVideoStartInfo startInfo) {
        this.startInfo = startInfo;
        if (preView != null) {
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_WAITING);
            preView.setStartButton(Boolean.FALSE);

        }
    }

    /**
     * Runs at most once: isLeaving is set even when presenter is null, so later calls from release
     * or closeActivity return at once.
     */
    public final void leaveRoom(String accepted_state) {
        if (isLeaving) return;
        if (presenter != null) {
            presenter.hangUp(String.valueOf(callConfig.chatId), accepted_state);
            presenter.quitRoom(roomName);
        }

        isLeaving = true;

    }

    /**
     * Forces a fresh room check on the next token and re-enables starting.
     */
    @Override
    public void resetCallState() {

        isRoomReady = false;
        acceptedState = "1";
        if (preView != null) {
            preView.setStartButton(Boolean.TRUE);
        }
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtils2.showText(msg);
    }

    @Override
    public synchronized void onSessionDetached() {

    }

    /**
     * Leaves any current room, adopts the invite's caller, room and channel, and plays the
     * connected ring. One second later it joins through NERtc for version "2.0" or the AVChat room
     * otherwise.
     */
    @Override
    public void onInviteReceived(final FastVideoInviteMsg inviteMsg,final String version) {
        if (!TextUtils.isEmpty(roomName)) presenter.quitRoom(roomName);
        isAcceptedCall = true;
        callerInfo = inviteMsg.caller;
        roomName = inviteMsg.room_name;
        try {
            callConfig.chatId = Long.parseLong(inviteMsg.channelid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_CONNECTED);
        // The delayed task reads roomName when it runs, so it joins whatever room is stored at
        // that moment.
        fl_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("2.0".equals(version)){
                    presenter.stopAvChat();
                    initNertcEngine();

                }else {
                    presenter.joinRoom(roomName, cameraCapturer, true);
                }
            }
        }, 1000);

    }

    /**
     * "2.0" selects NERtc for snapshots, the video toggle and finish teardown; it is set from the
     * intent or by initNertcEngine.
     */
    public String callVersion = "1.0";
    /**
     * Created on the first NERtc remote join; being non-null is what makes later join events
     * return early.
     */
    public FastNertcView nertcView;

    public long nertcChannelId = 0L;

    public InitConfig initConfig;
    /**
     * Handed to the engine in initNertcEngine; only the join, leave, video start and stop,
     * disconnect, audio device and audio start handlers act.
     */
    public NERtcCallback nertcCallback = new NERtcCallbackEx() {

        // NERtc remote join, handled once: it creates the view and uses the same caller and callee
        // assignment as the AVChat onUserJoined. It also subscribes to the remote high-quality
        // video stream before the view starts the call.
        @Override
        public void onUserJoined(long uid) {
            String uidStr = String.valueOf(uid);
            if (nertcView == null) {
                nertcView = new FastNertcView(getMContext());
                video_content_ll.addView(nertcView);
                channelJoined = true;
                callConfig.startTime = System.currentTimeMillis() / 1000;

            } else {
                return;
            }
            if (callerInfo != null && uidStr.equals(callerInfo.userid)) {
                callConfig.calledId = callConfig.mUserInfo.realmGet$userid();
                callConfig.callId = callerInfo.userid;
                presenter.loadUserInfo(callConfig.callId);
                presenter.session(callConfig.callId, callConfig.calledId, String.valueOf(callConfig.chatId), "VIDEO");
            } else {
                callConfig.calledId = uidStr;
                callConfig.callId = callConfig.mUserInfo.realmGet$userid();
                presenter.loadUserInfo(callConfig.calledId);
            }
            callingNotifier.init(callConfig.calledId);
            NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
            nertcView.startCall(callConfig.callId, callConfig.calledId, isMale);
            NimCustomMsgManager.sendStreamStartNotification(callConfig.calledId, callConfig.callId,
                    String.valueOf(callConfig.chatId), "VIDEO");


        }

        // A nonzero result shows the code and finishes. On success, the AVChat renderer is
        // dropped, local video is enabled, chatId becomes the channel id, and the control view
        // with its beauty panel replaces the content.
        @Override
        public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
            if (result != 0) {
                ToastUtils2.showText("房间加入失败,错误码" + result);
                finish();
            } else {
                AVChatProfile.getInstance().setAVChatting(true);
                video_content_ll.removeAllViews();
                // With video_render null, the AVChat renderer calls in onPause, onResume and the
                // peer video methods are skipped.
                video_render = null;
                NERtcEx.getInstance().enableLocalVideo(true);

                // The NERtc channel id is kept in nertcChannelId for onJoinInfo and also becomes
                // chatId.
                nertcChannelId = channelId;

                callConfig.chatId = nertcChannelId;
                if (controlView == null) {
                    controlView = new FastVideoControlView(FastVideoActivity.this.getMContext());
                }
                controlView.setControlCallBack(FastVideoActivity.this);
                controlView.setCallBack(FastVideoActivity.this);
                controlView.setStartInfo(startInfo);
                fl_content.removeAllViews();
                fl_content.addView(controlView);
                initBeautyPanel();
                iv_cover.setVisibility(View.GONE);

                // Tells the control view which engine is active: 2 for NERtc, 1 otherwise.
                controlView.setCallVersion("2.0".equals(callVersion) ? 2 : 1);

            }
        }

        @Override
        public void onUserVideoStart(long uid, int maxProfile) {
            nertcView.peerVideoOn();
        }

        @Override
        public void onVirtualBackgroundSourceEnabled(boolean enabled, int reason) {

        }

        @Override
        public void onUserSubStreamVideoStart(long uid, int maxProfile) {

        }

        @Override
        public void onApiCallExecuted(String funcName, int resCode, String msg) {

        }

        @Override
        public void onFirstVideoFrameDecoded(long userId, int width, int height) {

        }

        @Override
        public void onFirstVideoFrameDecoded(NERtcVideoStreamType type, long userId, int width, int height) {

        }

        @Override
        public void onFirstVideoFrameRender(long userId, NERtcVideoStreamType type, int width, int height, long timestampMs) {

        }

        @Override
        public void onUserLeave(long uid, int reason) {
            // Any remote leave ends the call.
            closeActivity();
        }

        @Override
        public void onUserDataReceiveMessage(long uid, ByteBuffer message, long len) {

        }

        @Override
        public void onUserDataBufferedAmountChanged(long uid, long previousAmount) {

        }

        @Override
        public void onFirstVideoDataReceived(long uid) {

        }

        @Override
        public void onFirstVideoDataReceived(NERtcVideoStreamType type, long uid) {

        }

        @Override
        public void onUserVideoStop(long uid) {

            nertcView.peerVideoOff();
        }

        @Override
        public void onUserSubStreamVideoStop(long uid) {

        }

        @Override
        public void onDisconnect(int reason) {
            closeActivity();
        }

        @Override
        public void onFirstAudioDataReceived(long uid) {

        }

        @Override
        public void onFirstAudioFrameDecoded(long uid) {

        }

        // Forwards device types 1 to 3 unchanged to AVChatManager and maps any other value to 0.
        @Override
        public void onAudioDeviceChanged(int deviceType) {
            switch (deviceType) {
                case 1:
                    AVChatManager.getInstance().selectAudioDevice(1);
                    break;
                case 2:
                    AVChatManager.getInstance().selectAudioDevice(2);
                    break;
                case 3:
                    AVChatManager.getInstance().selectAudioDevice(3);
                    break;
                default:
                    AVChatManager.getInstance().selectAudioDevice(0);
            }
        }

        @Override
        public void onUserAudioStart(long uid) {
            // Remote audio is subscribed as soon as the peer starts sending it.
            NERtcEx.getInstance().subscribeRemoteAudioStream(uid, true);
        }


        @Override
        public void onUserSubStreamAudioStart(long uid) {


        }

        @Override
        public void onUserAudioStop(long uid) {
        }

        @Override
        public void onUserSubStreamAudioStop(long uid) {

        }

        // The overloads with extra info stay empty; join and leave are handled by the shorter
        // overloads above.
        @Override
        public void onUserJoined(long uid, NERtcUserJoinExtraInfo info) {

        }

        @Override
        public void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo info) {

        }

        // Left empty; finish calls leaveChannel and then release right away without waiting for
        // this event.
        @Override
        public void onLeaveChannel(int result) {

        }

        @Override
        public void onUpdatePermissionKey(String key, int error, int timout) {

        }

        @Override
        public void onAudioMixingTimestampUpdate(long timestampMs) {

        }

        @Override
        public void onLocalAudioFirstPacketSent(NERtcAudioStreamType audioStreamType) {

        }

        @Override
        public void onAudioEffectFinished(int effectId) {

        }

        @Override
        public void onAudioEffectTimestampUpdate(long id, long timestampMs) {

        }

        @Override
        public void onReconnectingStart() {

        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {

        }

        @Override
        public void onConnectionTypeChanged(int newConnectionType) {

        }

        @Override
        public void onReJoinChannel(int result, long channelId) {

        }

        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onWarning(int warnCode) {

        }

        @Override
        public void onLastmileQuality(int quality) {

        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {

        }

        @Override
        public void onLocalAudioVolumeIndication(int volume) {

        }

        @Override
        public void onLocalAudioVolumeIndication(int volume, boolean vadFlag) {

        }

        @Override
        public void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] volumes, int totalVolume) {

        }

        @Override
        public void onAudioMixingStateChanged(int reason) {

        }

        @Override
        public void onAudioRecording(int code, String filePath) {

        }

        @Override
        public void onLiveStreamState(String liveUrl, String taskId, int liveState) {

        }
        @Override
        public void onAudioDeviceStateChange(int deviceType, int deviceState) {

        }
        @Override
        public void onVideoDeviceStageChange(int cameraStatus) {

        }
        @Override
        public void onLocalVideoRenderSizeChanged(NERtcVideoStreamType streamType, int width, int height) {

        }




        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean isFallback, NERtcVideoStreamType streamType) {

        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(long uid, boolean isFallback, NERtcVideoStreamType streamType) {

        }

        @Override
        public void onUserSubStreamAudioMute(long uid, boolean muted) {

        }

        @Override
        public void onUserAudioMute(long uid, boolean muted) {

        }

        @Override
        public void onUserVideoMute(NERtcVideoStreamType streamType, long uid, boolean muted) {

        }

        @Override
        public void onUserVideoMute(long uid, boolean videoMuted) {

        }

        @Override
        public void onUserVideoProfileUpdate(long uid, int maxProfile) {

        }

        @Override
        public void onPermissionKeyWillExpire() {

        }

        @Override
        public void onMediaRightChange(boolean audio, boolean video) {

        }

        @Override
        public void onMediaRelayStatesChange(int state, String channelName) {

        }

        @Override
        public void onMediaRelayReceiveEvent(int event, int code, String channelName) {

        }

        @Override
        public void onCameraFocusChanged(Rect focusRect) {

        }

        @Override
        public void onCameraExposureChanged(Rect exposureRect) {

        }

        @Override
        public void onLocalVideoWatermarkState(NERtcVideoStreamType streamType, int state) {

        }

        @Override
        public void onClientRoleChange(int oldRole, int newRole) {

        }

        @Override
        public void onLabFeatureCallback(String key, Object values) {

        }

        @Override
        public void onUserDataStart(long uid) {

        }

        @Override
        public void onUserDataStop(long uid) {

        }

        @Override
        public void onUserDataStateChanged(long uid) {

        }

        @Override
        public void onRecvSEIMsg(long uid, String seiMsg) {

        }

        @Override
        public void onRemoteVideoSizeChanged(long utf8UserId, NERtcVideoStreamType videoSource, int width, int height) {

        }
    };


    /**
     * Switches to NERtc: reads the app key from manifest metadata, releases AVChat, initializes
     * the engine with nertcCallback and requests an RTC token for the own user id. startRtcJoin
     * receives a token and joins. Any failure shows a toast and closes.
     */
    public final void initNertcEngine() {
        if (isMale)
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.FAST_CONNECTED);
        try {
            ApplicationInfo appInfo = getMContext().getPackageManager()
                    .getApplicationInfo(getMContext().getPackageName(), PackageManager.GET_META_DATA);
            // A null result is turned into an exception so it reaches the failure branch.
            if (appInfo == null) throw new Exception();
            NimManager.releaseAvChat();
            // Set before engine init, so every later version check takes the NERtc branch.
            callVersion = "2.0";
            NERtcEx.getInstance().init(getApplicationContext(), appInfo.metaData.getString("com.netease.nim.appKey"), nertcCallback, null);
            presenter.requestRtcToken(callConfig.mUserInfo.realmGet$userid());
        } catch (Exception e) {
            ToastUtils2.showText("SDK初始化失败");
            closeActivity();
        }

    }

    /**
     * A missing roomName ends the call. Otherwise the channel is joined only after video
     * permission is granted; a denial just shows a toast and leaves the screen open. The beauty
     * frame callback is installed right away, whatever the permission outcome.
     */
    @Override
    public void startRtcJoin(final String token) {
        if (roomName == null) {
            closeActivity();
            ToastUtils2.showText("音视频加入失败,错误码405!");
            return;
        }
        PermissionUtils.requestVideoPermission((Activity) getMContext(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                // The own user id must parse as a long, because it is the NERtc user id.
                NERtcEx.getInstance().joinChannel(token, roomName, Long.parseLong(callConfig.mUserInfo.realmGet$userid()));
            }

            @Override
            public void onRequestFail(String permission) {
                ToastUtils2.showText(String.format("请同意%s，用于采集音视频数据进行视频通话", permission));
            }
        });


        NERtcEx.getInstance().setVideoCallback(new NERtcVideoCallback() {
            @Override
            public boolean onVideoCallback(NERtcVideoFrame nertcVideoFrame) {
                // Returning false leaves the frame as captured.
                if (beautyDisabled||!beautyEnabled){
                    return false;
                }

                switch (nertcVideoFrame.format) {
                    // NV21 格式数据使用此分支
                    case NV21: {
                        TiSDKManager.getInstance().renderPixels(nertcVideoFrame.data,
                                1,
                                nertcVideoFrame.width,
                                nertcVideoFrame.height,
                                TiRotation.CLOCKWISE_ROTATION_270,
                                true);
                        nertcVideoFrame.format = NERtcVideoFrame.Format.NV21;
                        return true;
                    }
                    // OES 纹理使用此分支
                    case TEXTURE_OES: {
                        // The returned texture replaces the frame's, and the format is switched to
                        // TEXTURE_RGB to match it.
                        nertcVideoFrame.textureId = TiSDKManager.getInstance().renderOESTexture(nertcVideoFrame.textureId,
                                nertcVideoFrame.height,
                                nertcVideoFrame.width,
                                TiRotation.CLOCKWISE_ROTATION_270,
                                true);

                        nertcVideoFrame.format = NERtcVideoFrame.Format.TEXTURE_RGB;

                        return true;
                    }

                    // I420 格式使用此分支
                    default: {
                        // Frames in any other format are treated as I420 and rendered in place.
                        TiSDKManager.getInstance().renderPixels(nertcVideoFrame.data,
                                5,
                                nertcVideoFrame.width,
                                nertcVideoFrame.height,
                                TiRotation.CLOCKWISE_ROTATION_270,
                                true);
                        nertcVideoFrame.format = NERtcVideoFrame.Format.I420;
                        return true;
                    }
                }
            }
        }, false);

    }

    /**
     * NERtc version of the scheduled snapshot: captures the local main stream and uploads the
     * bitmap under the current chatId.
     */
    public final void takeNertcSnapshot() {
        NERtcEx.getInstance().takeLocalSnapshot(NERtcVideoStreamType.kNERtcVideoStreamTypeMain, new NERtcTakeSnapshotCallback() {
            @Override
            public void onTakeSnapshotResult(int code, Bitmap bitmap) {
                // The callback can arrive after release, so nothing is uploaded once the call is
                // left.
                if (presenter == null || isLeaving) return;
                // A null bitmap is dropped without an upload.
                if (bitmap != null) {
                    presenter.uploadSnapshot(snapshotAddr, bitmap,
                            String.valueOf(callConfig.chatId));
                }

            }
        });
    }

    @Override
    public void onCallEstablished() {

    }
}

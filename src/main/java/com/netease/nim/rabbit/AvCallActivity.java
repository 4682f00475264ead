/*
 * Runs one audio or video call screen for both the caller and the callee, driven by callbacks from
 * AvCallPresenter. init reads the intent into an AvCallConfig, plays the ring or outgoing tone,
 * announces the scene and asks the presenter for the other user's profile. Once the profile
 * arrives, an incoming call first fetches session info, then both sides build a preview view, and
 * the first onUserJoin swaps that preview for a video or audio controller. The shared AvCallConfig
 * carries ids, chatId, timing and the established flag across all these steps. finish opens the
 * end-call screen for established calls, and onDestroy undoes the setup done in init.
 */
package com.netease.nim.rabbit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.demo.avchat.AVChatProfile;
import com.netease.nim.demo.avchat.AVChatSoundPlayer;
import com.netease.nim.demo.avchat.constant.CallStateEnum;
import com.netease.nim.demo.notification.NimNotification;
import com.netease.nim.rabbit.callback.AvCallControlCallback;
import com.netease.nim.rabbit.callback.AvPreCallback;
import com.netease.nim.rabbit.mvp.AvCallMvpView;
import com.netease.nim.rabbit.mvp.presenter.AvCallPresenter;
import com.netease.nim.rabbit.view.AudioCallControllerView;
import com.netease.nim.rabbit.view.AvCallGuardPreView;
import com.netease.nim.rabbit.view.AvCallPreView;
import com.netease.nim.rabbit.view.AvCallVideoPreView;
import com.netease.nim.rabbit.view.AvController;
import com.netease.nim.rabbit.view.BaseAvPreView;
import com.netease.nim.rabbit.view.BaseControllerView;
import com.netease.nim.rabbit.view.VideoCallControlView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.AvCountDownMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndCallTipsMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.EndcallMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneEnum;
import com.netease.nim.uikit.rabbit.custommsg.msg.SceneMsg;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.dalretec.apppublicmodule.AvCountDownDialog;
import com.dalretec.apppublicmodule.AvEndCallActivity;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.JoinInfo;

import app.core.model.data.bean.UserInfo2;
import lib.app.data.stats.AnalyticsManager;
import app.core.model.repo.UserManager;
import lib.app.tips.CallTipsManager;
import app.lib.base.AppContext;
import app.base.lib.util.RequestHelper;
import utils.StatusBarUtils;
import com.pingan.baselibs.utils.ToastUtil;

public class AvCallActivity extends BaseActivity implements AvPreCallback, AvCallMvpView, AvCallControlCallback {
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.fl_pre)
    public FrameLayout flPre;
    @BindView(R.id.tv_countdown)
    public TextView tvCountdown;
    @BindView(R.id.iv_charge)
    public ImageView ivCharge;
    @BindView(R.id.rl_countdown_tips)
    public RelativeLayout rl_countdown_tips;
    @BindView(R.id.tv_countdown_tips)
    public TextView tvCountdownTips;

    /**
     * Pre-call view chosen in initPreView; it is replaced by controllerView once a peer joins.
     */
    public BaseAvPreView avPreView;
    /**
     * Null until the first onUserJoin; several callbacks check it because events can arrive before
     * the call screen exists.
     */
    public BaseControllerView controllerView;
    /**
     * Created in initPreView for the peer's account, so notification calls made before that are
     * skipped by their null checks.
     */
    public NimNotification notifier;
    public AvCallConfig callConfig;
    public AvCallPresenter presenter;
    /**
     * Set by finish, so a closing activity posts no ongoing-call notification and stops forwarding
     * custom messages to the controller.
     */
    public boolean isDestroy = false;
    /**
     * Latest countdown message for this channel; dealCountDownTips decrements its times field once
     * per tick.
     */
    public EndCallTipsMsg callTipsMsg;
    /**
     * Ticks left to show the charge icon after the countdown reaches zero; each new countdown
     * message resets it to 3.
     */
    public int chargeTipsTime;
    /**
     * Set by the presenter; it makes closeSessions with result 0 or 2 show the invalid-channel
     * text instead of the call-finished text.
     */
    public boolean otherHangUp = false;
    @Override
    public int getContentViewId() {
        // Status bar and keyguard flags are set here, before the layout id is returned, so they
        // apply to the window as the content is created.
        isStatusBarTextBlack = false;
        StatusBarUtils.initStatusBar(this);
        dismissKeyguard();
        return com.netease.nim.demo.R.layout.activity_av_call;
    }

    // 解锁
    private void dismissKeyguard() {
        // These flags let an incoming call show over a locked device and keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        try {
            callConfig = new AvCallConfig();
            // Defaults to an outgoing call when the extra is absent.
            callConfig.isIncomingCall = getIntent().getBooleanExtra("KEY_IN_CALLING", false);
            // A call cancelled before this screen opened ends it at once; isCallEstablish is still
            // false, so finish opens no end screen.
            if (AVChatProfile.getInstance().isCancel()) {
                finish();
                return;
            }

            // Marks a call in progress; onDestroy clears it.
            AVChatProfile.getInstance().setAVChatting(true);
            if (callConfig.isIncomingCall) {
                // Incoming data comes from the SDK's AVChatData: the caller is the remote account
                // and the callee is the local one.
                parseIncomingIntent();
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            } else {
                // Outgoing calls get joinInfo from the intent, while incoming calls fetch it later
                // through presenter.session.
                callConfig.joinInfo = (JoinInfo) getIntent().getSerializableExtra("KEY_JOIN_INFO");
                parseOutgoingIntent();
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.OUT_CALL);
            }
            // ENTER_SCENE here pairs with QUIT_SCENE in onDestroy.
            sendSceneMsg(true);
            callConfig.mUserInfo = UserManager.getUser();
            presenter = new AvCallPresenter(this);
            presenter.registerNetCallObserver(true, callConfig.isIncomingCall);
            // The lookup targets the remote party, the caller for incoming calls and the callee
            // for outgoing ones; setup continues in getOtherUserSuccess or stops in
            // getOtherUserFailed.
            presenter.getOtherUserInfo(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void parseIncomingIntent() {
        AVChatData avChatData = (AVChatData) getIntent().getSerializableExtra("KEY_CALL_CONFIG");
        // callType stores the SDK AVChatType value, which is later compared with AVChatType.VIDEO
        // to choose views and scenes.
        callConfig.callType = avChatData.getChatType().getValue();
        callConfig.callId = avChatData.getAccount();
        callConfig.calledId = DemoCache.getAccount();
        callConfig.chatId = avChatData.getChatId();
        // chatId is also kept in AVChatProfile, as startCallSuccess does for outgoing calls.
        AVChatProfile.getInstance().setChatId(avChatData.getChatId());
    }

    private void parseOutgoingIntent() {
        callConfig.calledId = getIntent().getStringExtra("KEY_ACCOUNT");
        callConfig.callId = DemoCache.getAccount();
        // This is -1 when the extra is absent; view and scene choices then fall to audio, because
        // they only test for VIDEO.
        callConfig.callType = getIntent().getIntExtra("KEY_CALL_TYPE", -1);
    }

    private void initPreView() {
        // Both are required: joinInfo comes from the intent or getSessionSuccess, and
        // otherUserInfo comes from getOtherUserSuccess.
        if (callConfig.joinInfo == null || callConfig.otherUserInfo == null) {
            finish();
            return;
        }

        notifier = new NimNotification(this);
        notifier.init(callConfig.isIncomingCall ? callConfig.callId : callConfig.calledId);
        flPre.removeAllViews();

        Guardian guardian = callConfig.joinInfo.guardian;
        // A guardian of type 1 takes precedence over a push URL; with neither, the plain preview
        // is used.
        if (guardian != null && guardian.type == 1) {
            avPreView = new AvCallGuardPreView(this);
        } else if (!TextUtils.isEmpty(callConfig.joinInfo.pushUrl)) {
            avPreView = new AvCallVideoPreView(this);
        } else {
            avPreView = new AvCallPreView(this);
        }
        avPreView.setCallback(this);
        avPreView.setIncomingCall(callConfig.isIncomingCall);
        flPre.addView(avPreView);
        avPreView.setData(callConfig);
    }

    private void onCalling() {
        // Start time in whole seconds since the epoch.
        callConfig.startTime = System.currentTimeMillis() / 1000;
        if (callConfig.callType == AVChatType.VIDEO.getValue()) {
            controllerView = new VideoCallControlView(this);
        } else {
            controllerView = new AudioCallControllerView(this);
        }
        controllerView.setCallConfig(callConfig);
        controllerView.setControlCallback(this);
        flContent.addView(controllerView);
        // The preview is torn down only after the controller is in place; then its container is
        // emptied and hidden.
        avPreView.destroyView();
        flPre.removeAllViews();
        flPre.setVisibility(View.GONE);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void refuseInvite() {
        if (presenter != null) {
            // presenter is null if init failed before creating it, and rejecting still closes the
            // screen in that case.
            presenter.onHangUp(2, null, "reject", callConfig.chatId);
        }
        finish();
    }

    @Override
    public void acceptInvite() {
        // The permission callback is empty, so session verification below is requested without
        // waiting for the permission result.
        RequestHelper.checkPermissions(this, getString(R.string.live_video_target), () -> { });
        if (presenter != null) {
            // On success, sessionVerifySuccess sends the actual accept.
            presenter.sessionVerify(callConfig.callId, callConfig.calledId, String.valueOf(callConfig.chatId),callConfig.getStreamType());
        }
    }

    @Override
    public void cancelCall() {
        if (presenter != null) {
            presenter.onHangUp(20, null, "caller_hangup", callConfig.chatId);
        }
        finish();
    }

    @Override
    public void closeActivity() {
        // Unlike the other hang-up paths, this one passes the local user id; it is reached from
        // the countdown dialog and from low-balance handling.
        presenter.onHangUp(2, callConfig.mUserInfo.userid, "success", callConfig.chatId);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controllerView != null) {
            controllerView.onActivityResume();
        }
        AnalyticsManager.getInstance().setPage("av_team", null);
        // Returning to the foreground removes the ongoing-call notification that onStop posted.
        cancelCallingNotifier();
    }

    private void activeCallingNotifier() {
        if (notifier != null && !isDestroy) {
            notifier.activeCallingNotification(true, null);
        }
    }

    private void cancelCallingNotifier() {
        if (notifier != null) {
            notifier.activeCallingNotification(false, null);
        }
    }

    private void activeMissCallNotifier() {
        if (notifier != null) {
            notifier.activeMissCallNotification(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (controllerView != null) {
            controllerView.onActivityStop();
        }
        AnalyticsManager.getInstance().setPage("none", null);
        // Leaving the foreground posts an ongoing-call notification, unless finish has already
        // run.
        activeCallingNotifier();
    }

    @Override
    public void onDestroy() {
        try {
            // Teardown mirrors init: leave the scene, close the RTC session for the call type,
            // clear the chatting flag and unregister the observer. Exceptions are caught so
            // super.onDestroy still runs.
            sendSceneMsg(false);
            AvController.getInstance().closeRtc(callConfig.callType == AVChatType.VIDEO.getValue() ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
            AVChatProfile.getInstance().setAVChatting(false);
            PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_COMBO_GIFT);
            cancelCallingNotifier();
            // presenter is null if init stopped early, and observer removal is then skipped.
            if (presenter != null) {
                presenter.registerNetCallObserver(false, callConfig.isIncomingCall);
                presenter.detachView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void sendSceneMsg(boolean enter) {
        SceneMsg sceneMsg = new SceneMsg();
        // Any call type other than video is announced as the audio scene.
        sceneMsg.scene = (callConfig.callType == AVChatType.VIDEO.getValue() ? SceneEnum.VIDEO : SceneEnum.AUDIO).getValue();
        sceneMsg.cmd = enter ? "ENTER_SCENE" : "QUIT_SCENE";
        NimCustomMsgManager.sendSceneMessage(sceneMsg);

    }

    @Override
    public void peerVideoOff() {
        if (controllerView != null)
            controllerView.peerVideoOff();
    }

    @Override
    public void peerVideoOn() {
        if (controllerView != null)
            controllerView.peerVideoOn();
    }

    @Override
    public AvCallConfig getCallConfig() {
        // Never returns null; before the config exists, callers get a fresh empty instance that is
        // not kept.
        return callConfig == null ? new AvCallConfig() : callConfig;
    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void finish() {
        // Set before the end-screen decision, so later onStop and notification callbacks see the
        // activity as closing.
        isDestroy = true;
        // Only calls that reached the established state open the end-call screen; rejected,
        // cancelled or failed setups close without it.
        if (callConfig != null && callConfig.isCallEstablish) {
            AvEndCallActivity.start(this, callConfig);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void attention(String uid) {
        presenter.focus(uid);
    }

    @Override
    public void sessionVerifySuccess(JoinInfo joinInfo) {
        // The joinInfo argument is not stored; the accept uses the type and chatId already in the
        // config.
        presenter.acceptInvite(AVChatType.typeOfValue(callConfig.callType),callConfig.chatId);
    }

    @Override
    public void acceptInviteFailed(String error) {
        showTipsAndFinish(error);
    }

    @Override
    public void acceptSuccess() {
        // acceptSuccess, agreeCall and onCallEstablished all set the flag that makes finish show
        // the end-call screen.
        callConfig.isCallEstablish = true;
    }

    @Override
    public void agreeCall() {
        callConfig.isCallEstablish = true;
    }

    @Override
    public void callTimeout() {
        // A callee who never answered gets a missed-call notification and sends no hang-up, while
        // a caller whose call timed out reports a hang-up with reason timeout.
        if (callConfig.isIncomingCall) {
            activeMissCallNotifier();
        } else {
            presenter.onHangUp(19, null, "timeout", callConfig.chatId);
        }
        AVChatSoundPlayer.instance().stop();
        finish();
    }

    @Override
    public void countTime() {
        // callTime counts ticks of this callback; each tick also advances the countdown tips and
        // asks the presenter for a snapshot.
        callConfig.callTime++;
        dealCountDownTips();
        if (presenter != null)
            presenter.takeSnapShot();
    }

    @Override
    public void closeSessions(int res) {
        // Each known result code shows its own toast, and codes 0 and 2 share one chosen by
        // otherHangUp. Unknown codes show nothing, and the screen closes in every case.
        switch (res) {
            case 0:
            case 2:
                if (otherHangUp) {
                    Toast.makeText(this, com.netease.nim.demo.R.string.avchat_invalid_channel_id, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, com.netease.nim.demo.R.string.avchat_call_finish, Toast.LENGTH_LONG).show();
                }
                break;
            case 6:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_peer_busy, Toast.LENGTH_SHORT).show();
                break;
            case 4:
            case 8:
            case 10:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_net_error_then_quit, Toast.LENGTH_LONG).show();
                break;
            case 14:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_invalid_channel_id, Toast.LENGTH_LONG).show();
                break;
            case 12:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_local_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;

            case 13:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_peer_protocol_low_version, Toast.LENGTH_SHORT).show();
                break;
            case 21:
                Toast.makeText(this, com.netease.nim.demo.R.string.avchat_local_call_busy, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void startCallSuccess(AVChatData avChatData) {
        callConfig.chatId = avChatData.getChatId();
        AVChatProfile.getInstance().setChatId(avChatData.getChatId());
    }

    @Override
    public void startCallFailed(String error) {
        showTipsAndFinish(error);
    }

    @Override
    public void onCallEstablished() {
        callConfig.isCallEstablish = true;
        if (controllerView != null)
            controllerView.onCallEstablished();
    }

    @Override
    public void focusSuccess() {
        controllerView.focusSuccess();
    }

    @Override
    public void getDice() {
        presenter.getCallDice();
    }

    @Override
    public void getDiceSuccess(String code) {
        controllerView.sendDice(code);
    }

    @Override
    public void onNewNotification(BaseCustomMsg msg) {
        if (msg == null)
            return;
        if (msg instanceof AvCountDownMsg) {
            AvCountDownMsg avCountDownMsg = (AvCountDownMsg) msg;
            // Countdown dialogs for other channels are ignored; a dialog result of 1 hangs up.
            if (callConfig.chatId == avCountDownMsg.channelid) {
                AvCountDownDialog.show(this, avCountDownMsg.content, avCountDownMsg.time, avCountDownMsg.button, new BaseDialogFragment.DialogResultListener() {
                    @Override
                    public void onDialogResult(int requestCode, Intent data) {
                        if (requestCode == 1) {
                            closeActivity();
                        }
                    }
                });
            }
        } else if ("endcall".equals(msg.cmd)) {
            // The cmd string decides this cast. Code 501 shows the not-enough-gold tip and hangs
            // up, and any other code only toasts its text when present.
            EndcallMsg endcallMsg = (EndcallMsg) msg;
            if(endcallMsg.code == 501){
                CallTipsManager.getInstance().show(AppContext.get().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
                closeActivity();
            } else if (!TextUtils.isEmpty(endcallMsg.msg))
                ToastUtil.show(endcallMsg.msg);
        } else if ("call_count_down".equals(msg.cmd)) {
            EndCallTipsMsg endCallMsg = (EndCallTipsMsg) msg;
            // Only countdown messages for this channel start the tips banner.
            if(callConfig.chatId == endCallMsg.channelid)
                showCountDownTips(endCallMsg);
        } else if (controllerView != null && !isDestroy)
            controllerView.onNewNotification(msg);
    }

    private void showCountDownTips(EndCallTipsMsg msg) {
        this.callTipsMsg = msg;
        // Each new countdown message restarts the 3-tick charge-icon phase.
        chargeTipsTime = 3;
        // A countdown of zero means no time is left, so the low-gold tip shows and the call hangs
        // up at once.
        if(msg.times == 0){
            CallTipsManager.getInstance().show(AppContext.get().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
            closeActivity();
            return;
        }
        tvCountdown.setText(String.valueOf(msg.times));
        tvCountdownTips.setText(String.valueOf(msg.tips));
        rl_countdown_tips.setVisibility(View.VISIBLE);
    }

    /**
     * Called once per countTime tick. With times 2 and status "1", the ticks show 1 and then 0;
     * the next three ticks show the charge icon with tips_two, and the tick after that hides the
     * banner. With any other status, the tick after reaching 0 shows the low-gold tip and hangs
     * up.
     */
    private void dealCountDownTips() {
        if(callTipsMsg == null)
            return;
        if(callTipsMsg.times > 0){
            callTipsMsg.times--;
            tvCountdown.setText(String.valueOf(callTipsMsg.times));
            tvCountdown.setVisibility(View.VISIBLE);
        }else if("1".equals(callTipsMsg.status)){
            if(chargeTipsTime > 0){
                chargeTipsTime--;
                tvCountdown.setVisibility(View.GONE);
                ivCharge.setVisibility(View.VISIBLE);
                tvCountdownTips.setText(callTipsMsg.tips_two);
            }else if(rl_countdown_tips.getVisibility() == View.VISIBLE){
                ivCharge.setVisibility(View.GONE);
                rl_countdown_tips.setVisibility(View.GONE);
            }
        } else {
            CallTipsManager.getInstance().show(AppContext.get().getString(com.netease.nim.demo.R.string.gold_not_enough), null, "call");
            closeActivity();
        }
    }

    @Override
    public void setOtherHangUp(boolean hungUp) {
        otherHangUp = hungUp;
    }

    @Override
    public void getOtherUserSuccess(UserInfo2 userInfo) {
        callConfig.otherUserInfo = userInfo;
        // Incoming calls wait for session info, and initPreView then runs in getSessionSuccess;
        // outgoing calls dial and show the preview right away.
        if (callConfig.isIncomingCall) {
            presenter.session(callConfig.callId, callConfig.calledId, String.valueOf(callConfig.chatId),callConfig.getStreamType());
        } else {
            presenter.startCall(callConfig.calledId, AVChatType.typeOfValue(callConfig.callType));
            initPreView();
        }
    }

    @Override
    public void getSessionFailed(String error) {
        showTipsAndFinish(error);
    }

    @Override
    public void getSessionSuccess(JoinInfo joinInfo) {
        callConfig.joinInfo = joinInfo;
        initPreView();
    }

    @Override
    public void getOtherUserFailed(String error) {
        showTipsAndFinish(error);
    }

    private void showTipsAndFinish(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onUserJoin(String key) {
        // The first join builds the call controller and drops the preview; later joins only
        // forward the key.
        if (controllerView == null)
            onCalling();
        controllerView.onUserJoin(key);
    }
}

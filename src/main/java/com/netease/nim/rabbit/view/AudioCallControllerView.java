/*
 * Drives the on-screen controls of an audio call. setCallConfig fills in the other user's profile,
 * guard state and price. A chronometer started in onUserJoin ticks to recompute spend and points,
 * and to rotate a guard panel with an intimacy panel. Clicks handle speaker, mute, text messages,
 * gifts and hang-up, and onNewNotification sends incoming custom messages to a bottom list and to
 * global animations. Gift combos share state between giftShopListener, the shared CountDownTimer
 * and the combo button: the shop's dismissal shows the button, each tap resends the last gift, and
 * the countdown's end or reopening the shop sends a combo-end message and clears it.
 */
package com.netease.nim.rabbit.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.demo.R;
import com.netease.nim.demo.avchat.AvChatMsgAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.rabbit.AvCallConfig;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.GlobalAnimView;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.BarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftBarrageMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateShellMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.UpdateguardscoreMsg;
import com.netease.nim.uikit.rabbit.guard.GuardUtils;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dalretec.modellib.data.model.BarrageInfo;
import com.dalretec.modellib.data.model.ChatShellInfo;
import com.dalretec.modellib.data.model.Guardian;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.JoinInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;

import com.pingan.baselibs.utils.CountDownTimer;
import core.base.lib.utils.ClickUtil;
import display.DensityUtil;
import lib.common.base.util.SoftKeyBoardUtil;
import core.base.lib.util.ViewAnimUtils;
import image.ImageLoader;
import lib.app.tips.CallTipsManager;
import lib.app.core.router.AppRouter;
import lib.app.core.router.AppRouterManager;
import com.dalretec.modellib.manager.AccountStore;
import com.dalretec.modellib.data.model.Account;
import app.core.model.data.bean.UserInfo2;

import java.util.Arrays;
import java.util.List;

/**
 * 音频通话
 */
public class AudioCallControllerView extends BaseControllerView implements CountDownTimer.CountDownListener,
        Chronometer.OnChronometerTickListener, VideoCallSurfaceView.DefTouch, SoftKeyBoardUtil.OnSoftKeyBoardListener {
    /**
     * Only notifications whose cmd is in this list are appended to the bottom message list; other
     * notifications can still trigger animations or panel updates through the type dispatch in
     * onNewNotification.
     */
    public List<String> showMsgType = Arrays.asList("live_notice", "videotext", "gift");

    @BindView(R.id.group_avchat_audioMode_hasVideo_background)
    public ImageView bgHead;
    @BindView(R.id.tv_tuhao_level)
    public TextView tvTuhaoLabel;
    @BindView(R.id.tv_nick_avChat_audio)
    public TextView tvNickname;
    @BindView(R.id.miss_video_time_out_time)
    public Chronometer avchatVideoTime;
    @BindView(R.id.ll_charm)
    public LinearLayout charmLayout;
    @BindView(R.id.tv_charm_level)
    public TextView tvCharm;
    @BindView(R.id.tv_jifen)
    public TextView tvJifen;
    @BindView(R.id.iv_guard_level_label)
    public ImageView ivLevelLabel;
    @BindView(R.id.v_glob_anim)
    public GlobalAnimView vGlobAnim;
    @BindView(R.id.ll_guard)
    public LinearLayout llGuard;
    @BindView(R.id.tv_guard)
    public TextView tvGuard;
    @BindView(R.id.iv_guard)
    public ImageView ivGuard;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.ll_intimacy)
    public LinearLayout llIntimacy;
    @BindView(R.id.ll_shell)
    public LinearLayout llShell;
    @BindView(R.id.iv_shell)
    public ImageView ivShell;
    @BindView(R.id.tv_shell)
    public TextView tvShell;
    @BindView(R.id.ll_level_label)
    public LinearLayout llLevelLabel;
    @BindView(R.id.ll_flag_label)
    public LinearLayout flagLabelLayout;
    @BindView(R.id.ll_label)
    public LinearLayout llLabel;
    @BindView(R.id.iv_intimacy_level_label)
    public ImageView ivIntimacy;
    @BindView(R.id.function_bar)
    public RelativeLayout functionBar;
    @BindView(R.id.ll_input)
    public LinearLayout inputBar;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.btn_speaker)
    public ImageView btnSpeaker;
    @BindView(R.id.btn_mute)
    public ImageView btnMute;
    @BindView(R.id.btn_combo)
    public View btn_combo;
    @BindView(R.id.v_intimacy_desc)
    public TextView tvIntimacyDesc;
    @BindView(R.id.rv_msg)
    public RecyclerView rvMsg;
    @BindView(R.id.tv_avChat_peopleName)
    public HeadImageView ivHead;
    @BindView(R.id.iv_gift)
    public ImageView giftIv;
    @BindView(R.id.count_down_tv)
    public TextView timeTv;

    public SoftKeyBoardUtil softKeyBoardUtil;

    public AvChatMsgAdapter chatMsgAdapter;
    /**
     * Running combo count for lastComboGift: copied from multi_amount when the combo button
     * appears, raised by one per combo tap, and reset to 1 when the combo ends.
     */
    public int combo;
    public Guardian guardian;//守护信息
    /**
     * 0 shows the guard panel and 1 shows the intimacy panel; the carousel and the expired-guard
     * path in onChronometerTick switch it.
     */
    public int showType = 0;//守护和亲密度显示内容
    /**
     * Starts at zero; each guard-panel refresh subtracts the interval it is given, and the result
     * is shown through TimeUtil.secToTime.
     */
    public long freeCall = 0L;//免费通话时间
    /**
     * Counts chronometer ticks since the carousel last switched panels; it is reset to 0 on each
     * switch.
     */
    public int tempInterval = 0;//轮播间隔
    /**
     * True only when joinInfo carries a guardian whose status is 1.
     */
    public boolean isGuard = false;

    public boolean muteAudio = false;
    public boolean muteSpeaker = false;
    /**
     * Holds the per-minute price after setCallConfig; from the first tick on, it holds the total
     * spent so far. The gift shop reads it through giftShopListener.getSpend.
     */
    public int spend;
    /**
     * Gift that a combo tap resends; null means no combo is running, and the combo button then
     * stays hidden.
     */
    public GiftChatMsg lastComboGift;

    public AudioCallControllerView(@NonNull Context context) {
        super(context);
    }

    public AudioCallControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioCallControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_audio_call_control;
    }

    @Override
    public void init() {
        super.init();
        // Reads the SDK's current mute state so the button matches it. The speaker is forced on
        // next, which is why muteSpeaker is set to false rather than read back.
        muteAudio = AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().setSpeaker(true);
        muteSpeaker = false;

        //设置声音
        AVChatManager.getInstance().selectAudioDevice(0);
        // A selected button means the flag is set; onClick flips flag and selection together so
        // they stay matched.
        btnSpeaker.setSelected(muteSpeaker);
        btnMute.setSelected(muteAudio);

        //设置RecylerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvMsg.setLayoutManager(layoutManager);
        chatMsgAdapter = new AvChatMsgAdapter(getContext());
        rvMsg.setAdapter(chatMsgAdapter);

        vGlobAnim.initShellAnim();

        // Assumes the view's context is an Activity; any other context makes this cast throw
        // ClassCastException.
        softKeyBoardUtil = new SoftKeyBoardUtil((Activity) getContext());
        softKeyBoardUtil.setOnSoftKeyBoardListener(this);
    }

    @Override
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input field's window token, so this works only while etInput is attached; flag
        // 0 requests no extra hide behaviour.
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onActivityResume() {
        // Repeats the shell-animation setup from init whenever the host activity resumes.
        if (vGlobAnim != null) {
            vGlobAnim.initShellAnim();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the chronometer so no more ticks arrive. It then unregisters from the keyboard
        // helper and the shared CountDownTimer singleton, which would otherwise keep calling this
        // detached view. controlCallback is cleared so later events cannot reach the host.
        super.onDetachedFromWindow();

        if (avchatVideoTime != null) {
            avchatVideoTime.stop();
        }

        if (softKeyBoardUtil != null) {
            softKeyBoardUtil.setOnSoftKeyBoardListener(null);
        }
        CountDownTimer.getInstance().removeListener(this);

        controlCallback = null;
    }

    @Override
    public void setCallConfig(AvCallConfig callConfig) {
        super.setCallConfig(callConfig);

        // A null config leaves every view as it is.
        if (callConfig == null) return;

        UserInfo2 userInfo = callConfig.otherUserInfo;
        JoinInfo joinInfo = callConfig.joinInfo;
        if (joinInfo != null) {
            // spend starts as the per-minute price; onChronometerTick replaces it with the
            // accumulated total.
            spend = joinInfo.price;//每分钟消费价格
            guardian = joinInfo.guardian;
            isGuard = guardian != null && guardian.status == 1;

            if (guardian != null) {
                // The shell badge is set from the guardian only when one is present; it is hidden
                // otherwise only if updateShell is later called with no icon.
                updateShell(guardian.shellInfo);
            }
        }

        // otherUserInfo must be non-null here; only charm and tuhaoLevel are treated as optional.
        tvNickname.setText(userInfo.nickname);
        if (userInfo.charm != null) {
            tvCharm.setText(getContext().getString(R.string.format_level, userInfo.charm.level));
            charmLayout.setVisibility(View.VISIBLE);
        }

        if (userInfo.tuhaoLevel != null) {
            tvTuhaoLabel.setVisibility(View.VISIBLE);
            // A guarding user sees the level as a bare number beside a label image, and only when
            // labelUrl is non-empty. Otherwise the level is shown through the format_level string.
            if (isGuard) {
                if (!TextUtils.isEmpty(userInfo.tuhaoLevel.labelUrl)) {
                    ImageLoader.load(userInfo.tuhaoLevel.labelUrl, ivLevelLabel);
                    tvTuhaoLabel.setText(String.valueOf(userInfo.tuhaoLevel.level));
                    llLevelLabel.setVisibility(View.VISIBLE);
                }
            } else {
                tvTuhaoLabel.setText(getContext().getString(
                        R.string.format_level, userInfo.tuhaoLevel.level));
            }
        }

        tvGuard.setVisibility(isGuard ? View.VISIBLE : View.GONE);
        //头像背景
        ImageLoader.load(userInfo.avatar, bgHead, new imaging.transform.bitmap.effect.BackgroundTransformation());
        // The same avatar is loaded twice: blurred into the background by the transformation, then
        // plainly into the head image.
        ImageLoader.load(userInfo.avatar, ivHead);
    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onUserJoin(String account) {
        // Restarting resets the base, so duration, spend and points are measured from when the
        // other party joined.
        if (avchatVideoTime == null) return;
        avchatVideoTime.setOnChronometerTickListener(this);
        avchatVideoTime.setBase(SystemClock.elapsedRealtime());
        avchatVideoTime.start();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Milliseconds since the other user joined. steps is the number of whole 6-second blocks;
        // for example, 45 000 ms gives 7.
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        int steps = (int) (time / 6000);

        if (callConfig != null) {
            //消费
            if (callConfig.joinInfo != null) {
                // time / 60 is integer division, and dividing by 1000.0 and taking the ceiling
                // gives minutes started. For 45 000 ms: 750, then 0.75, rounded up to 1, so spend
                // is one price. For 61 000 ms: 1016, then 1.016, rounded up to 2. At 0 ms the
                // spend is 0.
                spend = callConfig.joinInfo.price
                        * (int) Math.ceil(Math.ceil(time / 60) / 1000.0);
            }

            //结束通话增加积分
            int score = steps * callConfig.mUserInfo.scoreRate / 10;
            // score is steps times mUserInfo.scoreRate over 10 in integer math; for example, 7
            // steps at rate 3 gives 21 / 10 = 2. The text changes only once the result is
            // positive, and mUserInfo must be non-null.
            if (score > 0) {
                tvJifen.setText(getContext()
                        .getString(R.string.format_jifen, String.valueOf(score)));
            }
        }

        if (controlCallback != null) {
            // The host is told once per tick.
            controlCallback.countTime();
        }

        //亲密度守护轮播
        tempInterval = tempInterval + 1;

        // With an active guard that has time left, panels rotate. When the guard's remainTime has
        // run out, the intimacy panel is forced with no animation on every tick. Without a guard
        // the carousel still runs, and the guard panel shows the non-guard icon.
        if (guardian != null && isGuard) {
            if (guardian.remainTime > 0) {
                //守护亲密度轮播
                setGuardIntimacyCarousel();
            } else {//守护失效 显示亲密度
                showType = 1;
                refreshGuardView(tempInterval, false);
            }
        } else {
            setGuardIntimacyCarousel();
        }
    }

    @Override
    public void focusSuccess() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void sendDice(String points) {

    }

    @OnClick({R.id.btn_msg, R.id.btn_gift, R.id.btn_speaker, R.id.btn_mute, R.id.btn_send, R.id.btn_endcall,
            R.id.btn_combo, R.id.ll_guard})
    public void onClick(View v) {
        // The combo button is handled before the fast-click check, so every rapid tap sends a
        // gift; all other buttons are debounced by ClickUtil.
        int id = v.getId();
        if (id == R.id.btn_combo) {
            sendGift();
            return;
        }

        if (ClickUtil.isFastClick()) return;

        if (id == R.id.btn_msg) {
            showMsgInput();
        } else if (id == R.id.btn_speaker) {
            // Only the local flag and button state are flipped here; AvController toggles the real
            // device. They agree because init forces the speaker on with the flag false.
            muteSpeaker = !muteSpeaker;
            btnSpeaker.setSelected(muteSpeaker);
            AvController.getInstance().toggleSpeaker();
        } else if (id == R.id.btn_mute) {
            muteAudio = !muteAudio;
            btnMute.setSelected(muteAudio);
            AvController.getInstance().toggleMute();
        } else if (id == R.id.btn_gift) {
            // Opens the gift shop, passing lastComboGift before it is cleared. Opening it ends any
            // running combo: the view leaves the countdown, and the GONE call sends a combo-end
            // message and nulls lastComboGift.
            SessionCustomization sessionCustomization = SessionHelper.getAvChatCustomization();
            if (sessionCustomization != null) {
                SessionCustomization.GiftButtonClickListener clickListener = sessionCustomization
                        .onSendGiftButtonClickListener;

                if (clickListener != null) {
                    clickListener.onClick(getContext(), callConfig.otherUserInfo.userid, lastComboGift,
                            MsgUserInfo.from(callConfig.otherUserInfo), giftShopListener);
                    CountDownTimer.getInstance().removeListener(this);
                    setComboBtnVisibility(View.GONE);
                }
            }
        } else if (id == R.id.btn_send) {
            String s = etInput.getText().toString();
            // Only an empty string is rejected; whitespace-only text is sent. The text is shown
            // locally and cleared only when both user infos are present.
            if (!"".equals(s)) {
                if (callConfig != null && callConfig.otherUserInfo != null && callConfig.mUserInfo != null) {
                    BaseCustomMsg msg = NimCustomMsgManager.sendVideoTextMessage(callConfig.otherUserInfo.userid, s,
                            callConfig.mUserInfo);
                    addMsgData(msg);
                    etInput.getText().clear();
                }
            }
        } else if (id == R.id.btn_endcall) {
            if (controlCallback != null) {
                controlCallback.closeActivity();
            }
        } else if (id == R.id.ll_guard) {
            // Tapping the guard panel asks for guard conditions only when not already guarding.
            if (!isGuard && callConfig.otherUserInfo != null) {
                GuardUtils.requestGuardCondition((Activity) getContext(), callConfig.otherUserInfo.userid);
            }
        }
    }

    @Override
    public void keyBoardShow(int height) {
        // Lifts the input bar by the keyboard height, and lifts the message list a further 50dp so
        // its last rows stay above the bar.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) inputBar.getLayoutParams();
        marginLayoutParams.bottomMargin = height;
        inputBar.setLayoutParams(marginLayoutParams);

        ViewGroup.MarginLayoutParams msgLayoutParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        msgLayoutParams.bottomMargin = height + DensityUtil.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(msgLayoutParams);
    }

    @Override
    public void keyBoardHide(int height) {
        // Returns to the button bar and restores the list's 50dp margin; the input bar's lifted
        // margin is left as is while hidden.
        inputBar.setVisibility(View.GONE);
        functionBar.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams msgLayoutParams = (ViewGroup.MarginLayoutParams) rvMsg.getLayoutParams();
        msgLayoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 50.0F);
        rvMsg.setLayoutParams(msgLayoutParams);
    }

    @Override
    public void onCountDownTicks(long time) {
        // Shows the remaining combo countdown supplied by the shared timer.
        timeTv.setText(String.valueOf(time));
    }

    @Override
    public void onCountDownFinish() {
        // Ending the countdown closes the combo: the GONE branch sends the combo-end message and
        // clears the gift.
        setComboBtnVisibility(View.GONE);
    }

    private void showMsgInput() {
        // The keyboard helper's keyBoardShow callback then moves the bar and list above the
        // keyboard.
        etInput.requestFocus();
        inputBar.setVisibility(View.VISIBLE);
        functionBar.setVisibility(View.GONE);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);//显示输入法
    }

    /**
     * 亲密度轮播
     */
    private void setGuardIntimacyCarousel() {

        // The guard panel stays for 30 ticks and the intimacy panel for 15. Each guard tick calls
        // refreshGuardView with 1, lowering freeCall by one. On tick 30, showType flips before the
        // refresh, so that same call animates to intimacy. On intimacy tick 15 it flips back, and
        // the refresh subtracts 15 to cover the ticks spent away.
        if (showType == 0) {
            if (tempInterval == 3 * 10) {
                showType = 1;
                tempInterval = 0;
            }

            refreshGuardView(1, true);

        } else {
            if (tempInterval == 15) {
                showType = 0;
                refreshGuardView(tempInterval, true);
                tempInterval = 0;
            }
        }
    }

    private void refreshGuardView(int interval, boolean isChange) {

        //显示亲密度和守护信息
        if (showType == 0) {
            // The icon follows isGuard; the remaining-time text is visible only while guarding.
            ivGuard.setImageResource(isGuard ? R.drawable.avchat_guard : R.drawable.avchat_guard_n);
            tvDesc.setVisibility(isGuard ? View.VISIBLE : View.GONE);

            // For example, freeCall 600 with interval 15 becomes 585, then formatted by secToTime.
            freeCall = freeCall - interval;
            tvDesc.setText(String.valueOf(TimeUtil.secToTime((int) freeCall)));

            // Switching happens only while the guard panel is hidden, so later guard ticks do not
            // rerun the transition.
            if (llGuard.getVisibility() == View.GONE) {
                if (isChange) {
                    ViewAnimUtils.transition(llIntimacy, llGuard, 100L);
                } else {
                    if (llGuard.getVisibility() == View.GONE) llGuard.setVisibility(View.VISIBLE);
                    if (llIntimacy.getVisibility() == View.VISIBLE) llIntimacy.setVisibility(View.GONE);
                }
            }
        } else {
            if (guardian != null) {
                // The intimacy panel shows guardian.score; updateGuardScore keeps it current.
                tvIntimacyDesc.setText(String.valueOf(guardian.score));
            }

            if (isChange) {
                ViewAnimUtils.transition(llGuard, llIntimacy, 100L);
            } else {
                if (llGuard.getVisibility() == View.VISIBLE) llGuard.setVisibility(View.GONE);
                if (llIntimacy.getVisibility() == View.GONE) llIntimacy.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNewNotification(BaseCustomMsg noti) {
        if (noti == null) return;
        // List insertion and the type dispatch below are independent, so one notification can both
        // enter the list and play an animation.
        if (showMsgType.contains(noti.cmd)) {
            //显示底部信息
            addMsgData(noti);
        }

        if (noti instanceof GiftChatMsg) {
            showGiftMsgAnim((GiftChatMsg) noti);
        } else if (noti instanceof GiftPrizeMsg) {
            addGiftPrizeMsg((GiftPrizeMsg) noti);
        } else if (noti instanceof GiftBarrageMsg) {
            GiftBarrageMsg msg = (GiftBarrageMsg) noti;
            addBarrageModel(msg.barrage);
        } else if (noti instanceof BarrageMsg) {
            BarrageMsg msg = (BarrageMsg) noti;
            addBarrageModel(msg.barrage);
        } else if (noti instanceof UpdateguardscoreMsg) {
            UpdateguardscoreMsg msg = (UpdateguardscoreMsg) noti;
            updateGuardScore(msg.guardscore);
        } else if (noti instanceof UpdateShellMsg) {
            UpdateShellMsg msg = (UpdateShellMsg) noti;
            updateShell(msg.shellInfo);
        }
    }

    /**
     * Receives gift-shop callbacks. A sent gift becomes lastComboGift, then enters the list and
     * animates. When the shop is dismissed, the view joins the countdown and shows the combo
     * button for that gift.
     */
    public GiftShopListener giftShopListener = new GiftShopListener() {
        @Override
        public int getSpend() {
            Log.e("GiftShopListener spend", spend + "");
            return spend;
        }

        @Override
        public void onSendGiftMsg(GiftChatMsg giftChatMsg) {
            //增加本地礼物显示
            if (giftChatMsg == null) return;
            lastComboGift = giftChatMsg;
            addMsgData(giftChatMsg);//show chatUI
            showGiftMsgAnim(lastComboGift);//gift anim
        }

        @Override
        public void onGiftDismiss(GiftChatMsg giftChatMsg) {
            CountDownTimer.getInstance().addListener(AudioCallControllerView.this);
            lastComboGift = giftChatMsg;
            setComboBtnVisibility(View.VISIBLE);
        }
    };

    /**
     * 显示全局礼物动画
     */
    private void showGiftMsgAnim(GiftChatMsg msg) {
        if (vGlobAnim != null) {
            vGlobAnim.showGiftAnim(msg);
        }
    }

    private void setComboBtnVisibility(int visibility) {
        // VISIBLE loads the combo count and the gift icon. Any other value ends the combo: it
        // sends the end message, clears the gift and resets combo to 1. With no gift the button is
        // just hidden and nothing is sent.
        if (lastComboGift == null) {
            btn_combo.setVisibility(View.GONE);
        } else {
            if (visibility == View.VISIBLE) {
                combo = lastComboGift.multi_amount;
                //load iv
                ImageLoader.load(lastComboGift.info.gift.icon, giftIv);
            } else {
                NimCustomMsgManager.sendComboEndMsg(lastComboGift);
                lastComboGift = null;
                combo = 1;
            }

            btn_combo.setVisibility(visibility);
        }
    }

    /**
     * 自己发送礼物
     */
    private void sendGift() {
        // Gold is checked against the locally stored account; when short, a tip is shown and
        // nothing is sent.
        if (lastComboGift == null) return;
        //金币不足
        Account info = AccountStore.get();
        if (info.gold < lastComboGift.info.gift.price) {
            CallTipsManager.getInstance()
                    .show(getContext().getString(com.dalretec.apppublicmodule.R.string.gold_not_enough),
                            "sendgift", "call");
            return;
        }

        // Gold is deducted and saved locally before sending. combo then rises, for example from 1
        // to 2, and becomes the gift's multi_amount.
        info.gold = info.gold - lastComboGift.info.gift.price;
        AccountStore.save(info);

        combo = combo + 1;
        lastComboGift.multi_amount = combo;

        //增加打赏连击message
        NimCustomMsgManager.sendGiftMsg(lastComboGift, "call", SessionTypeEnum.P2P);
        // Restarting the shared countdown extends the combo window after each tap.
        CountDownTimer.getInstance().start();
        addMsgData(lastComboGift);//show chatUI
        showGiftMsgAnim(lastComboGift);
    }


    private void addMsgData(BaseCustomMsg msg) {
        if (chatMsgAdapter == null) return;
        chatMsgAdapter.addData(msg);

        // Auto-scrolling starts only once the list holds more than 4 items; the fifth item scrolls
        // to position 4.
        if (chatMsgAdapter.getItemCount() > 4)
            rvMsg.scrollToPosition(chatMsgAdapter.getItemCount() - 1);

    }

    /**
     * 添加全局礼物
     */
    private void addGiftPrizeMsg(GiftPrizeMsg giftMsg) {
        if (vGlobAnim != null) {
            vGlobAnim.addGiftPrizeAnim(giftMsg);
        }
    }

    /**
     * 添加弹幕
     */
    private void addBarrageModel(BarrageInfo barrageInfo) {
        if (vGlobAnim != null) {
            vGlobAnim.addBarrageAnim(barrageInfo);
        }
    }

    /**
     * 更新守护信息
     */
    private void updateGuardScore(int guardScore) {
        // Ignored when no guardian exists; the intimacy text is updated straight away.
        if (guardian != null) {
            guardian.score = guardScore;
            tvIntimacyDesc.setText(String.valueOf(guardian.score));
        }
    }

    private void updateShell(ChatShellInfo shellInfo) {
        // Exits quietly while views are not yet bound.
        if (llShell == null) return;

        if (shellInfo != null && shellInfo.icon != null) {
            llShell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter appRouter = AppRouterManager.getInstance();
                    if (appRouter != null) {
                        // The badge opens shellInfo.link through the app router when one is
                        // registered.
                        appRouter.openUrl((Activity) getContext(), shellInfo.link);
                    }
                }
            });

            tvShell.setText(shellInfo.text);
            IconInfo iconInfo = shellInfo.icon;
            ViewGroup.LayoutParams lp = ivShell.getLayoutParams();
            // Scales width to keep the icon's aspect ratio at 14dp height, multiplying before
            // dividing. A 60x20 icon with 14dp = 42px gives 60 * 42 / 20 = 126px. iconInfo.height
            // must be non-zero.
            lp.width = iconInfo.width * DensityUtil.dp2px(14.0F) / iconInfo.height;
            lp.height = DensityUtil.dp2px(14.0F);
            ivShell.setLayoutParams(lp);

            ImageLoader.load(iconInfo.url, ivShell);
            llShell.setVisibility(View.VISIBLE);
        } else {
            // A missing shell or icon hides the badge.
            llShell.setVisibility(View.GONE);
        }
    }
}

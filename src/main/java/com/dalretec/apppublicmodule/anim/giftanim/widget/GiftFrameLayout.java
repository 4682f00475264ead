/*
 * One slot in a gift container that shows a combo gift and counts its combo up step by step.
 * bindGift fills the texts and queues the gift's reward, show makes the slot visible and loads the
 * images, and attachAnimator stores the GiftAnimator that drives the motion. showCount is the
 * combo shown so far and totalCount is the target, which addReward can raise. startTimers either
 * fires a tick at once or schedules a hide after DISPLAY_DURATION plus a 300 ms ticker. Each tick
 * in handleMessage advances showCount, plays a combo step with its reward, and stops every timer,
 * so startTimers must be called again. When the hide fires, the slot is ended and the
 * AnimationListener is told.
 */
package com.dalretec.apppublicmodule.anim.giftanim.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pingan.baselibs.utils.ScreenUtil;
import com.pingan.baselibs.utils.image.AvatarTransform;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.anim.giftanim.GiftAnimator;
import com.dalretec.modellib.data.model.gift.GiftInfo2;
import com.dalretec.modellib.data.model.gift.GiftReward;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 礼物view
 */
public class GiftFrameLayout extends FrameLayout implements Handler.Callback {
    private final static String TAG = "GiftFrameLayout";
    /**
     * Milliseconds the slot stays up once the shown count has caught up with the total, before
     * HideTask runs.
     */
    public static final int DISPLAY_DURATION = 3000;
    /**
     * Message what
     */
    private static final int MSG_TICK = 1002;
    /**
     * Tick Interval
     */
    private static final int TICK_INTERVAL = 300;

    private LayoutInflater mInflater;
    private View rootView;
    /**
     * 礼物信息view
     */
    private RelativeLayout giftInfoLayout;
    private ImageView giftIv;
    private ImageView lightIv;
    private ImageView headIv;
    private TextView nickTv;
    private TextView descTv;
    private RelativeLayout rl_reward;
    private TextView rewardTv;

    /**
     * GiftFrameLayout自身handler.
     */
    private Handler mHandler = new Handler(this);
    /**
     * 计时器Handler.
     */
    private Handler tickHandler = new Handler(this);
    /**
     * index in the container.
     */
    private int mIndex = 1;
    /**
     * 当前礼物连击的次数，最多不超过totalCount
     */
    private int showCount = 1;
    /**
     * 服务器传过来的礼物连击值
     */
    private int totalCount = 1;
    /**
     * Set by attachAnimator. playAnimation does nothing while it is null, and addRewardView calls
     * it directly.
     */
    private GiftAnimator animator;
    //是否显示中
    private boolean showing = false;
    //动画结束
    private boolean ended = true;
    //是否中间隐藏显示
    private boolean hideMode = false;
    /**
     * 是否有幸运礼物
     */
    private boolean hasReward = false;
    /**
     * 幸运数据
     */
    private List<GiftReward> rewardQueue = new ArrayList<>();

    /**
     * 礼物动画监听
     */
    private AnimationListener animationListener;
    /**
     * 当前显示的礼物
     */
    private GiftInfo2 gift;
    /**
     * Checked by HideTask: each holdGift call delays the end by one 500 ms step, after which the
     * flag is cleared.
     */
    private boolean holdFlag = false;//true 直接hold住不结束动画

    /**
     * 显示结束的隐藏任务
     */
    private Runnable hideTask;


    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        initView();
    }

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    private void initView() {
        // Inflating with a null root and then calling addView means the XML root's own layout_
        // attributes are not applied.
        rootView = mInflater.inflate(R.layout.view_multi_anim_gift, null);
        giftInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gift_info);
        giftIv = (ImageView) rootView.findViewById(R.id.iv_gift);
        lightIv = (ImageView) rootView.findViewById(R.id.light);
        headIv = (ImageView) rootView.findViewById(R.id.iv_head);
        nickTv = (TextView) rootView.findViewById(R.id.tv_nick_name);
        descTv = (TextView) rootView.findViewById(R.id.tv_desc);
        rl_reward = (RelativeLayout) rootView.findViewById(R.id.rl_reward);
        // Looks up the same id as giftInfoLayout, so both fields refer to one view; bindGift
        // measures it through infoLayout.
        infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gift_info);

        addView(rootView);
    }


    public ImageView getAnimGift() {
        return giftIv;
    }


    /**
     * A duration and delay of 0 make the alpha jump straight to 0 instead of fading.
     */
    public void fadeOut() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("alpha", 1, 0));
        animator.setStartDelay(0);
        animator.setDuration(0);
        animator.start();
    }

    public void setHideMode(boolean hide) {
        hideMode = hide;
    }

    public void hideGiftViews() {
        giftIv.setVisibility(INVISIBLE);
        lightIv.setVisibility(INVISIBLE);
    }

    /**
     * The slot becomes GONE, giving up its space, only when hide mode is on and true is passed.
     * Otherwise it becomes INVISIBLE and keeps its place in the container.
     */
    public void setGiftViewEndVisibility(boolean visibility) {
        if (hideMode && visibility) {
            setVisibility(GONE);
        } else {
            this.setVisibility(INVISIBLE);
        }
    }

    /**
     * Bind gift object.
     */
    public boolean bindGift(GiftInfo2 gift) {
        // Returns false for a null gift and keeps the previously bound gift.
        if (gift == null) {
            return false;
        }

        this.gift = gift;
        // Counting starts from the combo already reached and runs toward multi_amount. For
        // example, comboCount 1 and multi_amount 5 let four ticks raise the shown count to 5.
        this.showCount = gift.comboCount;
        this.totalCount = gift.multi_amount;
        nickTv.setText(TextUtils.isEmpty(gift.fromNickname) ? "" : gift.fromNickname);
        // Rewrites the gift object: an empty name becomes a space, and "abcdefgh" becomes
        // "abcdef...".
        if (TextUtils.isEmpty(gift.toNickname)) {
            gift.toNickname = " ";
        } else if (gift.toNickname.length() > 6) {
            gift.toNickname = String.format("%s...", gift.toNickname.substring(0, 6));
        }
        descTv.setText(String.format(getContext().getString(R.string.send_gift_desc), gift.toNickname, gift.name));

        /*控制幸运礼物居中*/
        int widthSpecMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpecMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoLayout.measure(widthSpecMode, heightSpecMode);
        // Making rl_reward exactly as wide as the unconstrained info block lets a
        // CENTER_HORIZONTAL reward label sit centred under that block.
        rl_reward.getLayoutParams().width = infoLayout.getMeasuredWidth();
        /*将中奖数据放入队列*/
        if (rewardQueue != null) {
            // The reward may be null. It is still queued so that each combo step takes exactly one
            // entry, and a null entry shows nothing.
            rewardQueue.add(gift.reward);
        }
        return true;
    }

    /**
     * 添加中奖数据
     */
    public void addReward(GiftReward reward, int currentCount) {
        // totalCount is replaced, not added to, so currentCount must be the overall combo count. A
        // running ticker notices the new value within 300 ms.
        if (rewardQueue != null) {
            rewardQueue.add(reward);
        }
        this.totalCount = currentCount;
    }

    public GiftInfo2 getGift() {
        return gift;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick adds exactly one to showCount, plays one combo step, then cancels the ticker
        // and the hide task. Returning true marks every message as handled.
        if (msg.what == MSG_TICK) {
            showCount++;
            playAnimation(false);
            stopTimers();
        }
        return true;
    }

    /**
     * End this gift, ready to release resources.
     */
    private void endGift() {

        //Reset count and flags.
        setCurrentShowStatus(false);
        // setCurrentShowStatus(false) also zeroes showCount. ended is left unchanged; it is
        // changed only through setEnd and reset.
        stopTimers();
        if (animationListener != null) {
            animationListener.onAnimationEnd(this);
        }

    }

    /**
     * Only the ticker runnables and the hide task are removed. A MSG_TICK already queued on
     * mHandler is still delivered.
     */
    private void stopTimers() {
        stopTicking();
        if (hideTask != null) {
            mHandler.removeCallbacks(hideTask);
            hideTask = null;
        }
    }

    /**
     * Takes effect only if set before HideTask runs; see HideTask for the 500 ms extension.
     */
    public void holdGift() {
        holdFlag = true;
    }

    /**
     * GiftFrameLayout在此Container中的位置
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        // Logs on every call.
        Log.i(TAG, "index : " + mIndex);
        return mIndex;
    }

    public void setGiftAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCurrentShowStatus(boolean showing) {
        // showCount goes to 0 whichever value is passed.
        this.showCount = 0;
        this.showing = showing;
    }

    public boolean isEnd() {
        return ended;
    }

    public void setEnd(boolean ended) {
        this.ended = ended;
    }


    public void showNextReward() {
        GiftReward nextReward = null;
        // Reads the head without removing it. A null head sets hasReward to false and adds no
        // label. playAnimation calls this only when the queue is non-empty.
        if (rewardQueue == null || rewardQueue.isEmpty()) {
            nextReward = null;
        } else {
            nextReward = rewardQueue.get(0);
        }
        hasReward = nextReward != null ? true : false;
        if (hasReward) {
            if (rewardTv != null) {
                rewardTv = null;
            }
            rewardTv = new TextView(getContext());
            rewardTv.setTextSize(10);
            rewardTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams digitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The style "normal" gets a 90x26dp background with a 2dp top margin. Any other style,
            // null included, gets 130x33dp, yellow text and 6dp top padding.
            if (!TextUtils.isEmpty(nextReward.style) && nextReward.style.equals("normal")) {
                ImageLoader.loadBackground(nextReward.image, rewardTv, ScreenUtil.dpToPx(90), ScreenUtil.dpToPx(26));
                rewardTv.setGravity(Gravity.CENTER);
                rewardTv.setText(String.format("中得%s金币", nextReward.coins));
                digitParams.topMargin = ScreenUtil.dpToPx(2);
                rewardTv.setTextColor(Color.WHITE);

            } else {
                ImageLoader.loadBackground(nextReward.image, rewardTv, ScreenUtil.dpToPx(130), ScreenUtil.dpToPx(33));
                rewardTv.setGravity(Gravity.CENTER_HORIZONTAL);
                rewardTv.setTextColor(Color.parseColor("#FBD426"));
                rewardTv.setText(String.format("喜获%s金币", nextReward.coins));
                rewardTv.setPadding(0, ScreenUtil.dpToPx(6), 0, 0);
            }
            rewardTv.setShadowLayer(1, 1, 1, ContextCompat.getColor(getContext(), R.color.tranc_50));
            //添加居中显示
            digitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rewardTv.setLayoutParams(digitParams);
            // Replaces the contents of rl_reward and plays the reward animation through the stored
            // animator.
            addRewardView();
        }
        // Each call consumes exactly one queued entry, whether or not it showed a label.
        rewardQueue.remove(0);
    }


    /**
     * true gives the target combo count (totalCount); false gives the count shown so far
     * (showCount).
     */
    public int getCount(boolean total) {
        if (!total) {
            return showCount;
        } else {
            return totalCount;
        }
    }

    private Runnable runnable;

    /**
     * The runnable reposts itself every 300 ms until stopTicking, sending MSG_TICK only while
     * behind. For example, with totalCount 3 and showCount 1, the first run sends a tick;
     * handleMessage raises showCount to 2 and stops the ticker.
     */
    private void startTicking() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (totalCount > showCount) {
                    mHandler.sendEmptyMessage(MSG_TICK);
                }
                tickHandler.postDelayed(runnable, TICK_INTERVAL);
            }
        };
        tickHandler.postDelayed(runnable, TICK_INTERVAL);
    }

    public void stopTicking() {
        tickHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 移除消息
     */
    public void release() {
        // Both handlers become null afterwards, so startTimers does nothing from then on.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        animationListener = null;
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            tickHandler = null;
        }
        reset();
    }

    /**
     * 清除礼物view上显示的礼物数据.
     */
    public void reset() {
        // Clears counters and flags but leaves the reward queue, the animator and the texts shown
        // in the views as they are. mIndex becomes -1 until setIndex is called.
        runnable = null;
        hideTask = null;
        gift = null;
        mIndex = -1;
        showCount = 1;
        totalCount = 1;
        showing = false;
        ended = true;
        hideMode = false;
    }

    /**
     * Show this Gift.
     */
    public void show() {
        // The visibility and flags change even when no gift is bound; only the image loading
        // depends on the gift.
        setVisibility(View.VISIBLE);
        showing = true;
        ended = false;
        if (gift == null) return;
        // Load images.
        ImageLoader.loadTransformed(gift.fromAvatar, headIv, new AvatarTransform(getContext()));
        if (!TextUtils.isEmpty(gift.image)) {
            ImageLoader.load(gift.image, giftIv);
        }
    }

    /**
     * 设置启动隐藏任务
     */
    public void startTimers() {
        // When the total is ahead of the shown count, a tick is sent at once. Otherwise the hide
        // is scheduled after DISPLAY_DURATION, and a ticker watches for addReward raising the
        // total, which cancels the hide through the next tick.
        if (mHandler != null) {
            if (totalCount > showCount) {
                mHandler.sendEmptyMessage(MSG_TICK);
            } else {
                hideTask = new HideTask();
                mHandler.postDelayed(hideTask, DISPLAY_DURATION);
                startTicking();
            }
        }
    }

    private class HideTask implements Runnable {
        @Override
        public void run() {
            // With holdFlag set, the task clears it and posts itself again 500 ms later. It
            // reposts only while hideTask is still set, since stopTimers nulls it.
            if (!holdFlag) {
                endGift();
            } else {
                holdFlag = false;
                if (mHandler != null && hideTask != null) {
                    mHandler.postDelayed(hideTask, 500);
                }
            }
        }
    }

    /**
     * 指定礼物动画播放器
     */
    public AnimatorSet attachAnimator(GiftAnimator giftAnimator) {
        // The animator is stored even when null, which turns playAnimation into a no-op.
        animator = giftAnimator;
        if (animator == null) return null;
        return animator.startAnimator(this, rootView);
    }

    public void playAnimation(boolean showAnimation) {
        if (animator != null) {
            // The next queued reward is shown before the combo step, so both appear together.
            if (rl_reward != null) {
                if (rewardQueue != null && !rewardQueue.isEmpty()) {
                    showNextReward();
                }
            }
            animator.playComboAnimation(this, rootView, showAnimation);
        }
    }

    private RelativeLayout infoLayout;

    private void addRewardView() {
        rl_reward.removeAllViews();
        //添加中奖信息
        if (rewardTv == null) return;
        rl_reward.addView(rewardTv);
        animator.playRewardAnimation(rl_reward);
    }


    /**
     * Only builds the end animation; unlike attachAnimator, the animator is not stored.
     */
    public AnimatorSet createAnimator(GiftAnimator giftAnimator) {
        if (giftAnimator == null) return null;
        return giftAnimator.endAnimator(this, rootView);
    }

    private Context mContext;

    /**
     * 礼物动画结束监听器
     */
    public interface AnimationListener {
        /**
         * Called from endGift with the slot that finished, after its timers are stopped.
         */
        void onAnimationEnd(GiftFrameLayout view);
    }


}

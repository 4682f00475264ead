/*
 * Shows one ordinary gift with its sender, recipient and gift image, and hands the motion to
 * AnimUtils. The view fields are filled by NormalGiftAnimView_ViewBinding. showGift fills the
 * image, avatar, nickname and description from a GiftInfo2. When the gift carries a reward, it
 * also builds a fresh reward label inside rl_reward and pops it in with its own animator. It then
 * starts AnimUtils.playGiftAnimation on this view, passing the listener so the caller learns when
 * playback finishes. A null gift skips all drawing and reports the end at once.
 */
package com.dalretec.apppublicmodule.anim.giftanim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.AnimUtils;
import com.pingan.baselibs.utils.ScreenUtil;
import com.pingan.baselibs.utils.image.AvatarTransform;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.modellib.data.model.gift.GiftInfo2;

/**
 * @description 普通礼物播放动画view
 */
public class NormalGiftAnimView extends BaseFrameView {
    /**
     * Filled by findRequiredViewAsType in the generated binding class, so each of these ids must
     * exist in the layout returned by getViewId.
     */
    @BindView(R2.id.iv_gift)
    ImageView giftIv;
    @BindView(R2.id.iv_head)
    ImageView headIv;
    @BindView(R2.id.tv_nick_name)
    TextView nickTv;
    @BindView(R2.id.tv_desc)
    TextView descTv;
    @BindView(R2.id.rl_reward)
    RelativeLayout rl_reward;
    /**
     * Built anew for every reward gift; only the most recent label is referenced here.
     */
    private TextView rewardTv;

    /**
     * Passed on to playGiftAnimation, and also called directly when showGift gets a null gift.
     */
    private AnimUtils.AnimListener animListener;


    public NormalGiftAnimView(@NonNull Context context) {
        super(context);
    }

    public NormalGiftAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalGiftAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getViewId() {
        return R.layout.view_common_anim_gift;
    }

    public void setAnimListener(AnimUtils.AnimListener animListener) {
        this.animListener = animListener;
    }

    public void showGift(GiftInfo2 giftInfo) {
        if (giftInfo == null) {
            // Reporting an end with 0 even when nothing is shown means a caller that waits for
            // onAnimEnd before showing the next gift is never left waiting.
            if (animListener != null) {
                animListener.onAnimEnd(0);
            }
            return;
        }
        ImageLoader.load(giftInfo.image, giftIv);
        /**
         * 普通幸运礼物和特殊幸运礼物特效
         */
        if (giftInfo.reward != null) {
            // Dropping the old reference is enough here because rl_reward.removeAllViews below
            // detaches the old label from the layout.
            if (rewardTv != null) {
                rewardTv = null;
            }
            rewardTv = new TextView(getContext());
            rewardTv.setTextSize(10);
            rewardTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams digitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The style "normal" gets a 90x26dp background, centred white text and a 6dp top
            // margin. Every other style, including a null or empty one, gets the larger 130x33dp
            // background, yellow text and 6dp top padding instead.
            if (!TextUtils.isEmpty(giftInfo.reward.style) && giftInfo.reward.style.equals("normal")) {
                ImageLoader.loadBackground(giftInfo.reward.image, rewardTv, ScreenUtil.dpToPx(90), ScreenUtil.dpToPx(26));
                rewardTv.setGravity(Gravity.CENTER);
                rewardTv.setText(String.format("中得%s金币", giftInfo.reward.coins));
                digitParams.topMargin = ScreenUtil.dpToPx(6);
                rewardTv.setTextColor(Color.WHITE);

            } else {
                ImageLoader.loadBackground(giftInfo.reward.image, rewardTv, ScreenUtil.dpToPx(130), ScreenUtil.dpToPx(33));
                rewardTv.setGravity(Gravity.CENTER_HORIZONTAL);
                rewardTv.setTextColor(Color.parseColor("#FBD426"));
                rewardTv.setText(String.format("喜获%s金币", giftInfo.reward.coins));
                rewardTv.setPadding(0, ScreenUtil.dpToPx(6), 0, 0);
            }
            rewardTv.setShadowLayer(1, 1, 1, ContextCompat.getColor(getContext(), R.color.tranc_50));
            digitParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rewardTv.setLayoutParams(digitParams);
            // Clearing first keeps at most one reward label in rl_reward, even when rewarded gifts
            // follow each other.
            rl_reward.removeAllViews();
            rl_reward.addView(rewardTv);
            AnimUtils.createAnimator(rl_reward, 300, 0f, 1.0f, 4.0f, 0.6f, 1.0f).start();
        }
        ImageLoader.loadTransformed(giftInfo.fromAvatar, headIv, new AvatarTransform(getContext()));
        nickTv.setText(giftInfo.fromNickname);
        // Rewrites the GiftInfo2 passed in, so the caller's object keeps the changed name. An
        // empty name becomes a single space, and a long one such as "abcdefgh" becomes
        // "abcdef...". Running this again leaves "abcdef..." unchanged, because its first six
        // characters are the same.
        if (TextUtils.isEmpty(giftInfo.toNickname)) {
            giftInfo.toNickname = " ";
        } else if (giftInfo.toNickname.length() > 6) {
            giftInfo.toNickname = String.format("%s...", giftInfo.toNickname.substring(0, 6));
        }
        // The send_gift_desc format takes the recipient name first and the gift name second.
        descTv.setText(String.format(getContext().getString(R.string.send_gift_desc), giftInfo.toNickname, giftInfo.name));

        /*播放动画*/
        AnimUtils.playGiftAnimation(NormalGiftAnimView.this, giftIv, animListener, 0);
    }

}

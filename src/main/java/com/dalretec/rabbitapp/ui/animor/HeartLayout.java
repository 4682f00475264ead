/*
 * Spawns floating flower images over a counter view. Each addHeart call makes sure a NumFlowerView
 * is the layout's base child, adds a HeartView with one of three random drawables, builds a fresh
 * PathAnimator from the styled attributes and the current geometry, starts it, and bumps the
 * counter. The geometry comes from two places: initView reads the flower bitmap's size once, and
 * onMeasure sets maxOffset. initAttributes then shifts currentY on every call, so successive
 * animators get a different currentY. clearAnimation and setAnimator remove all children, the
 * counter included.
 */
package com.dalretec.rabbitapp.ui.animor;

import display.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.mimilive.sysm.R;

import java.util.Random;

public class HeartLayout extends RelativeLayout implements View.OnClickListener {
    public NumFlowerView numFlowerView;
    public static int[] flowerDrawables = {R.drawable.ic_ani_flower1, R.drawable.ic_ani_flower2, R.drawable.ic_ani_flower3};

    public static final int[] countLimits = {0x9, 0x63, 0x3e7, 0x270f, 0x1869f, 0xf423f, 0x98967f, 0x5f5e0ff, 0x3b9ac9ff, 0x7fffffff};
    /**
     * 中心X
     */
    public int centerX;
    /**
     * 最大Y坐标偏移量
     */
    public int maxOffset;
    /**
     * Decoded only to read its size in initView and recycled right after, so its pixels are never
     * drawn.
     */
    public Bitmap bitmap;
    /**
     * bitmap的半宽
     */
    public int halfWidth;
    /**
     * bitmap的半高
     */
    public int halfHeight;
    /**
     * 当前y坐标
     */
    public int currentY;
    /**
     * 测量宽
     */
    public int measuredWidth;
    /**
     * 测量高
     */
    public int measuredHeight;
    public Random random = new Random();
    public BasePathAnimator animator;
    public HeartListener heartListener;
    /**
     * Kept from the constructor so initAttributes can re-read the styled attributes on each
     * addHeart; they stay null and 0 after the one-argument constructor.
     */
    public AttributeSet attrs = null;
    public int defStyleAttr = 0;

    public HeartLayout(Context context) {
        super(context);
        initView(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initView(context);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        initView(context);
    }

    /**
     * Uses scaledDensity, so the user's font scale also enlarges the result, and adds 0.5 before
     * truncating to round: 20dp at scale 2.625 gives 52.5 + 0.5 = 53px.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * currentY walks down by 10 while in [0, maxOffset], up by 10 while in [-maxOffset, 0], and
     * otherwise resets to maxOffset. With maxOffset 0, as before the first measure, a currentY of
     * 50 resets to 0. Then 0 goes to -10, -10 falls outside both ranges and resets to 0, and it
     * alternates from there.
     */
    public final void initAttributes(AttributeSet attrs, int defStyleAttr) {
        int resId = 0;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.dalretec.rabbitapp.R.styleable.HeartLayout, defStyleAttr, resId);
        if (currentY <= maxOffset && currentY >= 0) {
            currentY -= 10;
        } else if (currentY >= -maxOffset && currentY <= 0) {
            currentY += 10;
        } else {
            currentY = maxOffset;
        }
        // A new animator is made on every call, so one passed to setAnimator is replaced by the
        // next addHeart, and each animator's active count starts at zero.
        animator = new PathAnimator(BasePathAnimator.Config.fromTypedArray(typedArray, maxOffset, centerX, currentY, halfHeight, halfWidth));
        typedArray.recycle();
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ly_periscope, this);

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gift_flower);
        halfWidth = bitmap.getWidth() / 2;
        halfHeight = bitmap.getHeight() / 2;
        // A quarter of the bitmap width plus 20dp: an 80px-wide bitmap gives halfWidth 40 and
        // centerX of 20 plus dpToPx(20).
        centerX = halfWidth / 2 + dpToPx(getContext(), 20);
        currentY = halfHeight;
        bitmap.recycle();
    }

    /**
     * 添加一个心形
     */
    public void addHeart() {
        // A new counter view replaces every child when none is shown or its count is back to 0. It
        // fills the layout and starts GONE.
        if (numFlowerView == null || numFlowerView.getFlowerNum() == 0 || numFlowerView.getParent() != this) {
            numFlowerView = new NumFlowerView(getContext());
            this.removeAllViews();
            this.addView(numFlowerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            numFlowerView.setVisibility(View.GONE);
        }

        HeartView heart = new HeartView(getContext());
        heart.setDrawable(flowerDrawables[random.nextInt(flowerDrawables.length)]);
        initAttributes(attrs, defStyleAttr);

        // The animator inserts the heart at child index 0, below the counter view added earlier.
        animator.startAnimation(heart, this);
        numFlowerView.addFlower();
    }

    /**
     * numFlowerView is only assigned in addHeart, so this needs at least one earlier addHeart
     * call.
     */
    public void stopFlowers() {
        numFlowerView.stopFlower();
    }

    /**
     * Also removes the counter view, so the next addHeart sees it detached and builds a new one.
     */
    @Override
    public void clearAnimation() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }
        this.removeAllViews();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Fixed at 40dp and refreshed on every measure; until the first measure it is 0.
        maxOffset = DensityUtil.dp2px(getContext(), 40);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 获取心形动画
     *
     * @return 心形动画
     */
    public BasePathAnimator getAnimator() {
        return this.animator;
    }

    /**
     * 设置心形动画
     *
     * @param animator 心形动画
     */
    public void setAnimator(BasePathAnimator animator) {
        // Children are removed before the swap, so hearts running under the old animator vanish at
        // once.
        clearAnimation();
        this.animator = animator;
    }

    /**
     * 设置心形动画监听
     *
     * @param heartListener 监听
     */
    public void setOnHeartLayoutListener(HeartListener heartListener) {
        this.heartListener = heartListener;
    }

    public interface HeartListener {

    }
}

/*
 * Builds its children in code: a square back button at the left, a centred title, a text and an
 * image button at the right that stay hidden until their setters show them, and a one-pixel line
 * along the bottom. Every child is sized from one 48dp value, so the bar's height follows from
 * them. The ids given to the back and right controls let them be found with findViewById. Most
 * setters both set content and attach a listener. setTitle and setLeftClickListener return the
 * layout so that calls can be chained.
 */
package com.pingan.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.mimilive.sysm.R;

/**
 * A title bar drawn over a screen's own content: a back button (tv_title_back), the title, and a
 * right text (tv_title_right) or image button (iv_title_right).
 */
public class TitleLayout extends RelativeLayout {
    public TextView titleView;
    private final ImageView leftButton;
    private final TextView rightText;
    private final ImageView rightButton;
    private final View bottomLine;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels by truncation. For example, at density 3.0 this is 144, and the
        // bottom line then gets topMargin 143.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftButton = new ImageView(context);
        leftButton.setId(R.id.tv_title_back);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // The title is centred on the whole bar, not in the space between the buttons, so a long
        // title can overlap them.
        params.addRule(CENTER_HORIZONTAL);
        addView(titleView, params);
        rightText = new TextView(context);
        rightText.setId(R.id.tv_title_right);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(size / 4, 0, size / 4, 0);
        rightText.setVisibility(GONE);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, params);
        rightButton = new ImageView(context);
        rightButton.setId(R.id.iv_title_right);
        rightButton.setScaleType(ImageView.ScaleType.CENTER);
        rightButton.setVisibility(GONE);
        // Both right controls align to the same right edge. If both are shown, the image button,
        // added later, draws over the text.
        params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(rightButton, params);
        bottomLine = new View(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // With no vertical rule, the line's top sits at this margin, so the one-pixel line fills
        // the last row of the bar's height.
        params.topMargin = size - 1;
        addView(bottomLine, params);
    }

    /**
     * textRes is unused: the back button shows only its image.
     */
    public void setLeftButton(int textRes, int imageRes, OnClickListener listener) {
        leftButton.setImageResource(imageRes);
        leftButton.setOnClickListener(listener);
    }

    public void setLeftImage(int imageRes) {
        leftButton.setImageResource(imageRes);
    }

    /**
     * Shows the right text without hiding the image button.
     */
    public void setRightText(int textRes, OnClickListener listener) {
        rightText.setText(textRes);
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightImageButton(int imageRes, OnClickListener listener) {
        rightButton.setImageResource(imageRes);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(VISIBLE);
    }

    /**
     * Changes only the image. Visibility and listener stay as setRightImageButton left them, so
     * the button stays hidden if that method was never called.
     */
    public void setRightImage(int imageRes) {
        rightButton.setImageResource(imageRes);
    }

    public void setTitleBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * Takes a color resource id, while setTitleBackground takes a color value.
     */
    public void setBottomLineColor(int colorRes) {
        bottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public TitleLayout setTitle(String text) {
        titleView.setText(text);
        return this;
    }

    public TitleLayout setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }
}

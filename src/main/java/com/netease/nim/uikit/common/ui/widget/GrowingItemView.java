/*
 * A centred text view that shows a GrowingValue as two lines, its name above its value. It keeps
 * the object so callers can read back what is shown.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import app.main.model.data.entity.GrowingValue;

/**
 * A profile value: its name over its count.
 */
public class GrowingItemView extends AppCompatTextView {
    private GrowingValue growing;

    public GrowingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public GrowingValue getGrowing() {
        return growing;
    }

    public void setGrowing(GrowingValue growing) {
        this.growing = growing;
        // A null value empties the text instead of throwing. A name Level with value 3 shows Level
        // on one line and 3 below it.
        setText(growing == null ? "" : growing.getName() + "\n" + growing.getValue());
    }
}

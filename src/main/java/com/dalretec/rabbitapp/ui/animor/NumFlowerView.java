/*
 * Each addFlower raises the count and shows it, so three calls show "x3". stopFlower resets the
 * count to zero and hides the view, so the next call starts again at "x1".
 */
package com.dalretec.rabbitapp.ui.animor;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Counts the flowers sent in a row and shows the count; stopFlower ends the row.
 */
public class NumFlowerView extends AppCompatTextView {
    private int flowerNum;

    public NumFlowerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public int getFlowerNum() {
        return flowerNum;
    }

    public void addFlower() {
        flowerNum++;
        setText("x" + flowerNum);
        setVisibility(VISIBLE);
    }

    public void stopFlower() {
        flowerNum = 0;
        setVisibility(GONE);
    }
}

package com.pingan.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mimilive.sysm.R;

/**
 * A screen's title row: a back text on the left and the title.
 */
public class TitleLayout extends LinearLayout {
    private final TextView back;
    private final TextView title;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.title_bar, this);
        back = findViewById(R.id.tv_title_back);
        title = findViewById(R.id.tv_title);
        back.setVisibility(VISIBLE);
    }

    public TitleLayout setTitle(String text) {
        title.setText(text);
        return this;
    }

    public TitleLayout setLeftClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
        return this;
    }
}

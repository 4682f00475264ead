/*
 * The base screen. onCreate stacks a TitleBar above the subclass's content in a vertical
 * LinearLayout, binds ButterKnife to the result, and then calls initView, init and initDo. A
 * subclass supplies its content either as a view from getContentView or, when that returns null,
 * as the layout from getContentViewId. Clicks on the bar's back and right texts reach this
 * activity's onClick, whose back case calls onBackPressed; a subclass that overrides onClick keeps
 * this only by calling super. onDestroy unbinds the views.
 */
package com.pingan.baselibs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.mimilive.sysm.R;

/**
 * The base screen: an optional title bar above the content (a layout id or a view), ButterKnife
 * binding, then the hooks initView, init and initDo in that order. Clicks on the title bar's back
 * and right texts come to onClick.
 */
public abstract class BaseActivity extends RootActivity implements View.OnClickListener {
    public boolean isStatusBarTextBlack = true;
    private TitleBar titleBar;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentView wins. The layout id is inflated only when it returns null, and with no
        // parent, so the layout root's own layout params are dropped.
        View content = getContentView();
        if (content == null) {
            content = LayoutInflater.from(this).inflate(getContentViewId(), null);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is always created, even when hidden, so getTitleBar, setBack and
        // setTitleRightText never meet null after onCreate.
        titleBar = new TitleBar(this);
        titleBar.backText.setOnClickListener(this);
        titleBar.rightText.setOnClickListener(this);
        titleBar.setVisibility(showTitleBar() ? View.VISIBLE : View.GONE);
        root.addView(titleBar);
        // Height 0 with weight 1 gives the content all the space left below the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Binds after setContentView so that views in both the bar and the content can be found.
        unbinder = ButterKnife.bind(this);
        initView();
        init();
        initDo();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public abstract int getContentViewId();

    public View getContentView() {
        return null;
    }

    protected boolean showTitleBar() {
        return true;
    }

    public void initView() {
    }

    public void init() {
    }

    public void initDo() {
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Shows the back text; its click reaches onClick, which goes back.
     */
    public void setBack() {
        titleBar.backText.setVisibility(View.VISIBLE);
    }

    public void setTitleRightText(String text, int colorRes) {
        titleBar.rightText.setText(text);
        titleBar.rightText.setTextColor(ContextCompat.getColor(this, colorRes));
        titleBar.rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The check covers a call made before onCreate has set titleBar.
        if (titleBar != null) {
            titleBar.titleText.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back text is handled here; a click on the right text does nothing unless a
        // subclass handles it.
        if (v.getId() == R.id.tv_title_back) {
            onBackPressed();
        }
    }

    public static class TitleBar extends RelativeLayout {
        public TextView backText;
        public TextView titleText;
        public TextView rightText;

        public TitleBar(Context context) {
            super(context);
            inflate(context, R.layout.title_bar, this);
            backText = findViewById(R.id.tv_title_back);
            titleText = findViewById(R.id.tv_title);
            rightText = findViewById(R.id.tv_title_right);
        }
    }
}

/*
 * Shows only the base title bar, with no layout id and an empty View as content; if the title
 * extra is absent, setTitle receives null.
 */
package com.dalretec.rabbitapp.ui.activity;

import android.view.View;

import com.pingan.baselibs.base.BaseActivity;

/**
 * The plain form of a screen that the code only opens: its title, from the "title" extra.
 */
public class PageActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        return new View(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getIntent().getStringExtra("title"));
    }
}

package com.dalretec.rabbitapp.web;

import android.view.View;

/**
 * A web page screen: extras "url" (the page) and "title" (shown in the title bar, if any).
 */
public class BrowserActivity extends com.pingan.baselibs.base.BaseActivity {

    public BrowserView browserView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        browserView = new BrowserView(this);
        return browserView;
    }

    @Override
    public void initView() {
        setBack();
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);
        browserView.loadUrl(getIntent().getStringExtra("url"));
    }
}

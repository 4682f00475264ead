/*
 * Builds a bare WebView as the content, and its plain WebViewClient keeps link navigation inside
 * it. The showTitle extra decides whether the base shows a title bar, and defaults to true.
 */
package com.dalretec.rabbitapp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pingan.baselibs.base.BaseActivity;

/**
 * A web page: loads the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    protected boolean showTitleBar() {
        return getIntent().getBooleanExtra("showTitle", true);
    }

    @Override
    public void initView() {
        setBack();
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        // webView is created in getContentView, so initView relies on that having run first.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

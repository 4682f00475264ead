/*
 * Has two constructors, one for code and one for layout inflation, and both enable JavaScript.
 * setLoadListener swaps in clients that report finished page loads and requests from the page to
 * close its window.
 */
package com.dalretec.rabbitapp.web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that keeps the pages it opens inside itself.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    // A web panel over a call: it tells its listener when a page has loaded or the page closes it.
    public interface WebLoadListener {
        void loadFinish();

        void loadClose();
    }

    public BrowserView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setLoadListener(WebLoadListener listener) {
        // This replaces any client set earlier, including the one from the constructor; a plain
        // WebViewClient subclass still keeps navigation inside the view.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.loadFinish();
            }
        });
        setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                listener.loadClose();
            }
        });
    }

    public void load(String url) {
        loadUrl(url);
    }
}

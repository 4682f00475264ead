package app.main.ui.web;

import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Ties the game page's WebView to its Sonic session.
 */
public class GameSessionClient extends SonicSessionClient {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public void clientReady() {
        session.onClientReady();
    }

    public void destroy() {
        webView = null;
    }
}

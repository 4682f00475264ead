/*
 * Only clientReady does any work: it tells the inherited session that the client is ready, while
 * binding and destroying do nothing.
 */
package app.main.ui.web;

import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The game page's Sonic session client. The session has nothing cached to hand over, so the
 * WebView loads the page itself and the client keeps no hold of it.
 */
public class GameSessionClient extends SonicSessionClient {
    public void bindWebView(WebView webView) {
    }

    public void clientReady() {
        session.onClientReady();
    }

    public void destroy() {
    }
}

// Stand-in for Tencent VasSonic's session client (not served): a page's
// resources are never served from a cache, so the web view fetches them.
package com.tencent.sonic.sdk;

public abstract class SonicSessionClient {
    protected SonicSession session;

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }
}

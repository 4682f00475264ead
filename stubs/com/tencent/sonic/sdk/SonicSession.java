// Stand-in for Tencent VasSonic's session (not served): it holds the client
// bound to it and has nothing cached to hand over.
package com.tencent.sonic.sdk;

public class SonicSession {
    private SonicSessionClient client;

    public boolean bindClient(SonicSessionClient client) {
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /** The client's page view is ready: with no cached page there is nothing to load into it. */
    public void onClientReady() {
    }

    public void destroy() {
        client = null;
    }
}

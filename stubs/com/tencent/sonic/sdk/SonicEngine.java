// Stand-in for Tencent VasSonic's engine (not served): it keeps no page cache, so each session it
// creates serves nothing and the web view loads every page itself.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static final SonicEngine INSTANCE = new SonicEngine();

    /**
     * Always gives an instance here; VasSonic throws unless createInstance ran first.
     */
    public static SonicEngine getInstance() {
        return INSTANCE;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        return new SonicSession();
    }
}

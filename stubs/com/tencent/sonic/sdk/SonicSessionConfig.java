// Stand-in for Tencent VasSonic's session options (not served): the stand-in
// engine reads none of them.
package com.tencent.sonic.sdk;

import java.util.Map;

public class SonicSessionConfig {

    public static class Builder {
        public Builder setSupportLocalServer(boolean supportLocalServer) {
            return this;
        }

        public Builder setCustomRequestHeaders(Map<String, String> headers) {
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}

// Stand-in for Pangle's SDK config (com.bytedance.sdk.openadsdk.TTAdConfig, not served): the builder's called
// setters; the stand-in network keeps none of their values.
package com.bytedance.sdk.openadsdk;

/**
 * All setters ignore their arguments and build gives an empty config, unlike Pangle's builder,
 * which keeps each setting.
 */
public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String id) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

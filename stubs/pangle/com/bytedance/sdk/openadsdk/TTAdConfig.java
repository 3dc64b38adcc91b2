package com.bytedance.sdk.openadsdk;

// Stand-in for the Pangle ad SDK (not served by Maven Central): the SDK config, whose values the stand-in does not need.
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

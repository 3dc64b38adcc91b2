package com.qq.e.ads.rewardvideo;

// Stand-in for the GDT (Tencent) ad SDK (not served by Maven Central): server-side reward check data, which the stand-in does not send anywhere.
public class ServerSideVerificationOptions {

    public static class Builder {

        public Builder setCustomData(String customData) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}

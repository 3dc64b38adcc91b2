package com.bytedance.sdk.openadsdk.mediation.ad;

// Stand-in for the Pangle ad SDK (not served by Maven Central): mediation extras of an ad request, which the stand-in does not need.
public class MediationAdSlot {

    public static class Builder {

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}

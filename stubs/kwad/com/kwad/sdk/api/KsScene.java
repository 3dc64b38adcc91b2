package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK (not served by Maven Central): the ad request, whose values the stand-in does not need.
public class KsScene {

    public static class Builder {

        public Builder(long posId) {
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}

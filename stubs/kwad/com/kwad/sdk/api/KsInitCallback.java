package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK (not served by Maven Central): the result of starting the SDK.
public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}

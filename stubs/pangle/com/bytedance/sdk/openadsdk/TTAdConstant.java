package com.bytedance.sdk.openadsdk;

// Stand-in for the Pangle ad SDK (not served by Maven Central): the SDK's constants.
public class TTAdConstant {

    public static final int HORIZONTAL = 2;
}

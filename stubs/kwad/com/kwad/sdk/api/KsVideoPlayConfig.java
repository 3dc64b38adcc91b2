package com.kwad.sdk.api;

// Stand-in for the Kuaishou ad SDK (not served by Maven Central): play options for showing a video ad; the callers pass none.
public class KsVideoPlayConfig {
}

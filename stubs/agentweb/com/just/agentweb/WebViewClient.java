package com.just.agentweb;

// Stand-in for AgentWeb (not served by Maven Central): the page client the app extends, the plain Android one.
public class WebViewClient extends android.webkit.WebViewClient {
}

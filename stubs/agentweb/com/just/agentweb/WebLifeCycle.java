package com.just.agentweb;

// Stand-in for AgentWeb (not served by Maven Central): passes the activity's life cycle on to the WebView.
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}

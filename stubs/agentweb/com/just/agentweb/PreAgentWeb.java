package com.just.agentweb;

// Stand-in for AgentWeb (not served by Maven Central): a built AgentWeb that has not loaded a page yet.
public class PreAgentWeb {

    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.webView.loadUrl(url);
        return agentWeb;
    }
}

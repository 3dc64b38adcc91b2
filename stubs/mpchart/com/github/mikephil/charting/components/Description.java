package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (not served by Maven Central): the chart's description; the stand-in draws none, so its switch is only kept.
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

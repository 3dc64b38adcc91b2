package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

// Stand-in for MPAndroidChart (not served by Maven Central): what an axis shows, read by the chart when it draws.
public abstract class AxisBase {

    private boolean enabled = true;
    private float granularity;
    private ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}

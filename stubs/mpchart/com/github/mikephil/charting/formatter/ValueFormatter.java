package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

// Stand-in for MPAndroidChart (not served by Maven Central): turns an axis or point value into its label.
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

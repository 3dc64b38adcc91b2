package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (not served by Maven Central): a Y axis, left or right of the chart.
public class YAxis extends AxisBase {
}

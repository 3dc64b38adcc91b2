package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart (not served by Maven Central): the X axis, drawn above or below the chart.
public class XAxis extends AxisBase {

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}

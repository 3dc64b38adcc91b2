package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

// Stand-in for MPAndroidChart (not served by Maven Central): the data sets a line chart draws.
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}

// Stand-in for MPAndroidChart's BarEntry: one bar (x, height) with the object the app attached.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}

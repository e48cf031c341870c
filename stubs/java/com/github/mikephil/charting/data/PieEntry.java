// Stand-in for MPAndroidChart's PieEntry: one slice value with the object the app attached (x is its index).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, Object data) {
        super(0f, value, data);
    }

    public float getValue() {
        return getY();
    }
}

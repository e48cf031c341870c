// Stand-in for MPAndroidChart's ColorTemplate: the "no colour" marker value.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int COLOR_NONE = 0x00112233;

    private ColorTemplate() {
    }
}

// Stand-in for MPAndroidChart's ComponentBase: what every chart part (axis, legend, description) has.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mYOffset = 5f * Resources.getSystem().getDisplayMetrics().density;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** In dp, as the library takes it. */
    public void setYOffset(float yOffsetDp) {
        mYOffset = yOffsetDp * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}

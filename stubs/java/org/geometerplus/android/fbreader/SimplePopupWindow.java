// Stand-in for FBReaderJ's popup window view: a panel laid over the page, hidden until shown.
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SimplePopupWindow extends RelativeLayout {
    public SimplePopupWindow(Context context) {
        this(context, null);
    }

    public SimplePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        // Touches on the panel stay on the panel instead of reaching the page below.
        setClickable(true);
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }
}

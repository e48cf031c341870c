/*
 * Draws through its superclass, which receives the drawable at construction, and mirrors it
 * horizontally when the layout direction is right-to-left. The same check swaps the left and right
 * padding so content insets follow the mirrored image. Its layout-direction and auto-mirror
 * overrides report the drawable as direction-aware.
 */
package fastscroll;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

@SuppressLint("RestrictedApi")
public class FlippedDrawable extends j.c_2 {

    public FlippedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        boolean isLayoutRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isLayoutRTL) {
            // The pivot is the centre of the bounds, so the mirrored image stays in place. For
            // bounds 0..100 the pivot is 50, and a point drawn at x=10 lands at x=90.
            float pivotX = getBounds().exactCenterX();
            canvas.scale(-1, 1, pivotX, 0);
            super.draw(canvas);
            // Scaling by -1 again about the same pivot undoes the flip, so the caller's canvas is
            // returned unchanged.
            canvas.scale(-1, 1, pivotX, 0);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The superclass fills in padding first, and only its left and right values are swapped.
        // The boolean it returns is passed through as it is.
        boolean hasPadding = super.getPadding(padding);
        boolean isLayoutRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isLayoutRTL) {
            int left = padding.left;
            padding.left = padding.right;
            padding.right = left;
        }
        return hasPadding;
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        super.onLayoutDirectionChanged(layoutDirection);
        // Returning true after the superclass call reports that the direction change altered the
        // drawable, so it gets redrawn mirrored or unmirrored.
        return true;
    }

    @Override
    public boolean isAutoMirrored() {
        return true;
    }
}

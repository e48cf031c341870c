/*
 * Keeps a view moved by a set top and left offset relative to the position recorded by
 * captureOffsets, which has to run after layout so that this position is the laid-out one.
 */
package view;

import android.view.View;

import app.compat.PropertyAnimator;
import app.compat.ViewHelper;

import java.util.WeakHashMap;

public class ViewOffsetHelper {
    public final View view;
    public int topOffset;
    public int leftOffset;
    public int top;
    public int left;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void captureOffsets() {
        this.top = this.view.getTop();
        this.left = this.view.getLeft();
        this.applyOffsets();
    }

    public boolean setTopOffset(int i) {
        if(this.topOffset != i) {
            this.topOffset = i;
            this.applyOffsets();
            return true;
        } else {
            return false;
        }
    }

    public final void applyOffsets() {
        View view = this.view;
        // Subtracts the shift already applied: a laid-out top of 100, a current top of 110 and a
        // topOffset of 25 give 15, moving the view to 125.
        int offset = this.topOffset - (view.getTop() - this.top);
        WeakHashMap<View, PropertyAnimator> animators = ViewHelper.propertyAnimators;
        view.offsetTopAndBottom(offset);
        view = this.view;
        view.offsetLeftAndRight(this.leftOffset - (view.getLeft() - this.left));
    }
}

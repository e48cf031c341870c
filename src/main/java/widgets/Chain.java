package widgets;

import java.util.ArrayList;

/**
 * Widgets linked one after the other in one orientation: the first, last and head ones, the
 * visible and the match-constraint ones, and the sizes, margins and weights summed over them once
 * the chain is defined.
 */
public class Chain {

    public final int orientation;
    public final Widget first;
    public boolean isRtl;
    public boolean defined;

    public Widget last;
    public Widget head;
    public Widget firstVisible;
    public Widget lastVisible;
    public Widget firstMatchConstraint;
    public Widget lastMatchConstraint;
    public ArrayList<Widget> weightedWidgets;

    public int widgetCount;
    public int visibleWidgets;
    public int matchConstraintsCount;
    public int totalSize;
    public int totalMargins;
    public float totalWeight;
    public boolean hasDefinedWeights;
    public boolean hasUndefinedWeights;
    public boolean hasComplexMatchWeights;

    public Chain(Widget first, int orientation, boolean isRtl) {
        this.first = first;
        this.orientation = orientation;
        this.isRtl = isRtl;
    }
}

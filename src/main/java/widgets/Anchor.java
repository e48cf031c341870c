package widgets;

import solver.Variable;

/**
 * One side (left, top, right, bottom or baseline) of a widget, tied to a target anchor with a
 * margin; mSolverVariable is its position in the solver.
 */
public class Anchor {

    public final Widget owner;
    public Anchor target;
    public int mMargin;
    public Variable mSolverVariable;

    public Anchor(Widget owner) {
        this.owner = owner;
    }

    /** The margin, or 0 while the owner is gone (visibility 8). */
    public int getMargin() {
        return owner != null && owner.visibility == 8 ? 0 : mMargin;
    }
}

package widgets;

/**
 * A laid-out element: its anchors (left, top, right, bottom, baseline), size and position, and
 * per orientation (0 horizontal, 1 vertical) how its size is decided (dimension behaviour, 3 for
 * match constraints), the chain links and the weights.
 */
public class Widget {

    public final Anchor left = new Anchor(this);
    public final Anchor top = new Anchor(this);
    public final Anchor right = new Anchor(this);
    public final Anchor bottom = new Anchor(this);
    public final Anchor baseline = new Anchor(this);
    public final Anchor[] anchors = {left, right, top, bottom, baseline};

    public int[] dimensionBehaviours = new int[2];
    public int[] matchConstraintTypes = new int[2];
    public float[] weights = {-1, -1};
    public Widget[] nextChainWidget = new Widget[2];
    public Widget[] nextMatchConstraintWidget = new Widget[2];

    public int visibility;
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int mBaselineDistance;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public int horizontalResolution = -1;
    public int verticalResolution = -1;

    public int getDimensionBehaviour(int orientation) {
        return dimensionBehaviours[orientation];
    }

    /** 0 while gone (visibility 8). */
    public int getWidth() {
        return visibility == 8 ? 0 : width;
    }

    public int getHeight() {
        return visibility == 8 ? 0 : height;
    }
}

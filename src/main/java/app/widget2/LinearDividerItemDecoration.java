/*
 * Holds the settings a vertical list divider needs: whether to draw after the last child, pixel
 * insets and an optional pixel height; DrawableItemDecoration reads these fields during layout and
 * drawing.
 */
package app.widget2;

import android.content.Context;

/**
 * LinearLayoutManager 纵向RecycleView的分割线
 * 可设置的属性：
 * dividerDrawable
 * drawLast--是否绘制最后一个分割线
 * dividerHeight，不大于0时按drawable的实际大小
 * rightPadding
 * leftPadding
 */
public class LinearDividerItemDecoration extends DrawableItemDecoration {
    public boolean drawLast = true;
    public int left;
    public int right;
    /**
     * In pixels; 0 or less means the drawable's intrinsic height is used.
     */
    public int height;

    public void setPaddingDp(float leftDp, float rightDp) {
        left = dpToPx(context,leftDp);
        right = dpToPx(context,rightDp);
    }
    public LinearDividerItemDecoration(Context context, int dividerId) {
        super(context, dividerId);
    }

    public LinearDividerItemDecoration(Context context, int dividerId, boolean drawLast) {
        super(context, dividerId);
        this.drawLast = drawLast;
    }
    public LinearDividerItemDecoration(Context context, int dividerId, boolean drawLast, float leftPaddingDp, float rightPaddingDp) {
        super(context, dividerId);
        this.drawLast = drawLast;
        setPaddingDp(leftPaddingDp,rightPaddingDp);
    }

    /**
     * @param dividerHeightUnit 1为dp，2为px，0不允许
     * @param dividerHeight 分割线高度
     */
    public LinearDividerItemDecoration(Context context, int dividerId, int dividerHeightUnit, int dividerHeight) {
        super(context, dividerId);
        // Unit 0 throws NullPointerException; 1 converts dp, e.g. 8 at density 2 gives 16 px; any
        // other value leaves height 0, so the intrinsic height is used. Insets stay 0.
        if (dividerHeightUnit == 0) {
            throw new NullPointerException();
        }
        switch (dividerHeightUnit) {
            case 1:
                height = dpToPx(context,dividerHeight);
                break;
            case 2:
                height = dividerHeight;
                break;
        }
    }

}

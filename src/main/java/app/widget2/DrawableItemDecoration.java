/*
 * Draws a drawable as a horizontal divider under the children of a RecyclerView and reserves room
 * for it below each item. Height, left and right insets and drawLast are read by casting this to
 * LinearDividerItemDecoration, so any other subclass fails with ClassCastException in both layout
 * and drawing.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 由RecycleView管理的DividerItemDecoration,绘制的资源为drawable，支持dividerHeight，leftPadding，rightPadding
 */
abstract public class DrawableItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;
    public Context context;
    /**
     * Converts dp to whole pixels, rounding to nearest: 1.5 dp at density 3 gives 4.5 + 0.5 = 5
     * px.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public DrawableItemDecoration(Context context, int dividerId) {
        super();
        this.context = context;
        this.divider = context.getResources().getDrawable(dividerId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the custom height below every item, or the drawable's own height when none is set.
        int height = ((LinearDividerItemDecoration) this).height;
        outRect.set(0, 0, 0, (height > 0) ? height : divider.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // 边距和高度由 LinearDividerItemDecoration 提供
        LinearDividerItemDecoration decoration = (LinearDividerItemDecoration) this;
        int left = decoration.left;
        int right = parent.getWidth() - decoration.right;

        int childCount = parent.getChildCount();
        // Children are the attached views, so with drawLast off the last attached child gets no
        // divider; with 0 children nothing is drawn.
        int drawChildCount = decoration.drawLast ? childCount : childCount - 1;
        for (int i = 0; i < drawChildCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the space getItemOffsets
            // reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + ((decoration.height > 0) ? decoration.height : decoration.divider.getIntrinsicHeight());
            decoration.divider.setBounds(left, top, right, bottom);
            decoration.divider.draw(c);
        }
    }
}

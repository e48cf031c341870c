/*
 * Reserves a fixed gap above every item in a RecyclerView and paints a divider drawable into that
 * gap. getItemOffsets creates the space and onDrawOver fills it, so both read the same
 * dividerHeight and must stay in step.
 */
package app.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

import app.util2.ViewUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final int dividerHeight;
    public final Drawable divider;

    public ListDividerDecoration(Context cxt) {
        // 10dp converted to pixels, rounded
        dividerHeight = (int) (cxt.getResources().getDisplayMetrics().density * 10 + 0.5f);
        divider = ViewUtils.getDrawable(cxt, R.drawable.divider_block);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the first, gets the gap above it and no other side is changed.
        outRect.top = dividerHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int w = parent.getWidth();
        int count = parent.getChildCount();
        // Only attached children are visited, and the shared drawable's bounds are reset before
        // each draw. Each divider spans the full parent width from dividerHeight above the child's
        // top edge down to that edge, which is the gap reserved above.
        for (int i = 0; i < count; i++) {
            int bottom = parent.getChildAt(i).getTop();
            int top = bottom - dividerHeight;
            divider.setBounds(0, top, w, bottom);
            divider.draw(c);
        }
    }
}

/*
 * Reserves height pixels below each qualifying row and paints a flat rectangle in that gap. The
 * same hasDivider test drives both the offsets and the drawing, so space and paint always agree.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one colour under each row of a vertical list: height px high, inset by margin dp
 * on both sides; with skipLast the last row has none.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint = new Paint();
    public final int height;
    public final int margin;
    public final boolean skipLast;

    public ColorDividerDecoration(Context context, int colorRes, int height, int margin, boolean skipLast) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        this.height = height;
        // Only the margin is converted from dp: 16 dp at density 2.0 gives 32 px. The height is
        // used as raw pixels.
        this.margin = Math.round(margin * context.getResources().getDisplayMetrics().density);
        this.skipLast = skipLast;
    }

    public boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Rows with no adapter position, such as views being removed, get no divider. Neither does
        // a list with no adapter.
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        // With skipLast, the row at getItemCount() - 1 gets no divider; for example, in a list of
        // 5 rows that is position 4.
        return !(skipLast && position == adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the divider fills space below the row instead of
        // covering the next row.
        outRect.set(0, 0, 0, hasDivider(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) continue;
            // Drawn from the child's laid-out bottom, inside the gap made by getItemOffsets, and
            // narrowed by the list's padding plus the margin on each side.
            int top = child.getBottom();
            canvas.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + height, paint);
        }
    }
}

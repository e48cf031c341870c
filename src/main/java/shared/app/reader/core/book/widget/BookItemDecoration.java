package shared.app.reader.core.book.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Book lists: a hairline under each book, inset from the left by the cover column's margin, and
 * none under the last row (the footer).
 */
public class BookItemDecoration extends RecyclerView.ItemDecoration {

    public final int inset;
    public final int height;
    public final Paint paint = new Paint();

    public BookItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        inset = Math.round(16 * density);
        height = Math.max(1, Math.round(0.5f * density));
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        boolean last = adapter == null || position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) continue;
            float top = child.getBottom();
            canvas.drawRect(child.getLeft() + inset, top, child.getRight(), top + height, paint);
        }
    }
}

/*
 * Adds vertical spacing of DensityUtils.dp2px(context, 15f) to a RecyclerView: the first item gets
 * it above, every item gets it below, so the gaps at both ends and between items are all one
 * offset.
 */
package reader.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DensityUtils;

public class ListSpacingLarge extends RecyclerView.ItemDecoration {
    public int offset;

    public ListSpacingLarge(Context context) {
        offset = DensityUtils.dp2px(context, 15f);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // A view with no adapter position yields -1 here, so it gets no top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            rect.top = offset;
        } else {
            rect.top = 0;
        }

        rect.bottom = offset;
    }
}

/*
 * Spaces horizontal list items. The first item gets no left inset and every item gets spacing on
 * the right, so with a spacing of 8 the first item starts at the edge and adjacent items sit 16
 * apart.
 */
package academic.node;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.nodes.main.activity.AcaNodeActivity;

public class AcaNodeSpacingDecoration extends RecyclerView.ItemDecoration {
    public AcaNodeSpacingDecoration(AcaNodeActivity activity, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view without an adapter position gets RecyclerView.NO_POSITION, which is not 0, so it
        // receives the left inset.
        final int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? 0 : spacing;
        outRect.right = spacing;
    }

    public final int spacing;
}

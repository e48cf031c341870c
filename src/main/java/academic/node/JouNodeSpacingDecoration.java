/*
 * Spaces the items of a horizontal RecyclerView, giving the first item no left gap.
 */
package academic.node;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.nodes.main.activity.JouNodeActivity;

public class JouNodeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public JouNodeSpacingDecoration(JouNodeActivity context, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With a spacing of 8, item 0 gets left 0 and right 8, and item 1 gets left 8 and right 8,
        // so adjacent items are 16 apart.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : spacing;
        outRect.right = spacing;
    }
}

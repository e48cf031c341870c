/*
 * Spaces items in a horizontal RecyclerView. Every item gets the spacing on its right, and every
 * item except the first also gets it on its left.
 */
package academic.node;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.nodes.main.activity.ConNodeActivity;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpaceItemDecoration(ConNodeActivity activity, int space) {
        super();
        spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // With spacing 8, neighbours sit 16 apart, the first item starts flush and the last ends 8
        // from the edge.
        outRect.left = position == 0 ? 0 : spacing;
        outRect.right = spacing;
    }

}

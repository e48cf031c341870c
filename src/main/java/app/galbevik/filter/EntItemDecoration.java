/*
 * Gives every entry-list item 20 px of top, left and right spacing; the bottom keeps what the base
 * getItemOffsets sets.
 */
package app.galbevik.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.dictionary.turn.search.subs.DsrEntFragment;

// 词条列表间隔配置
public class EntItemDecoration extends RecyclerView.ItemDecoration {

    public EntItemDecoration(DsrEntFragment fragment) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);
        // Uses 20 on three sides, where PicItemDecoration uses 10 on the sides.
        int space = 20;
        outRect.top = space;
        outRect.left = space;
        outRect.right = space;
    }

}

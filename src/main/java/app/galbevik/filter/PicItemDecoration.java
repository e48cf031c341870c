/*
 * Spaces image-list items 20 px from the top and 10 px at each side, leaving the bottom offset to
 * the base getItemOffsets.
 */
package app.galbevik.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.core.dictionary.turn.search.subs.DsrPicFragment;

// 图片列表间隔配置
public class PicItemDecoration extends RecyclerView.ItemDecoration {

    public PicItemDecoration(DsrPicFragment fragment) {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);
        int space = 20;
        outRect.top = space;
        // The sides use 10 rather than the entry list's 20.
        outRect.left = 10;
        outRect.right = 10;
    }

}

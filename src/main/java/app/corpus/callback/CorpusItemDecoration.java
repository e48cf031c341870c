/*
 * Computes per-item offsets for the corpus list in a MonitorView. Rows of type item_cou_0100 get
 * horizontal spacing from the fragment's decorationSpace, split over two columns. Every other row
 * gets zero offsets. The position arrives as a parameter instead of being looked up from a view.
 */
package app.corpus.callback;

import android.graphics.Rect;

import com.drarorel.reader.R;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusFragment;
import com.lanvarix.monitor.library.view.MonitorView;

import app.ui.list.CommonUtils;
import image.ImageLoader;

public class CorpusItemDecoration extends MonitorView.ItemDecoration {

    public final CorpusFragment corpusFragment;

    public CorpusItemDecoration(CorpusFragment fragment) {
        corpusFragment = fragment;
    }
    @Override
    public void getItemOffsets(int position, Rect outRect) {
        int viewType = corpusFragment.adapter.getItemViewType(position);
        if (viewType == R.layout.item_cou_0100) {
            // split the spacing between the two columns
            int decorationSpace = corpusFragment.decorationSpace;
            // The column index is the absolute position mod 2 and counts rows of other types
            // placed before it: position 5 gives 1, and position 4 gives 0.
            outRect.left = CommonUtils.subtractRatio(position % 2, decorationSpace, 2, decorationSpace);
            outRect.right = ImageLoader.rightSpacing(position % 2, 1, decorationSpace, 2);
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }

}

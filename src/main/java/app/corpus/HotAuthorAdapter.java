/*
 * Shows hot authors from the list handed to the base adapter, one CorpusHotAuthorHolder for each
 * item_corpus_hot_author row.
 */
package app.corpus;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0009;

import java.util.List;

import adapter.FooterAdapter;
import corpus.holder.CorpusHotAuthorHolder;
import holder.BaseViewHolder;

public class HotAuthorAdapter extends FooterAdapter<COR0009> {

    public HotAuthorAdapter(List<COR0009> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Only that one layout is handled; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_corpus_hot_author: return new CorpusHotAuthorHolder(view, this);
        }
        return null;
    }
}

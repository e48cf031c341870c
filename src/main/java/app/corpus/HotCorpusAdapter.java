/*
 * Shows hot corpora from the list handed to the base adapter, one CorpusHotHolder for each
 * item_corpus_hot row.
 */
package app.corpus;

import corpus.holder.CorpusHotHolder;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00010;

import java.util.List;

import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class HotCorpusAdapter extends FooterAdapter<COR00010> {

    public HotCorpusAdapter(List<COR00010> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Only that one layout is handled; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_corpus_hot: return new CorpusHotHolder(view, this);
        }
        return null;
    }
}

/*
 * Shows the latest corpora from the list handed to the base adapter, one CorpusLatestHolder for
 * each item_corpus_latest row.
 */
package app.corpus;

import corpus.holder.CorpusLatestHolder;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR00011;

import java.util.List;

import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class LatestCorpusAdapter extends FooterAdapter<COR00011> {

    public LatestCorpusAdapter(List<COR00011> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Only that one layout is handled; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_corpus_latest: return new CorpusLatestHolder(view, this);
        }
        return null;
    }
}

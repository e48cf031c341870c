/*
 * Builds six kinds of corpus rows from their layout ids and tells a grid how wide each one is.
 * Five layouts fill a row and item_cor_0612 takes half. Each holder receives this adapter, through
 * which it can reach the public code and listener fields.
 */
package app.corpus;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0012;

import adapter.FooterAdapter;
import app.listener.SpanSizeLookup;
import corpus.holder.CorpusAuthorHolder;
import corpus.holder.CorpusCollectionHolder;
import corpus.holder.CorpusLineHolder;
import corpus.holder.CorpusMediaHolder;
import corpus.holder.CorpusNameHolder;
import corpus.holder.CorpusTypeHolder;
import holder.BaseViewHolder;

public class CorAdapter extends FooterAdapter<COR0012> implements SpanSizeLookup {

    public String code;
    public Listener listener;

    public interface Listener {
    }

    public CorAdapter() {
        super();
        // Registers this adapter as the span size source, so getSpanSize below decides grid
        // widths.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager layout) {
        // The value is matched against layout ids. With a span count of 2, item_cor_0612 gets 1,
        // so two fit per row. With 3, integer division also gives 1, which leaves one span empty.
        // Any unlisted value gets the whole row.
        switch (position) {
            case R.layout.item_cor_0112:
            case R.layout.item_cor_0212:
            case R.layout.item_cor_0312:
            case R.layout.item_cor_0412:
            case R.layout.item_cor_0512:  return layout.getSpanCount();
            case R.layout.item_cor_0612: return layout.getSpanCount() / 2;
        }
        return layout.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Each layout maps to exactly one holder; any other layout id yields null.
        switch (layoutRes) {
            case R.layout.item_cor_0112: return new CorpusLineHolder(view, this);
            case R.layout.item_cor_0212: return new CorpusNameHolder(view, this);
            case R.layout.item_cor_0312: return new CorpusTypeHolder(view, this);
            case R.layout.item_cor_0412: return new CorpusMediaHolder(view, this);
            case R.layout.item_cor_0512: return new CorpusAuthorHolder(view, this);
            case R.layout.item_cor_0612: return new CorpusCollectionHolder(view, this);
        }
        return null;
    }
}

/*
 * Lists two kinds of rows, one filling a grid row and one taking half of it, and creates the
 * holder for each row from its layout id.
 */
package app.corpus;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0000;

import adapter.FooterAdapter;
import app.listener.SpanSizeLookup;
import corpus.holder.AuthorCardHolder;
import corpus.holder.CadCollectionHolder;
import holder.BaseViewHolder;

public class CadAdapter extends FooterAdapter<CAD0000> implements SpanSizeLookup {

    public CadAdapter() {
        super();
        // Makes the base adapter ask this class for grid widths.
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager layout) {
        // Despite its name, position is compared with layout ids. With 4 spans, item_cad_0200 gets
        // 2, so two sit side by side. Any other value gets the whole row.
        switch (position) {
            case R.layout.item_cad_0100: return layout.getSpanCount();
            case R.layout.item_cad_0200: return layout.getSpanCount() / 2;
        }
        return layout.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        switch (layoutRes) {
            case R.layout.item_cad_0100: return new AuthorCardHolder(view, this);
            case R.layout.item_cad_0200: return new CadCollectionHolder(view, this);
        }
        return null;
    }
}

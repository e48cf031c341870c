/*
 * Builds grid cells for RSR0000 items. The constructor registers the adapter as its own span-size
 * source. createItemViewHolder maps four item_rsr layouts to holders, and getSpanSize gives two of
 * them a full row and two of them a third of a row. The adapter also exposes a public listener and
 * a title string field.
 */
package app.journal.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.SpanSizeLookup;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RSR.RSR0000;

import dictionary.viewholder.MultiTypeViewHolder;

import app.holder4.ResultCountHolder;
import app.holder4.ResultCoverHolder;
import app.holder4.ResultBookHolder;

import holder.BaseViewHolder;

public class RsrAdapter extends FooterAdapter<RSR0000> implements SpanSizeLookup {

    public OnRsrActionListener listener;
    public String title;

    public RsrAdapter() {
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The value is matched against layout ids, and these two layouts stretch across the row.
        switch (position) {
            case R.layout.item_rsr_0100:
            case R.layout.item_rsr_0400:
                return manager.getSpanCount();
            // These two layouts each get the span count divided by three, rounded down. For
            // example, 9 spans gives 3, so three results share a row.
            case R.layout.item_rsr_0200:
            case R.layout.item_rsr_0300:
                return manager.getSpanCount() / 3;
        }
        // Layouts not listed take the full row.
        return manager.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_rsr_0100:
                return new ResultCountHolder(view, this);
            case R.layout.item_rsr_0200:
                return new ResultCoverHolder(view, this);
            case R.layout.item_rsr_0300:
                return new ResultBookHolder(view, this);
            case R.layout.item_rsr_0400:
                return new MultiTypeViewHolder(view, this, 3);
        }
        // Returns null when the view type is not one of the four layouts.
        return null;
    }


    public interface OnRsrActionListener {
    }
}

/*
 * Turns a list of RJD0000 items into grid cells by mapping each of ten item_rjd layouts to its own
 * holder class. The constructor registers the adapter as its own span-size source. getSpanSize
 * then decides how much of a grid row each layout fills: eight layouts take the whole row, and two
 * share a row in thirds. Every holder receives the adapter itself, so it can reach the public
 * listener field.
 */
package app.journal.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.SpanSizeLookup;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RJD.RJD0000;

import app.holder4.ExpandableJournalHolder;
import app.holder4.CoverPeriodHolder;
import app.holder4.JournalTagHolder;
import app.holder4.OrganizationHolder;
import app.holder4.NameCoverHolder;
import app.holder4.JournalDetailHolder;
import app.holder4.JournalItemHolder;
import app.holder4.NoticeHolder;
import app.holder4.AuthorHolder;
import reader.ui.holder.MultiTypeHolder;

import holder.BaseViewHolder;

public class RjdAdapter extends FooterAdapter<RJD0000> implements SpanSizeLookup {

    /**
     * Public callback slot. Its interface declares no methods, so callers can only hold or pass
     * the reference.
     */
    public OnRjdActionListener listener;

    public RjdAdapter() {
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The value is matched against layout ids, and these eight layouts span the full row.
        switch (position) {
            case R.layout.item_rjd_0100:
            case R.layout.item_rjd_0200:
            case R.layout.item_rjd_0300:
            case R.layout.item_rjd_0400:
            case R.layout.item_rjd_0500:
            case R.layout.item_rjd_0600:
            case R.layout.item_rjd_0800:
            case R.layout.item_rjd_0900:
                return manager.getSpanCount();
            // These two layouts get a third of the span count, rounded down. With 6 spans each
            // gets 2, so three fit in a row. With 4 spans each gets 1, so four fit in a row.
            case R.layout.item_rjd_0700:
            case R.layout.item_rjd_1000:
                return manager.getSpanCount() / 3;
        }
        // Any layout not listed also falls back to a full row.
        return manager.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_rjd_0100:
                return new JournalDetailHolder(view, this);
            case R.layout.item_rjd_0200:
                return new JournalItemHolder(view, this);
            case R.layout.item_rjd_0300:
                return new NoticeHolder(view, this);
            case R.layout.item_rjd_0400:
                return new AuthorHolder(view, this);
            case R.layout.item_rjd_0500:
                return new ExpandableJournalHolder(view, this);
            case R.layout.item_rjd_0600:
                // Unlike the other nine holders, this one is built with an extra int argument
                // besides the view and adapter.
                return new MultiTypeHolder(view, this, 7);
            case R.layout.item_rjd_0700:
                return new CoverPeriodHolder(view, this);
            case R.layout.item_rjd_0800:
                return new JournalTagHolder(view, this);
            case R.layout.item_rjd_0900:
                return new OrganizationHolder(view, this);
            case R.layout.item_rjd_1000:
                return new NameCoverHolder(view, this);
        }
        // Returns null for any view type outside the ten listed layouts.
        return null;
    }

    public interface OnRjdActionListener {
    }
}

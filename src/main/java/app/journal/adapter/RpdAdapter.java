/*
 * Maps the seven item_rpd layouts for RPD0000 items to their holder classes and decides their grid
 * widths. The constructor registers the adapter as its own span-size source. getSpanSize gives the
 * first six layouts a full row and only item_rpd_0700 a third of a row. Holders get the adapter,
 * which exposes a public listener slot.
 */
package app.journal.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.listener.SpanSizeLookup;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0000;

import app.holder4.LoanHolder;
import app.holder4.ExpandableContentHolder;
import app.holder4.ExpandableNoteHolder;
import app.holder4.ExpandableTextHolder;
import app.holder4.PublishInfoHolder;
import app.holder4.ActionItemHolder;
import app.holder4.CoverTitleHolder;

import holder.BaseViewHolder;

public class RpdAdapter extends FooterAdapter<RPD0000> implements SpanSizeLookup {

    /**
     * Public callback slot whose interface has no methods.
     */
    public OnRpdActionListener listener;

    public RpdAdapter() {
        spanSizeProvider = this;
    }

    @Override
    public int getSpanSize(int position, GridLayoutManager manager) {
        // The value is compared with layout ids, and these six layouts each fill a row.
        switch (position) {
            case R.layout.item_rpd_0100:
            case R.layout.item_rpd_0200:
            case R.layout.item_rpd_0300:
            case R.layout.item_rpd_0400:
            case R.layout.item_rpd_0500:
            case R.layout.item_rpd_0600:
                return manager.getSpanCount();
            // The span count is divided by three with integer division. For example, 3 spans gives
            // 1, so three cover cells share a row, and 2 spans gives 0.
            case R.layout.item_rpd_0700:
                return manager.getSpanCount() / 3;
        }
        // Any other layout takes the full row.
        return manager.getSpanCount();
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_rpd_0100:
                return new LoanHolder(view, this);
            case R.layout.item_rpd_0200:
                return new ExpandableContentHolder(view, this);
            case R.layout.item_rpd_0300:
                return new ExpandableNoteHolder(view, this);
            case R.layout.item_rpd_0400:
                return new ExpandableTextHolder(view, this);
            case R.layout.item_rpd_0500:
                return new PublishInfoHolder(view, this);
            case R.layout.item_rpd_0600:
                return new ActionItemHolder(view, this);
            case R.layout.item_rpd_0700:
                return new CoverTitleHolder(view, this);
        }
        // Unknown view types get no holder (null).
        return null;
    }


    public interface OnRpdActionListener {
    }
}

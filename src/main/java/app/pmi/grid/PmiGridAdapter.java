package app.pmi.grid;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0000;

import adapter.FooterAdapter;
import app.recycler.click.MultiTypeHolder;
import holder.BaseViewHolder;
import app.listener.SpanSizeLookup;
import app.pmi.BookViewHolder;
import pmi.Pmi0100ViewHolder;
import pmi.Pmi0200ViewHolder;
import pmi.Pmi0400ViewHolder;
import pmi.Pmi0500ViewHolder;
import pmi.Pmi0600ViewHolder;
import pmi.Pmi0700ViewHolder;
import pmi.Pmi0900ViewHolder;
import pmi.Pmi1000ViewHolder;
import app.pmi.Pmi1100ViewHolder;
import app.pmi.Pmi1200ViewHolder;
import app.pmi.Pmi1300ViewHolder;

/**
 * Maps each PMI layout id to a holder and a column span, and serves as its own span lookup.
 */
public class PmiGridAdapter extends FooterAdapter<PMI0000> implements SpanSizeLookup {

    public PmiGridAdapter() {
        // Must be set before the grid asks for span sizes.
        spanSizeLookup = this;
    }

    @Override
    public int getSpanSize(int type, GridLayoutManager manager) {
        switch (type) {
            case R.layout.item_pmi_0100:
            case R.layout.item_pmi_0200:
            case R.layout.item_pmi_0400:
            case R.layout.item_pmi_0800:
            case R.layout.item_pmi_0900:
            case R.layout.item_pmi_1000:
            case R.layout.item_pmi_1100:
                return manager.getSpanCount();
            case R.layout.item_pmi_0300:
                return manager.getSpanCount() / 5;
            case R.layout.item_pmi_0500:
            case R.layout.item_pmi_1200:
            case R.layout.item_pmi_1300:
                return manager.getSpanCount() / 3;
            case R.layout.item_pmi_0600:
            case R.layout.item_pmi_0700:
                return manager.getSpanCount() / 2;
            // Unknown types take the full row.
            default:
                return manager.getSpanCount();
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(int type, View parent) {
        switch (type) {
            case R.layout.item_pmi_0100:
                return new Pmi0100ViewHolder(parent, this);
            case R.layout.item_pmi_0200:
                return new Pmi0200ViewHolder(parent, this);
            case R.layout.item_pmi_0300:
                return new BookViewHolder(parent, this);
            case R.layout.item_pmi_0400:
                return new Pmi0400ViewHolder(parent, this);
            case R.layout.item_pmi_0500:
                return new Pmi0500ViewHolder(parent, this);
            case R.layout.item_pmi_0600:
                return new Pmi0600ViewHolder(parent, this);
            case R.layout.item_pmi_0700:
                return new Pmi0700ViewHolder(parent, this);
            case R.layout.item_pmi_0800:
                return new MultiTypeHolder(parent, this, 9);
            case R.layout.item_pmi_0900:
                return new Pmi0900ViewHolder(parent, this);
            case R.layout.item_pmi_1000:
                return new Pmi1000ViewHolder(parent, this);
            case R.layout.item_pmi_1100:
                return new Pmi1100ViewHolder(parent, this);
            case R.layout.item_pmi_1200:
                return new Pmi1200ViewHolder(parent, this);
            case R.layout.item_pmi_1300:
                return new Pmi1300ViewHolder(parent, this);
        }
        return null;
    }
}

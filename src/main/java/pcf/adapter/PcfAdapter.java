/*
 * Footer-capable list adapter for PCF0000 items. It picks a holder by layout resource id among
 * seven layouts: product type, journal purchase, book, product cover, corpus and two numbered
 * holders. Each holder receives the adapter, so the fragmentManager field set on the adapter is
 * reachable from the holders.
 */
package pcf.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.purchase.holder.BookHolder;
import app.purchase.holder.CorpusHolder;
import app.purchase.holder.JournalPurchaseHolder;
import app.purchase.holder.Pcf0600ViewHolder;
import app.purchase.holder.Pcf0700ViewHolder;
import app.purchase.holder.ProductCoverHolder;
import app.purchase.holder.ProductTypeHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0000;

import adapter.FooterAdapter;
import holder.BaseViewHolder;

import java.util.List;

public class PcfAdapter extends FooterAdapter<PCF0000> {

    public FragmentManager fragmentManager;

    public PcfAdapter(List<PCF0000> raws) {
        super(raws);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int resId, View itemView) {
        switch (resId) {
            case R.layout.item_pcf_0100:
                return new ProductTypeHolder(itemView, this);
            case R.layout.item_pcf_0200:
                return new JournalPurchaseHolder(itemView, this);
            case R.layout.item_pcf_0300:
                return new BookHolder(itemView, this);
            case R.layout.item_pcf_0400:
                return new ProductCoverHolder(itemView, this);
            case R.layout.item_pcf_0500:
                return new CorpusHolder(itemView, this);
            case R.layout.item_pcf_0600:
                return new Pcf0600ViewHolder(itemView, this);
            case R.layout.item_pcf_0700:
                return new Pcf0700ViewHolder(itemView, this);
        }
        // A layout id not listed above returns null, because no holder is created for it here.
        return null;
    }

}

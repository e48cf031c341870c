/*
 * Builds the six row types of a reading card screen from their layout ids: notice, reading card,
 * journal card item and detail, card packet and rules. Each holder receives this adapter, which
 * also carries public listener and fragmentManager fields that callers set.
 */
package app.lists;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BSC.BSC0000;

import java.util.List;

import app.cardpurchase.CardPacketHolder;
import app.cardpurchase.CardRulesHolder;
import app.cardpurchase.JournalCardDetailHolder;
import app.cardpurchase.JournalCardItemHolder;
import app.cardpurchase.ReadingCardItemHolder;
import app.cardpurchase.ReadingCardNoticeHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class BscAdapter extends FooterAdapter<BSC0000> {

    public Listener listener;
    public FragmentManager fragmentManager;

    /**
     * The given list goes straight to the base adapter as its rows.
     */
    public BscAdapter(List<BSC0000> beans) {
        super(beans);
    }

    public interface Listener {
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Each layout id maps to exactly one holder class; any id not listed here yields null.
        switch (layoutRes) {
            case R.layout.item_bsc_0100: return new ReadingCardNoticeHolder(view, this);
            case R.layout.item_bsc_0200: return new ReadingCardItemHolder(view, this);
            case R.layout.item_bsc_0300: return new JournalCardItemHolder(view, this);
            case R.layout.item_bsc_0400: return new JournalCardDetailHolder(view, this);
            case R.layout.item_bsc_0500: return new CardPacketHolder(view, this);
            case R.layout.item_bsc_0600: return new CardRulesHolder(view, this);
        }
        return null;
    }
}

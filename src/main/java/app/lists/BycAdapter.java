/*
 * Builds the five row types of a youth card screen from their layout ids: notice, reading card,
 * journal card, card packet and a general notice row. Each holder gets this adapter, through which
 * it can reach the public listener and fragmentManager fields.
 */
package app.lists;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BYC.BYC0000;

import java.util.List;

import app.cardpurchase.NoticeViewHolder;
import app.cardpurchase.YouthCardNoticeHolder;
import app.cardpurchase.YouthCardPacketHolder;
import app.cardpurchase.YouthJournalCardHolder;
import app.cardpurchase.YouthReadingCardHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

public class BycAdapter extends FooterAdapter<BYC0000> {

    public Listener listener;
    public FragmentManager fragmentManager;

    public interface Listener {
    }

    /**
     * The given list goes straight to the base adapter as its rows.
     */
    public BycAdapter(List<BYC0000> beans) {
        super(beans);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Any layout id outside these five yields null.
        switch (layoutRes) {
            case R.layout.item_byc_0100: return new YouthCardNoticeHolder(view, this);
            case R.layout.item_byc_0200: return new YouthReadingCardHolder(view, this);
            case R.layout.item_byc_0300: return new YouthJournalCardHolder(view, this);
            case R.layout.item_byc_0400: return new YouthCardPacketHolder(view, this);
            case R.layout.item_byc_0500: return new NoticeViewHolder(view, this);
        }
        return null;
    }
}

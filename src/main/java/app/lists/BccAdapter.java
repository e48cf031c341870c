/*
 * Maps five card purchase row layouts, from user info to card tabs, to their holders, and each
 * holder gets this adapter. fragmentManager, listener and names are public fields that callers
 * fill and that the holders can reach through the adapter.
 */
package app.lists;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCC.BCC0000;

import app.cardpurchase.CardTabHolder;
import app.cardpurchase.JournalCardHolder;
import app.cardpurchase.NoticeHolder;
import app.cardpurchase.ThesisCardHolder;
import app.cardpurchase.UserInfoHolder;
import adapter.FooterAdapter;
import holder.BaseViewHolder;

import java.util.List;

public class BccAdapter extends FooterAdapter<BCC0000> {

    public FragmentManager fragmentManager;
    public Listener listener;
    public List<String> names;

    public interface Listener {
    }

    @Override
    public BaseViewHolder createItemViewHolder(int layoutRes, View view) {
        // Each layout id maps to one holder; any id not listed yields null, so only these five row
        // types can be shown.
        switch (layoutRes) {
            case R.layout.item_bcc_0100: return new UserInfoHolder(view, this);
            case R.layout.item_bcc_0200: return new NoticeHolder(view, this);
            case R.layout.item_bcc_0300: return new JournalCardHolder(view, this);
            case R.layout.item_bcc_0400: return new ThesisCardHolder(view, this);
            case R.layout.item_bcc_0500: return new CardTabHolder(view, this);
        }
        return null;
    }
}

/*
 * Handles clicks for several screens with one listener class. The kind value picks how owner and
 * payload are cast and what runs. Kinds 0 to 3 pair a view holder with its list adapter. They read
 * the holder's current position, ignore the click if it has none, and fetch the item from the
 * adapter. Then they open a screen, start a follow action, or call back into the holder. Every
 * other kind treats owner as a word-select callback and payload as the word. The casts are
 * unchecked, so whoever builds the listener must pass types that match kind, or the click throws
 * ClassCastException.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.bean.ONV.ONV0201;
import com.drarorel.reader.bean.OPV.OPV0200;
import com.drarorel.reader.bean.RHA.RHA0400;
import com.drarorel.reader.bean.RSR.RSR0101;
import com.drarorel.reader.core.search.main.activity.InputContrastWordsActivity;

import ui.adapter.RhaAdapter;
import app.vip.NormVipRecordAdapter;
import app.vip.OpenPaperVipAdapter;
import app.rsr.RsrListAdapter;
import app.vip3.OpenVipPlanHolder;
import app.vip3.PaperVipPlanHolder;
import rsr.list.RsrViewHolder;
import app.launcher.ActivityLauncher;
import app.subscribe.FollowClickListener;

public final class CardClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int kind;

    public CardClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // kind picks the holder and adapter pair this listener was made for
        switch (kind) {
            // Kind 0 is built by OrgCategoryHolder for its "more" view and expects an RHA0400 at
            // that holder's position.
            case 0: {
                OrgCategoryHolder owner = (OrgCategoryHolder) this.owner;
                RhaAdapter payload = (RhaAdapter) this.payload;
                int position = owner.getAdapterPosition();
                // NO_POSITION (-1) is reported while a holder is pending removal or not yet laid
                // out; such clicks do nothing.
                if (position != RecyclerView.NO_POSITION) {
                    RHA0400 item = (RHA0400) payload.getItem(position);
                    // A section without an org category is skipped silently instead of launching
                    // with missing ids.
                    if (item.getOrgCate() != null) {
                        ActivityLauncher.launchRoomJournal(v.getContext(), item.getOrgCate().getOrgid(), item.getOrgCate().getCateid());
                    }
                }
                break;
            }
            case 1: {
                RsrViewHolder owner = (RsrViewHolder) this.owner;
                RsrListAdapter payload = (RsrListAdapter) this.payload;
                int position = owner.getAdapterPosition();
                // A check of >= 0 excludes NO_POSITION just as the explicit comparison in kind 0
                // does.
                if (position >= 0) {
                    RSR0101 item = (RSR0101) payload.getItem(position);
                    // A follow listener is built for this item and the same view click is
                    // forwarded to it at once.
                    FollowClickListener listener = new FollowClickListener(v.getContext(), item.toPressBean());
                    listener.onClick(v);
                }
                break;
            }
            case 2: {
                OpenVipPlanHolder owner = (OpenVipPlanHolder) this.owner;
                NormVipRecordAdapter payload = (NormVipRecordAdapter) this.payload;
                // The binding adapter position is the index within the adapter that bound this
                // holder, which is the one payload is expected to be.
                int position = owner.getBindingAdapterPosition();
                if (position >= 0) {
                    ONV0201 item = (ONV0201) payload.getItem(position);
                    owner.openCouponPage(payload, item);
                }
                break;
            }
            case 3:
            {
                PaperVipPlanHolder owner = (PaperVipPlanHolder) this.owner;
                OpenPaperVipAdapter payload = (OpenPaperVipAdapter) this.payload;
                int position = owner.getBindingAdapterPosition();
                if(position >= 0) {
                    OPV0200 item = (OPV0200) payload.getItem(position);
                    owner.openCouponSelector(payload, item);
                }
                break;
            }
            // Every kind other than 0 to 3, negatives included, lands here; no position lookup is
            // made.
            default: {
                InputContrastWordsActivity.OnWordSelectListener owner = (InputContrastWordsActivity.OnWordSelectListener) this.owner;
                String payload = (String) this.payload;

                owner.onWordSelected(payload);
                break;
            }
        }
    }
}

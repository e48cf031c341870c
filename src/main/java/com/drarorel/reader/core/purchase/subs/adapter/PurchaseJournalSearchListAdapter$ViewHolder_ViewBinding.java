/*
 * Looks up the journal search row's icon by id, casts it to an ImageView, and checks the holder
 * passed in for null. The binding keeps no target, so unbind has nothing to clear and throws.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class PurchaseJournalSearchListAdapter$ViewHolder_ViewBinding implements Unbinder
{

    public PurchaseJournalSearchListAdapter$ViewHolder_ViewBinding(PurchaseJournalSearchListAdapter$ViewHolder holder, View view)
    {
        // Throws if the row has no item_journal_purchase_icon view or that view is not an
        // ImageView, naming mIconView in the message.
        ImageView iconView = Utils.castView(Utils.findRequiredView(view, R.id.item_journal_purchase_icon, "field 'mIconView'"), R.id.item_journal_purchase_icon, "field 'mIconView'", ImageView.class);
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override  // butterknife.Unbinder
    public void unbind()
    {
        throw new IllegalStateException("Bindings already cleared.");
    }
}

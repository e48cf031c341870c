/*
 * Fills each view field of a PurchaseEntryPackAdapter.ViewHolder from an inflated entry-pack row
 * and clears the fields again on unbind. The constructor keeps the holder as target so unbind can
 * reach it. unbind nulls target before clearing the fields, so a second call finds null and throws
 * instead of clearing twice.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class PurchaseEntryPackAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public PurchaseEntryPackAdapter.ViewHolder target;

    public PurchaseEntryPackAdapter$ViewHolder_ViewBinding(PurchaseEntryPackAdapter.ViewHolder target, View view)
    {
        this.target = target;
        // Each lookup throws if the row lacks the id or the view has a different type, so a layout
        // mismatch surfaces when the holder is built rather than when a field is first used.
        target.cover = Utils.castView(Utils.findRequiredView(view, R.id.item_entry_pack_cover, "field 'cover'"), R.id.item_entry_pack_cover, "field 'cover'", ImageView.class);
        target.type = Utils.castView(Utils.findRequiredView(view, R.id.item_entry_pack_type, "field 'type'"), R.id.item_entry_pack_type, "field 'type'", TextView.class);
        target.valid = Utils.castView(Utils.findRequiredView(view, R.id.item_entry_pack_valid, "field 'valid'"), R.id.item_entry_pack_valid, "field 'valid'", TextView.class);
        target.desc = Utils.castView(Utils.findRequiredView(view, R.id.item_entry_pack_desc, "field 'desc'"), R.id.item_entry_pack_desc, "field 'desc'", TextView.class);
        target.time = Utils.castView(Utils.findRequiredView(view, R.id.item_entry_pack_time, "field 'time'"), R.id.item_entry_pack_time, "field 'time'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind()
    {
        PurchaseEntryPackAdapter.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cover = null;
        target.type = null;
        target.valid = null;
        target.desc = null;
        target.time = null;
    }
}

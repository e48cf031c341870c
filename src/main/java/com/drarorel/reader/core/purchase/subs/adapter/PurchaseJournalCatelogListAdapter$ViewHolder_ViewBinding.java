/*
 * Fills the icon, title and period fields of a PurchaseJournalCatelogListAdapter.ViewHolder from a
 * journal catalog row and releases them on unbind. unbind clears the stored target before nulling
 * the fields, so the binding can be released only once; a second call throws.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.Utils;

public class PurchaseJournalCatelogListAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public PurchaseJournalCatelogListAdapter.ViewHolder target;

    public PurchaseJournalCatelogListAdapter$ViewHolder_ViewBinding(PurchaseJournalCatelogListAdapter.ViewHolder target, View view)
    {
        this.target = target;
        // A missing id or a view of the wrong type throws here, with the field name in the
        // message.
        target.mIconView = Utils.castView(Utils.findRequiredView(view, R.id.item_purchase_journal_catelog_icon, "field 'mIconView'"), R.id.item_purchase_journal_catelog_icon, "field 'mIconView'", ImageView.class);
        target.mTitleView = Utils.castView(Utils.findRequiredView(view, R.id.item_purchase_journal_catelog_title, "field 'mTitleView'"), R.id.item_purchase_journal_catelog_title, "field 'mTitleView'", TextView.class);
        target.mPeriodView = Utils.castView(Utils.findRequiredView(view, R.id.item_purchase_journal_catelog_year_period, "field 'mPeriodView'"), R.id.item_purchase_journal_catelog_year_period, "field 'mPeriodView'", TextView.class);
    }

    @Override  // butterknife.Unbinder
    public void unbind()
    {
        PurchaseJournalCatelogListAdapter.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIconView = null;
        target.mTitleView = null;
        target.mPeriodView = null;
    }
}

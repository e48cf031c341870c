/*
 * Looks up the corpus search row's title view by id, casts it to a TextView, and checks the holder
 * passed in for null. The binding keeps no target, so unbind has nothing to clear and throws.
 */
package com.drarorel.reader.core.purchase.subs.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class PurchaseCorpusSearchAdapter$ViewHolder_ViewBinding implements Unbinder
{

    public PurchaseCorpusSearchAdapter$ViewHolder_ViewBinding(PurchaseCorpusSearchAdapter$ViewHolder holder, View view)
    {
        // findRequiredView throws if the row has no corpus_purchase_title view, and castView
        // throws if that view is not a TextView; both name mTitleView in the message.
        TextView titleView = Utils.castView(Utils.findRequiredView(view, R.id.corpus_purchase_title, "field 'mTitleView'"), R.id.corpus_purchase_title, "field 'mTitleView'", TextView.class);
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override  // butterknife.Unbinder
    public void unbind()
    {
        throw new IllegalStateException("Bindings already cleared.");
    }
}

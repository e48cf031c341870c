/*
 * Binds the RadioGroup and ViewAnimator fields of PurchaseReferenceFragment from its inflated view
 * and clears them again on unbind.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;

public class PurchaseReferenceFragment_ViewBinding implements Unbinder {
    public PurchaseReferenceFragment target;

    public PurchaseReferenceFragment_ViewBinding(PurchaseReferenceFragment target, View view) {
        this.target = target;


        // findRequiredView throws if the id is absent and castView throws if the view has another
        // type, so a layout mismatch fails here rather than later.
        target.mSelectView = Utils.castView(Utils.findRequiredView(view, R.id.select_view, "field 'mSelectView'"), R.id.select_view, "field 'mSelectView'", RadioGroup.class);
        target.mSwitcherView = Utils.castView(Utils.findRequiredView(view, R.id.reference_switcher, "field 'mSwitcherView'"), R.id.reference_switcher, "field 'mSwitcherView'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        PurchaseReferenceFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSelectView = null;
        target.mSwitcherView = null;
    }
}

/*
 * ButterKnife view binding: the constructor finds the required card_content view and assigns it to
 * the target's mContentView as a MonitorView, and unbind clears both that field and the target
 * reference.
 */
package com.drarorel.reader.core.card.subs.fragment;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class BuySeasonCardFragment_ViewBinding implements Unbinder {
    public BuySeasonCardFragment target;

    public BuySeasonCardFragment_ViewBinding(BuySeasonCardFragment target, View view) {
        this.target = target;
        target.mContentView = Utils.castView(Utils.findRequiredView(view, R.id.card_content, "field 'mContentView'"), R.id.card_content, "field 'mContentView'", MonitorView.class);
    }

    @Override
    public void unbind() {
        BuySeasonCardFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mContentView = null;
        }
    }
}

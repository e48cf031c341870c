/*
 * Binds the views of NewsCatalogMonthFilterActivity after its layout is inflated. The constructor
 * fills the activity's shield, title and list fields. The title and back views forward debounced
 * clicks to the activity's onClick, which handles both. unbind clears those fields and detaches
 * the two listeners. It may run only once per binding; a second call throws IllegalStateException.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsCatalogMonthFilterActivity_ViewBinding implements Unbinder {
    public NewsCatalogMonthFilterActivity target;
    public View backView;
    /**
     * Kept so that unbind can remove the title's click listener.
     */
    public View holderNameView;

    /**
     * Forwards a debounced title tap to the activity's onClick, which toggles the month list.
     */
    public class HolderNameClickListener extends DebouncingOnClickListener {
        public final NewsCatalogMonthFilterActivity activity;

        public HolderNameClickListener(NewsCatalogMonthFilterActivity newsCatalogMonthFilterActivity) {
            this.activity = newsCatalogMonthFilterActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Forwards a debounced back tap to the activity's onClick, which finishes the screen.
     */
    public class BackClickListener extends DebouncingOnClickListener {
        public final NewsCatalogMonthFilterActivity activity;

        public BackClickListener(NewsCatalogMonthFilterActivity newsCatalogMonthFilterActivity) {
            this.activity = newsCatalogMonthFilterActivity;
        }

        @Override // butterknife.internal.DebouncingOnClickListener
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public NewsCatalogMonthFilterActivity_ViewBinding(NewsCatalogMonthFilterActivity target, View source) {
        this.target = target;
        target.mShieldView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_month_filter_shield, "field 'mShieldView'"), R.id.newspaper_month_filter_shield, "field 'mShieldView'", ShadowView.class);
        // One lookup serves both the field and the click handler, so the description names both
        // for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.newspaper_month_filter_holder_name, "field 'mFilterNameView' and method 'onClick'");
        target.mFilterNameView = Utils.castView(view, R.id.newspaper_month_filter_holder_name, "field 'mFilterNameView'", TextView.class);
        this.holderNameView = view;
        view.setOnClickListener(new HolderNameClickListener(target));
        target.mFilterView = Utils.castView(Utils.findRequiredView(source, R.id.newspaper_month_filter_content_filter, "field 'mFilterView'"), R.id.newspaper_month_filter_content_filter, "field 'mFilterView'", ListView.class);
        // The back view is stored only here, because the activity needs it just for clicks.
        View view2 = Utils.findRequiredView(source, R.id.newspaper_month_filter_back, "method 'onClick'");
        this.backView = view2;
        view2.setOnClickListener(new BackClickListener(target));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NewsCatalogMonthFilterActivity target = this.target;
        // A null target means unbind already ran, and the call falls through to the throw.
        if (target != null) {
            this.target = null;
            target.mShieldView = null;
            target.mFilterNameView = null;
            target.mFilterView = null;
            this.holderNameView.setOnClickListener(null);
            this.holderNameView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Wires the four toolbar views of CorpusCatalogActivity to its OnClick method and stores the
 * collect icon in mCollectIcon. Each view is looked up as required and given a
 * DebouncingOnClickListener. That listener ignores further clicks until it re-enables itself on
 * the main thread, so a quick double tap runs the handler once. The views are kept in fields so
 * unbind can remove their listeners.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusCatalogActivity_ViewBinding implements Unbinder {
    public CorpusCatalogActivity target;
    public View collectIconView;
    public View backView;
    public View searchView;
    public View shareView;

    public CorpusCatalogActivity_ViewBinding(CorpusCatalogActivity target, View source) {
        this.target = target;

        View view1 = Utils.findRequiredView(source, R.id.corpus_catalog_collect_icon, "field 'mCollectIcon' and method 'OnClick'");
        // castView checks that the looked-up view is an ImageView, so one lookup serves both the
        // field and the click handler.
        target.mCollectIcon = Utils.castView(view1, R.id.corpus_catalog_collect_icon, "field 'mCollectIcon'", ImageView.class);
        collectIconView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.corpus_catalog_back, "method 'OnClick'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.corpus_catalog_search, "method 'OnClick'");
        searchView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.corpus_catalog_share_icon, "method 'OnClick'");
        shareView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusCatalogActivity target = this.target;
        // A second unbind throws. Removing the listeners stops the views from calling into the
        // activity after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectIcon = null;

        collectIconView.setOnClickListener(null);
        collectIconView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

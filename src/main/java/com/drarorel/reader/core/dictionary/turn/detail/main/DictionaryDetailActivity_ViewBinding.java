/*
 * Binds the detail screen's clickable views to its OnClick handler, on top of the field bindings
 * made by the base binding. The constructor first runs the base constructor, which fills the
 * activity's view fields. It then looks up twelve views in source and gives each a listener that
 * passes the clicked view to target.OnClick, so that one method tells the buttons apart by view.
 * unbind detaches and drops the twelve views, then hands over to the base unbind to clear the
 * fields. A second call to unbind throws.
 */
package com.drarorel.reader.core.dictionary.turn.detail.main;

import android.view.View;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryDetailActivity_ViewBinding extends DictionaryDetailBaseActivity_ViewBinding {
    /**
     * Hides the base binding's field of the same name. Each class clears its own copy in its own
     * unbind, which is why the base check still passes when super.unbind runs after this one is
     * nulled.
     */
    public DictionaryDetailActivity target;
    /**
     * Kept so that unbind can remove the listener set here; the activity is never handed these
     * references.
     */
    public View finishView;
    public View collectView;
    public View shareView;
    public View coverView;
    public View classicView;
    public View supportDeviceView;
    public View searchLayoutView;
    public View failureView;
    public View addBookshelfView;
    public View readView;
    public View freeReadView;
    public View buyView;

    public DictionaryDetailActivity_ViewBinding(DictionaryDetailActivity target, View source) {
        // Must run first, because the base constructor binds the activity's fields. Some ids used
        // below (cover, classic, add bookshelf, read) are also bound there as fields, so one view
        // is both a field and a click source.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming "method 'OnClick'" if the layout
        // lacks this id, so a layout missing any of the twelve views fails at bind time rather
        // than on the first click.
        view = Utils.findRequiredView(source, R.id.dictionary_detail_finish, "method 'OnClick'");
        finishView = view;
        // Clicks arrive through doClick of DebouncingOnClickListener, not through a plain onClick
        // override.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_collect, "method 'OnClick'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_share, "method 'OnClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_cover, "method 'OnClick'");
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_classic, "method 'OnClick'");
        classicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_support_device, "method 'OnClick'");
        supportDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_search_layout, "method 'OnClick'");
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_failure, "method 'OnClick'");
        failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_add_bookshelf, "method 'OnClick'");
        addBookshelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_read, "method 'OnClick'");
        readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dictionary_detail_free_read, "method 'OnClick'");
        freeReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Last of the twelve bindings. A new button needs a field, a block like this one and
        // matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.dictionary_detail_buy, "method 'OnClick'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so it is checked and nulled before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener calls the target parameter it captured at construction, not this.target.
        // Removing the listener is therefore what stops clicks reaching the activity; nulling the
        // fields alone would not.
        finishView.setOnClickListener(null);
        finishView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        coverView.setOnClickListener(null);
        coverView = null;
        classicView.setOnClickListener(null);
        classicView = null;
        supportDeviceView.setOnClickListener(null);
        supportDeviceView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
        failureView.setOnClickListener(null);
        failureView = null;
        addBookshelfView.setOnClickListener(null);
        addBookshelfView = null;
        readView.setOnClickListener(null);
        readView = null;
        freeReadView.setOnClickListener(null);
        freeReadView = null;
        buyView.setOnClickListener(null);
        buyView = null;

        // Runs last, so the base fields stay set while this class removes its listeners; the base
        // unbind then nulls the activity's view fields.
        super.unbind();
    }
}

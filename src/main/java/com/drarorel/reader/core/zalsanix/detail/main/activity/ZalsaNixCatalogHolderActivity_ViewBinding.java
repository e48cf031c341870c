/*
 * Wires ZalsaNixCatalogHolderActivity to its layout. The recycler and the switcher are cast into
 * the activity's fields. Each of the four buttons (back, reload, audiobook, course) gets a
 * debounced listener that forwards the tapped view to the activity's single OnClick(View).
 * unbind() clears the fields and the listeners, and a second call throws.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZalsaNixCatalogHolderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind(), where the null check relies on it to detect a second call.
     */
    public ZalsaNixCatalogHolderActivity target;

    /**
     * The four button views are stored only so unbind() can remove their listeners.
     */
    public View backView;
    public View reloadView;
    public View audioBookView;
    public View courseView;

    public ZalsaNixCatalogHolderActivity_ViewBinding(final ZalsaNixCatalogHolderActivity target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing from source or the view is not a RecyclerView.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_holder_rv, "field 'mRecyclerView'"),
                R.id.pin_de_catalog_holder_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.pin_de_catalog_holder_switcher, "field 'mSwitcher'"),
                R.id.pin_de_catalog_holder_switcher, "field 'mSwitcher'", ViewAnimator.class);

        backView = Utils.findRequiredView(source, R.id.pin_de_catalog_holder_back, "method 'OnClick'");
        // After a click, DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main looper re-enables it. This means a rapid double tap on reload sends only
        // one request.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view itself so OnClick can switch on its id. All four listeners share
                // that one handler.
                target.OnClick(v);
            }
        });

        reloadView = Utils.findRequiredView(source, R.id.pin_de_catalog_holder_reload, "method 'OnClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        audioBookView = Utils.findRequiredView(source, R.id.audio_book_button, "method 'OnClick'");
        audioBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        courseView = Utils.findRequiredView(source, R.id.course_button, "method 'OnClick'");
        courseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        final ZalsaNixCatalogHolderActivity target = this.target;
        // A second unbind() throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mSwitcher = null;

        // Each listener captures the activity through the constructor's target parameter, so
        // removing the listeners drops those references.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.reloadView.setOnClickListener(null);
        this.reloadView = null;

        this.audioBookView.setOnClickListener(null);
        this.audioBookView = null;
        this.courseView.setOnClickListener(null);
        this.courseView = null;
    }
}

/*
 * Connects the entry screen's layout to DictionaryEntryActivity. Three top-bar views are stored
 * into the activity's fields, and all eight top and bottom bar views forward their clicks to the
 * activity's two click handlers. The constructor needs the inflated layout so that every view can
 * be found. unbind reverses the binding once: it clears the activity fields, detaches each
 * listener and drops the view references.
 */
package com.drarorel.reader.core.dictionary.turn.book.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DictionaryEntryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check there turns a second call into an exception.
     */
    public DictionaryEntryActivity target;

    /**
     * Own references to the clicked views, kept so unbind can detach their listeners, including
     * views the activity does not store.
     */
    public View buyView;
    public View starView;
    public View shareView;
    public View backView;
    public View foreView;
    public View menuView;
    public View huntView;
    public View nextView;

    public DictionaryEntryActivity_ViewBinding(final DictionaryEntryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the ID is missing from the layout, and
        // castView checks the view's type before it is assigned to the activity field.
        view = Utils.findRequiredView(source, R.id.dic_entry_top_bar_buy, "field 'mBuyView' and method 'onTopBarItemClick'");
        target.mBuyView = Utils.castView(view, R.id.dic_entry_top_bar_buy, "field 'mBuyView'", TextView.class);
        buyView = view;
        // Every bar view routes through a DebouncingOnClickListener before reaching the activity
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dic_entry_top_bar_star, "field 'mStarView' and method 'onTopBarItemClick'");
        target.mStarView = Utils.castView(view, R.id.dic_entry_top_bar_star, "field 'mStarView'", ImageView.class);
        starView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dic_entry_top_bar_share, "field 'mShareView' and method 'onTopBarItemClick'");
        target.mShareView = Utils.castView(view, R.id.dic_entry_top_bar_share, "field 'mShareView'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarItemClick(v);
            }
        });

        // The back button and all four bottom-bar views have no activity field; they are bound
        // only for their clicks.
        view = Utils.findRequiredView(source, R.id.dic_entry_top_bar_back, "method 'onTopBarItemClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopBarItemClick(v);
            }
        });
        // Bottom-bar views all go to onBtmBarItemClick, which switches on the view ID, so each
        // view's own ID picks the action.
        view = Utils.findRequiredView(source, R.id.dic_entry_btm_bar_fore, "method 'onBtmBarItemClick'");
        foreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtmBarItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dic_entry_btm_bar_menu, "method 'onBtmBarItemClick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtmBarItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dic_entry_btm_bar_hunt, "method 'onBtmBarItemClick'");
        huntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtmBarItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dic_entry_btm_bar_next, "method 'onBtmBarItemClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtmBarItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity fields can still be
        // nulled below.
        DictionaryEntryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only these three activity fields are cleared, since they are the only ones the
        // constructor set.
        target.mBuyView = null;
        target.mStarView = null;
        target.mShareView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // handlers that call into the activity.
        buyView.setOnClickListener(null);
        buyView = null;
        starView.setOnClickListener(null);
        starView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        backView.setOnClickListener(null);
        backView = null;

        foreView.setOnClickListener(null);
        foreView = null;

        menuView.setOnClickListener(null);
        menuView = null;

        huntView.setOnClickListener(null);
        huntView = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}

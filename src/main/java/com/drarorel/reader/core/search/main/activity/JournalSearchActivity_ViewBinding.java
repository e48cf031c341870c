/*
 * Binds JournalSearchActivity's name text view and sends back-arrow clicks to its no-argument
 * OnClick through a debounced listener, which is kept here so unbind can remove it.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JournalSearchActivity_ViewBinding implements Unbinder {
    public JournalSearchActivity target;

    public View backView;

    /**
     * Throws IllegalStateException from findRequiredView or castView if the layout lacks either id
     * or the name view is not an AppCompatTextView.
     */
    public JournalSearchActivity_ViewBinding(JournalSearchActivity target, View source) {
        this.target = target;

        target.mNameView = Utils.castView(Utils.findRequiredView(source, R.id.journal_search_name, "field 'mNameView'"),
                R.id.journal_search_name, "field 'mNameView'", AppCompatTextView.class);
        View backView = Utils.findRequiredView(source, R.id.activity_journal_search_back, "method 'OnClick'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick();
            }
        });
    }

    /**
     * A second call throws because target is already null; otherwise it clears mNameView and
     * detaches the back listener.
     */
    @Override
    public void unbind() {
        JournalSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Connects CorpusMediaListActivity to its layout. The constructor looks up three required views by
 * id, casts them and assigns them to the activity's fields, then attaches click listeners to the
 * back and failure views that forward to the activity's OnClick. unbind reverses all of this,
 * nulling the activity fields and detaching both listeners, and may be called only once per
 * binding.
 */
package com.drarorel.reader.core.corpus.main.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CorpusMediaListActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. A null value marks the bindings as already released.
     */
    public CorpusMediaListActivity target;

    /**
     * Kept only so unbind can remove the listener set on it, since the activity holds no field for
     * either clickable view.
     */
    public View backView;
    public View failureView;

    public CorpusMediaListActivity_ViewBinding(CorpusMediaListActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from source, using the quoted description in
        // its message, and castView throws if the view is not the given class.
        target.mTitleView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_list_title, "field 'mTitleView'"), R.id.corpus_media_list_title, "field 'mTitleView'", TextView.class);
        target.mSwitchView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_list_switcher, "field 'mSwitchView'"), R.id.corpus_media_list_switcher, "field 'mSwitchView'", ViewAnimator.class);
        target.mContentView = Utils.castView(Utils.findRequiredView(source, R.id.corpus_media_list_content, "field 'mContentView'"), R.id.corpus_media_list_content, "field 'mContentView'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.corpus_media_list_back, "method 'OnClick'");
        this.backView = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
        // double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.corpus_media_list_failure, "method 'OnClick'");
        this.failureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CorpusMediaListActivity target = this.target;
        // A second call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleView = null;
        // After this point the activity's mSwitchView null checks make late network callbacks skip
        // switching.
        target.mSwitchView = null;
        target.mContentView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.failureView.setOnClickListener(null);
        this.failureView = null;
    }
}

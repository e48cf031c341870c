/*
 * Connects CorpusSortFragment to its layout. The constructor fills mSwitcher and mContent, sends
 * row taps to onItemClick with only the position, and sends debounced taps on the failure view to
 * onReloadClick. The two views that carry listeners are kept so unbind can detach them. unbind
 * clears both fields and throws on a second call.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class CorpusSortFragment_ViewBinding implements Unbinder {
    public CorpusSortFragment target;

    public View reloadView;
    public View contentView;

    public CorpusSortFragment_ViewBinding(CorpusSortFragment target, View view) {
        this.target = target;

        target.mSwitcher = Utils.castView(Utils.findRequiredView(view, R.id.corpus_sort_switcher, "field 'mSwitcher'"), R.id.corpus_sort_switcher, "field 'mSwitcher'", ViewAnimator.class);

        contentView = Utils.findRequiredView(view, R.id.corpus_list_content, "field 'mContent' and method 'onItemClick'");
        target.mContent = Utils.castView(contentView, R.id.corpus_list_content, "field 'mContent'", ListView.class);
        ((AdapterView<?>)contentView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Parent, view and id are dropped; onItemClick needs only the row position.
                target.onItemClick(position);
            }
        });

        reloadView = Utils.findRequiredView(view, R.id.corpus_sort_sub_failure, "method 'onReloadClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReloadClick();
            }
        });
    }

    @Override
    public void unbind() {
        CorpusSortFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so a repeated unbind fails at the check above.
        this.target = null;

        target.mSwitcher = null;
        target.mContent = null;

        ((AdapterView<?>)contentView).setOnItemClickListener(null);
        contentView = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}

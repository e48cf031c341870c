/*
 * Binds the sort fragment's switcher and list. A list click records the clicked code as the
 * adapter's selection, redraws, and passes the sort to the listener. A failure view click shows
 * child 0 and repeats the menu request with a new SortMenuCallback. unbind clears the fields and
 * both listeners.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;

import lib.reader.app.core.channel.subs.fragment.SortMenuCallback;
import app.util.AppUtils;

public class JournalChannelSortFragment_ViewBinding implements Unbinder {

    public View contentView;
    public View failureView;

    public JournalChannelSortFragment target;

    public JournalChannelSortFragment_ViewBinding(JournalChannelSortFragment target, View source) {
        this.target = target;

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.corpus_sort_switcher, "field 'mSwitcher'", ViewAnimator.class);
        contentView = Utils.findRequiredView(source, R.id.corpus_list_content, "field 'mContent' and method 'onItemClick'");
        target.mContent = Utils.castView(contentView, R.id.corpus_list_content, "field 'mContent'", ListView.class);
        ((AdapterView<?>) contentView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sorts is the same list the adapter shows, including the entry showSorts puts at
                // 0, so the position maps directly. It stays null until showSorts gets a non-empty
                // list.
                COR0004 sort = target.sorts.get(position);
                target.adapter.selectedCode = sort.getCode();
                target.adapter.notifyDataSetChanged();
                // The highlight is updated and redrawn before the host is told of the choice.
                target.listener.onSortSelected(sort);
            }
        });

        failureView = Utils.findRequiredView(source, R.id.corpus_load_failure, "method 'reLoad'");
        failureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.mSwitcher != null)
                    target.mSwitcher.setDisplayedChild(0);
                // The version and address repeat those in onViewCreated; both places must change
                // together.
                String version = "V5", url = "https://service.example/m013/menu/client";
                AppUtils.get(version, url, new SortMenuCallback(target));
            }
        });
    }

    @Override
    public void unbind() {
        JournalChannelSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitcher = null;
        target.mContent = null;

        ((AdapterView<?>) contentView).setOnItemClickListener(null);
        contentView = null;
        failureView.setOnClickListener(null);
        failureView = null;
    }
}

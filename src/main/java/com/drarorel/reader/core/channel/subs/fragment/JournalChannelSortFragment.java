/*
 * Shows sort categories fetched from a menu service and reports the chosen one to the hosting
 * activity. onAttach requires the host to implement OnSortChangeListener. onViewCreated starts the
 * request with a SortMenuCallback holding this fragment. The static showSorts fills the list and
 * switches to it, and the binding's click handler marks the selection and calls the listener.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.channel.subs.adapter.JournalSortAdapter;

import app.fragment.ButterKnifeFragment;
import lib.reader.app.core.channel.subs.fragment.SortMenuCallback;
import app.util.AppUtils;
import lib.support.text.util.TextHelper;

import java.util.ArrayList;

public class JournalChannelSortFragment extends ButterKnifeFragment {
    @BindView(R.id.corpus_list_content)
    public ListView mContent;

    @BindView(R.id.corpus_sort_switcher)
    public ViewAnimator mSwitcher;

    public String currentCode;

    public JournalSortAdapter adapter;
    public OnSortChangeListener listener;

    public ArrayList<COR0004> sorts;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_sort;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSortChangeListener) {
            listener = ((OnSortChangeListener) context);
        } else {
            // A host without the interface fails at attach time instead of on the first click.
            throw new RuntimeException(context.toString() + " must implement OnSortChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            currentCode = this.getArguments().getString("CODE");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to a detached host.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new JournalSortAdapter(getContext());

        String version = "V5", url = "https://service.example/m013/menu/client";
        AppUtils.get(version, url, new SortMenuCallback(this));
    }

    public static void showSorts(JournalChannelSortFragment that, ArrayList<COR0004> list) {
        // A null or empty list, or a view already unbound, leaves the switcher where it was.
        if ((list != null && list.size() > 0) && that.mContent != null) {
            // A null currentCode becomes "", the same code as the entry inserted at 0 below, so
            // without CODE that first row is marked selected.
            that.adapter.selectedCode = TextHelper.orDefault(that.currentCode, "");
            that.adapter.sorts = list;
            that.sorts = list;
            // The list was already handed to the adapter and to sorts, so all three see this
            // entry. Click position 0 therefore maps to it.
            list.add(0, new COR0004("", "期刊大全"));
            that.mContent.setAdapter(that.adapter);
            if (that.mSwitcher != null)
                that.mSwitcher.setDisplayedChild(1);
        }
    }

    public interface OnSortChangeListener {
        void onSortSelected(COR0004 sort);
    }
}

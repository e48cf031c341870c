/*
 * Lists journal sort channels from the menu endpoint and reports the one tapped to the host
 * activity. onAttach requires the context to implement OnSortChangeListener, and onCreate reads
 * the current code from the "CODE" argument. onViewCreated creates the adapter and posts the
 * request with a ChannelSortCallback holding this fragment. showSortList puts a received list into
 * the adapter, marks the current code selected and shows child 1. The failure view's reLoad shows
 * child 0 and posts the same request again.
 */
package com.drarorel.reader.core.journal.home.frgm;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.journal.home.adpt.JournalSortAdapter;

import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;

import journal.home.ChannelSortCallback;

import java.util.ArrayList;

public class JournalChannelSortFragment extends ButterKnifeFragment {
    @BindView(R.id.corpus_sort_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.corpus_list_content)
    public ListView mContent;

    public String code;
    public OnSortChangeListener listener;
    public JournalSortAdapter adapter;
    public ArrayList<COR0004> sorts;

    public interface OnSortChangeListener {
        void onSortSelected(COR0004 sort);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_sort;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here with a RuntimeException, not later at the first
        // tap.
        if (context instanceof OnSortChangeListener) {
            listener = (OnSortChangeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSortChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // code stays null when there are no arguments or no "CODE" entry.
        if (null != getArguments()) code = getArguments().getString("CODE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        adapter = new JournalSortAdapter(getContext());
        AppUtils.postApi("V5", "https://reader-api.example/m013/menu/client", new ChannelSortCallback(this));
    }

    @OnItemClick
    public void onItemClick(int position)
    {
        // The tapped item's code becomes the adapter's selection and the list is redrawn before
        // the listener is told.
        final COR0004 sort = sorts.get(position);
        adapter.selectedCode = sort.getCode();
        adapter.notifyDataSetChanged();
        listener.onSortSelected(sort);
    }

    @OnClick(R.id.corpus_load_failure)
    public void reLoad() {
        if (null != mSwitcher) mSwitcher.setDisplayedChild(0);
        AppUtils.postApi("V5", "https://reader-api.example/m013/menu/client", new ChannelSortCallback(this));
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the detached fragment no longer points at its activity.
        listener = null;
    }

    public static void showSortList(final JournalChannelSortFragment fragment, final ArrayList<COR0004> sorts) {
        // Nothing happens for a null or empty list, or when the list view is not bound.
        if (null != sorts && sorts.size() > 0 && null != fragment.mContent) {
            // A null or blank code becomes "", the same code as the item inserted at index 0, so
            // with no code that first item is the one marked selected.
            fragment.adapter.selectedCode = AppUtils.defaultIfBlank(fragment.code, "");
            // The adapter keeps the very list passed in, so the insertion at index 0 also changes
            // the caller's sorts list.
            fragment.adapter.corpusList = sorts;
            /*
             * 首项为"期刊大全"
             */
            fragment.adapter.corpusList.add(0, new COR0004("", "期刊大全"));
            fragment.mContent.setAdapter(fragment.adapter);
            if (null != fragment.mSwitcher) fragment.mSwitcher.setDisplayedChild(1);
        }
    }
}

/*
 * Shows a list of corpus sorts fetched from the server and reports the one the user taps to the
 * host activity. onCreate reads the current sort code from the arguments. onViewCreated creates
 * the adapter and sends the request with a callback that receives this fragment. onSortsLoaded
 * fills the list from a result batch. onAttach requires the host to implement OnSortChangeListener
 * and onDetach drops it, and a tap marks the chosen code in the adapter, redraws and notifies the
 * host.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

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
import com.drarorel.reader.core.corpus.subs.adapter.CorpusSortAdapter;

import app.corpus.callback.CorpusSortCallback;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public class CorpusSortFragment extends ButterKnifeFragment {
    /**
     * Read from the CODE argument; onSortsLoaded copies it into the adapter's filterCode.
     */
    public String sortCode;
    public OnSortChangeListener listener;
    public CorpusSortAdapter sortAdapter;
    public ArrayList<COR0004> sortList;

    @BindView(R.id.corpus_list_content)
    public ListView mContent;

    @BindView(R.id.corpus_sort_switcher)
    public ViewAnimator mSwitcher;

    // Shows the loaded sorts, with an "all" entry put in front.
    public static void onSortsLoaded(CorpusSortFragment fragment, ArrayList<COR0004> sorts) {
        // A null or empty batch, or an unbound list view, changes nothing, and the switcher keeps
        // its current child.
        if (sorts != null && sorts.size() > 0 && fragment.mContent != null) {
            CorpusSortAdapter adapter = fragment.sortAdapter;
            adapter.filterCode = fragment.sortCode;
            adapter.items = sorts;
            // The entry with code 0 is inserted into the caller's list after the adapter receives
            // it. The adapter still shows it because it holds the same list object, and every
            // other entry moves down one position.
            sorts.add(0, new COR0004("0", "\u5168\u90e8\u5927\u6210\u7f16\u5ba2"));
            fragment.mContent.setAdapter(fragment.sortAdapter);
            if (fragment.mSwitcher != null)
                fragment.mSwitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            sortCode = getArguments().getString("CODE");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; onAttach sets it again on the next attach.
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSortChangeListener)
            listener = (OnSortChangeListener)context;
        else
            throw new RuntimeException(context.toString() + " must implement OnSortChangeListener");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_sort;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sortAdapter = new CorpusSortAdapter(getContext());
        // The first argument is empty, as in the reload below; the callback gets this fragment.
        AppUtils.get("", "https://service.example/m013/menu/client", new CorpusSortCallback(this));
    }

    @OnClick(R.id.corpus_sort_sub_failure)
    public void onReloadClick() {
        // Reload shows child 0, then repeats the same request with a fresh callback.
        if (mSwitcher != null)
            mSwitcher.setDisplayedChild(0);

        AppUtils.get("", "https://service.example/m013/menu/client", new CorpusSortCallback(this));
    }

    @OnItemClick
    public void onItemClick(int position) {
        // The position indexes sortList directly, since this list has no header.
        COR0004 item = sortList.get(position);
        // The tapped code replaces filterCode before the redraw, and only then is the host told.
        sortAdapter.filterCode = item.getCode();
        sortAdapter.notifyDataSetChanged();
        listener.onSortChanged(item);
    }

    public interface OnSortChangeListener {
        void onSortChanged(COR0004 sort);
    }

}

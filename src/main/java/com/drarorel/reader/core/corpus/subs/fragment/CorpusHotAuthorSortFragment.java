/*
 * Lets the user pick an author sort tag from a fetched tag list and reports the choice to the
 * hosting Context. onAttach requires that Context to implement OnSortChangeListener. onViewCreated
 * posts the tag request with a CorpusHotAuthorSortCallback bound to this fragment, and setupList
 * fills the list once tags are available. Cancelling passes a null tag to the same listener.
 */
package com.drarorel.reader.core.corpus.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0008;
import com.drarorel.reader.core.corpus.subs.adapter.CorpusHotAuthorSortAdapter;

import app.corpus.callback.CorpusHotAuthorSortCallback;
import app.widget2.LinearDividerItemDecoration;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;

import java.util.List;

public class CorpusHotAuthorSortFragment extends ButterKnifeFragment implements CorpusHotAuthorSortAdapter.OnSortSelectListener {
    @BindView(R.id.corpus_hot_author_sort_sub_recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.corpus_hot_author_sort_sub_switcher)
    public ViewAnimator mSwitcher;
    public CorpusHotAuthorSortAdapter adapter;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public OnSortChangeListener listener;

    public interface OnSortChangeListener {
        void onSortSelected(COR0008 tag);
    }

    @OnClick(R.id.corpus_hot_author_sort_sub_cancel)
    public void cancel() {
        // Passing null is how cancellation reaches the listener, as distinct from a selected tag.
        listener.onSortSelected(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a Context that does not implement OnSortChangeListener fails at once with a
        // RuntimeException.
        if (context instanceof OnSortChangeListener) {
            listener = (OnSortChangeListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSortChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_corpus_hot_author_sort_sub;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUtils.postApi("", "https://api.example/m013/m/api/collectionapi/gettagslist", new CorpusHotAuthorSortCallback(this));
    }

    public static void setupList(final CorpusHotAuthorSortFragment fragment, List<COR0008> tags) {
        // An empty tag list or an unbound recycler leaves the list untouched. Otherwise a new
        // adapter is built, and it reports selections to this fragment.
        if (tags.size() > 0 && fragment.mRecyclerView != null) {
            fragment.adapter = new CorpusHotAuthorSortAdapter(tags);
            fragment.adapter.listener = fragment;
            fragment.mRecyclerView.setAdapter(fragment.adapter);
            fragment.mRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            final LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(fragment.getContext(), R.drawable.item_vertical_line_divider, 2, 1);
            decoration.setPaddingDp(12.0F, 12.0F);
            fragment.mRecyclerView.addItemDecoration(decoration);
        }
    }

    @OnClick(R.id.corpus_hot_author_sort_sub_failure)
    public void reload() {
        // Switcher child 0 is shown again before the same request is posted again.
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        AppUtils.postApi("", "https://api.example/m013/m/api/collectionapi/gettagslist", new CorpusHotAuthorSortCallback(this));
    }
}

package com.lanvarix.monitor.library.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.monitor.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.FooterAdapter;
import app.listener.ScrollCallback;
import app.ui.scroll.MonitorScrollListener;

/**
 * A list that pages: when the user stops scrolling at its last row it asks its load-more listener
 * for the next page, and the footer row of its FooterAdapter shows whether a page is loading, has
 * failed (a tap retries) or whether there is nothing more.
 * The type parameters (row type, adapter type) only name what the callers keep in it.
 */
public class MonitorView<T, A> extends RecyclerView {

    // The footer children, in the order of footerLayoutIds
    public static final int FOOTER_LOADING = 0;
    public static final int FOOTER_FAILURE = 1;
    public static final int FOOTER_END = 2;

    public ScrollCallback loadMoreListener;
    // A page is being loaded; no other load starts until setProcess(false) or a result
    public boolean loading;
    public boolean loadMoreEnabled = true;

    public MonitorView(Context context) {
        this(context, null);
    }

    public MonitorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new MonitorScrollListener(this));
    }

    /**
     * Shows the adapter's items. A FooterAdapter gets this view's three footer rows, and, unless
     * it has its own footer listener, a tap on a failed footer loads the page again.
     */
    public void setCompatAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof FooterAdapter) {
            FooterAdapter footerAdapter = (FooterAdapter) adapter;
            footerAdapter.footerLayoutIds = new ArrayList<>(Arrays.asList(
                    R.layout.monitor_footer_loading, R.layout.monitor_footer_failure, R.layout.monitor_footer_end));
            if (footerAdapter.footerListener == null) {
                footerAdapter.footerListener = () -> {
                    if (footerAdapter.footerState == FOOTER_FAILURE && loadMoreListener != null) {
                        showLoading();
                        loadMoreListener.onScroll();
                    }
                };
            }
        }
        setAdapter(adapter);
    }

    public void setLoadMoreListener(ScrollCallback listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setProcess(boolean loading) {
        this.loading = loading;
    }

    // Adds a loaded page to the adapter's items and lets the next page load
    @SuppressWarnings("unchecked")
    public void setSuccess(List items) {
        FooterAdapter adapter = footerAdapter();
        if (adapter != null) {
            if (adapter.items == null) adapter.items = new ArrayList();
            adapter.items.addAll(items);
        }
        loading = false;
        refresh();
    }

    public void refresh() {
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    // The footer shows the loading row, as while a page loads
    public void showLoading() {
        setFooter(FOOTER_LOADING);
    }

    // The last page failed; the footer offers a retry and no page loads on scrolling meanwhile
    public void setFailure() {
        loading = true;
        setFooter(FOOTER_FAILURE);
    }

    // Every page is shown; the footer says so and no more pages are asked for
    public void setNoMore() {
        loadMoreEnabled = false;
        loading = false;
        setFooter(FOOTER_END);
    }

    // Loading is over for now: the footer is hidden until a next page loads
    public void loadComplete() {
        loading = false;
        FooterAdapter adapter = footerAdapter();
        if (adapter != null && adapter.footerEnabled) {
            adapter.footerEnabled = false;
            adapter.notifyDataSetChanged();
        }
    }

    // Back to the first page: loading is allowed again and the footer shows loading
    public void reset() {
        loading = false;
        loadMoreEnabled = true;
        setFooter(FOOTER_LOADING);
    }

    private void setFooter(int state) {
        FooterAdapter adapter = footerAdapter();
        if (adapter != null) {
            adapter.footerEnabled = true;
            adapter.footerState = state;
            adapter.notifyDataSetChanged();
        }
    }

    private FooterAdapter footerAdapter() {
        return getAdapter() instanceof FooterAdapter ? (FooterAdapter) getAdapter() : null;
    }

    /**
     * A decoration that sets the offsets of a row by its adapter position.
     */
    public abstract static class ItemDecoration extends RecyclerView.ItemDecoration {

        public abstract void getItemOffsets(int position, Rect outRect);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            getItemOffsets(parent.getChildAdapterPosition(view), outRect);
        }
    }
}

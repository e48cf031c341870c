/*
 * Shows a list of books similar to the one passed in the fragment arguments. onViewCreated reads
 * the ThinkBookInfoBean stored under "DATA", sets up the MonitorView list with an adapter, a
 * layout manager and a divider, then calls loadSimilarBooks. That method posts a request built
 * from the book's fields. Its callback then moves the ViewAnimator to the content, empty or
 * failure child. The binding class fills the two view fields before onViewCreated runs and clears
 * them on unbind, which is why the callback checks them for null.
 */
package com.drarorel.reader.core.think.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0002;
import com.drarorel.reader.core.think.bean.ThinkBookInfoBean;
import com.lanvarix.monitor.library.view.MonitorView;

import app.util.AppUtils;
import shared.app.module.request.RequestFactory;
import app.fragment.ButterKnifeFragment;
import shared.app.module.ui.think.list.adapter.SimilarBookAdapter;
import http.HttpCallback;
import app.widget2.LinearDividerItemDecoration;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ThinkSimilarFragment extends ButterKnifeFragment {

    @BindView(R.id.think_book_list_switch)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.think_book_list_content)
    public MonitorView mRecycleView;

    /**
     * Backing list given to the adapter at creation; results reach the MonitorView through
     * setSuccess and are not added to this list.
     */
    public ArrayList<PDU0002> items;

    public ThinkBookInfoBean bookInfo;

    public ThinkSimilarFragment() {
        items = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_think_book_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Must run before loadSimilarBooks, which reads the sku, class code and TiCai from
            // bookInfo.
            bookInfo = (ThinkBookInfoBean) getArguments().getSerializable("DATA");
        }
        SimilarBookAdapter adapter = new SimilarBookAdapter(items);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        loadSimilarBooks();
    }

    public final void loadSimilarBooks() {
        String xml = RequestFactory.buildSimilar(bookInfo.getSku(), bookInfo.getClassCode(), "", 10, bookInfo.getTiCai());
        AppUtils.postApi("", xml, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object rawData) {
                String json = (String) rawData;
                try {
                    Logger2.log(json);
                    List<PDU0002> list = JSON.parseArray(json, PDU0002.class);
                    // A null or empty parse result, or a list view already cleared by unbind,
                    // falls to the empty child at index 3.
                    if (list != null && mRecycleView != null && list.size() > 0) {
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                        mRecycleView.setSuccess(list);
                        mRecycleView.refresh();
                    } else {
                        if (mSwitcherView != null) mSwitcherView.setDisplayedChild(3);
                    }
                } catch (Exception e) {
                    // Parse errors, such as a body that is not a JSON array, show the same child
                    // as a network failure, index 2.
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }
        });
    }
}

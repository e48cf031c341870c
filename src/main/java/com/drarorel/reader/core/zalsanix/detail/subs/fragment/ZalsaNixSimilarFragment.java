/*
 * Loads one page of up to ten books similar to the book passed in the "DATA" argument and shows
 * them in a MonitorView list. onViewCreated sets up the list and calls loadSimilarBooks. That
 * method builds a query from the book's sku, class code and TiCai and posts it. The callback picks
 * the ViewAnimator child from the outcome. reLoad, bound to the failure view, shows child 0 and
 * runs the same request again.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import app.book.BookListAdapter;
import app.fragment.ButterKnifeFragment;
import http.HttpCallback;
import log.Logger2;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0002;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.lanvarix.monitor.library.view.MonitorView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ZalsaNixSimilarFragment extends ButterKnifeFragment {
    @BindView(R.id.book_list_content)
    public MonitorView mRecycleView;
    @BindView(R.id.book_list_switch)
    public ViewAnimator mSwitcherView;
    /**
     * Set from the arguments in onViewCreated and read on every load, so loadSimilarBooks needs it
     * to be non-null.
     */
    public ZalsaNixBookInfoBean bookInfo;
    public ArrayList<PDU0002> similarBooks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zalsanix_book_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookInfo = bundle.getParcelable("DATA");
        }
        // The adapter is built over similarBooks, which starts empty.
        BookListAdapter adapter = new BookListAdapter(similarBooks);
        mRecycleView.setCompatAdapter(adapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        loadSimilarBooks();
    }

    @OnClick(R.id.book_list_failure)
    public void reLoad() {
        if (mSwitcherView != null) {
            mSwitcherView.setDisplayedChild(0);
        }
        loadSimilarBooks();
    }

    public final void loadSimilarBooks() {
        String sku = bookInfo.getSku();
        String classCode = bookInfo.getClassCode();
        String tiCai = bookInfo.getTiCai();
        // Only page 1 with size 10 is requested. TiCai comes last so its encoded value can be
        // appended below.
        String url = "https://service.example/" + "m004/xinke/web/getsameclasslist.do?sku=" + sku + "&classCode=" + classCode + "&pageIndex=" + "1" + "&pageSize=" + "10" + "&TiCai=";
        try {
            // A null tiCai is sent as an empty value. UTF-8 is always supported, so the raw
            // fallback does not run.
            url += URLEncoder.encode(tiCai != null ? tiCai : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            url += tiCai;
        }
        AppUtils.postApi("V5", url, new HttpCallback() {

            @Override
            public void onFailure(Exception e) {
                // unbind may already have nulled the view fields when the response arrives, hence
                // the null checks here and in onSuccess.
                if (mSwitcherView != null) {
                    mSwitcherView.setDisplayedChild(2);
                }
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object body) {
                String result = (String) body;
                try {
                    Logger2.log(result);
                    List<PDU0002> list = JSON.parseArray(result, PDU0002.class);
                    // Rows show child 1 and mark the list as having no more pages, because only
                    // one page is ever requested. A null or empty array shows child 3.
                    if (list != null && mRecycleView != null && list.size() > 0) {
                        if (mSwitcherView != null) {
                            mSwitcherView.setDisplayedChild(1);
                        }
                        mRecycleView.setSuccess(list);
                        mRecycleView.setNoMore();
                    } else {
                        if (mSwitcherView != null) {
                            mSwitcherView.setDisplayedChild(3);
                        }
                    }
                } catch (Exception exception) {
                    // A body that does not parse as an array shows the same failure child as a
                    // network error.
                    if (mSwitcherView != null) {
                        mSwitcherView.setDisplayedChild(2);
                    }
                }
            }
        });
    }
}

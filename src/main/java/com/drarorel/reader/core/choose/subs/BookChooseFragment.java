/*
 * Fetches recommended books by GET with type, page and rows parameters and lists them in a
 * MonitorView with a running count. loadBooks and loadMoreBooks send identical requests and differ
 * only in how they report the result. The first changes the switcher's child, while the second
 * sets the list's no-more or failure state. Both succeed through showBooks, which alone advances
 * pageIndex, so the following page is requested only after the current one was shown.
 */
package com.drarorel.reader.core.choose.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PDU.PDU0006;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.VisibleHintFragment;
import shared.app.reader.core.book.widget.BookItemDecoration;
import app.book.ProductBookAdapter;
import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import http.HttpCallback;
import app.listener.ScrollCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

/**
 * Paged list of recommended books. The first page drives the switcher, and later pages are
 * appended through onScroll.
 */
public class BookChooseFragment extends VisibleHintFragment implements ScrollCallback {

    @BindView(R.id.book_choose_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.book_choose_count)
    public TextView mCountView;
    @BindView(R.id.book_choose_holder)
    public MonitorView<PDU0006, ProductBookAdapter> mTangramView;

    /**
     * Starts at 1 and only showBooks advances it, so a failed request leaves it unchanged and the
     * next call asks for the same page.
     */
    public int pageIndex = 1;
    /**
     * Rows requested per page; a page shorter than this is treated as the last one.
     */
    public int pageSize = 30;
    public String type = "HSJX";
    /**
     * Running total of rows shown over all pages, displayed in mCountView.
     */
    private int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_choose;
    }

    @Override
    public void onViewReady() {
        ProductBookAdapter adapter = new ProductBookAdapter(new ArrayList<>());
        mTangramView.setCompatAdapter(adapter);
        mTangramView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is its own scroll callback, so the list calls onScroll to load the next
        // page.
        mTangramView.setLoadMoreListener(this);
        mTangramView.addItemDecoration(new BookItemDecoration(Objects.requireNonNull(getContext())));
        // Tapping the adapter's footer shows the list's loading state and then requests the next
        // page, the same request onScroll makes without the showLoading call.
        adapter.footerListener = () -> {
            mTangramView.showLoading();
            loadMoreBooks();
        };
        loadBooks();
    }

    @OnClick({R.id.book_choose_more, R.id.book_choose_failure})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_choose_failure) {
            if (mSwitcher != null) {
                // Resets the switcher to child 0 before retrying the first-page load; the null
                // check covers a click that arrives after unbind.
                mSwitcher.setDisplayedChild(0);
            }
            loadBooks();
        } else if (id == R.id.book_choose_more) {
            ActivityLauncher.launchZalsaNixHome(getContext());
        }
    }

    public final void loadBooks() {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(pageSize));
        // The LinkedHashMap keeps the parameters in insertion order: type, page, rows.
        AppUtils.getApiWithParams("V5", "https://api.reader.example/m013/api/xinke/book/recommended.php", params, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object res) {
                String body = (String) res;
                try {
                    Logger2.log(body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // A body without a rows array makes getJSONArray return null and the chained
                    // call throw, which lands in the catch below and shows child 2.
                    String result = jsonObject.getJSONArray("rows").toJSONString();
                    List<PDU0006> list = JSON.parseArray(result, PDU0006.class);
                    // A non-empty page shows child 1, while an empty or null list shows child 3, a
                    // different child from the error child 2.
                    if (list != null && list.size() > 0) {
                        showBooks(BookChooseFragment.this, list);
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(1);
                        }
                    } else {
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(3);
                        }
                    }
                } catch (Exception e) {
                    // Parse errors end on the same child 2 as a network failure in onFailure.
                    e.printStackTrace();
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Sends the same request as loadBooks with the current pageIndex, but never touches the
     * switcher and reports only through the list's states.
     */
    public final void loadMoreBooks() {
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("page", String.valueOf(pageIndex));
        params.put("rows", String.valueOf(pageSize));
        AppUtils.getApiWithParams("V5", "https://api.reader.example/m013/api/xinke/book/recommended.php", params, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object res) {
                String body = (String) res;
                try {
                    Logger2.log(body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    String result = jsonObject.getJSONArray("rows").toJSONString();
                    List<PDU0006> list = JSON.parseArray(result, PDU0006.class);
                    // An empty next page ends paging: if exactly 60 books exist, pages 1 and 2
                    // hold 30 each and the empty page 3 calls setNoMore.
                    if (list != null && list.size() > 0) {
                        showBooks(BookChooseFragment.this, list);
                    } else {
                        if (mTangramView != null) {
                            mTangramView.setNoMore();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mTangramView != null) {
                        // Failures call setFailure and leave pageIndex as it is, so the next
                        // scroll or footer tap asks for the same page again.
                        mTangramView.setFailure();
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                Logger2.log("sam  onFailure " + error);
                if (mTangramView != null) {
                    mTangramView.setFailure();
                }
            }
        });
    }

    /**
     * Static, so callbacks pass the fragment in explicitly. It does nothing unless the fragment is
     * added and its list is still bound, and when it is skipped pageIndex does not advance.
     */
    public static void showBooks(BookChooseFragment fragment, List<PDU0006> bookList) {
        if (fragment.isAdded()) {
            if (fragment.mTangramView != null) {
                fragment.mTangramView.setSuccess(bookList);
                // Advanced only after setSuccess, so pageIndex names the next page to fetch.
                fragment.pageIndex++;
                // With pageSize 30, a 12-row page triggers setNoMore, while a full 30-row page
                // leaves paging open.
                if (bookList.size() < fragment.pageSize) {
                    fragment.mTangramView.setNoMore();
                }
                // Shows the number of books loaded so far across all pages.
                fragment.loadedCount += bookList.size();
                // After pages of 30 and 12 rows, loadedCount is 42, and that number fills the %d
                // of the format.
                fragment.mCountView.setText(AppUtils.formatLocale("共%d本", fragment.loadedCount));
            }
        }
    }

    @Override
    public void onScroll() {
        // Unlike the footer listener, this path does not call showLoading before requesting.
        loadMoreBooks();
    }
}

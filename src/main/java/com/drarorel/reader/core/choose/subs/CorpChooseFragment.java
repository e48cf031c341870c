/*
 * Fetches collections by posting a JSON body with fixed Type and Channel values plus Page and
 * Rows, and lists them in a MonitorView with a running count. A response counts as success only
 * when errorcode is 1 and rows parses to a non-empty list. In that case the callback advances
 * pageIndex before showCorps appends the page. loadCorps reports every other outcome, an empty
 * page included, with switcher child 2. loadMoreCorps maps an empty page to setNoMore and any
 * error to showLoadError.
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
import com.drarorel.reader.bean.COR.COR00010;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.VisibleHintFragment;
import app.corpus.HotCorpusAdapter;
import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import app.widget2.LinearDividerItemDecoration;
import http.HttpCallback;
import app.listener.ScrollCallback;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Paged list of collections fetched by JSON POST. The first page drives the switcher, and later
 * pages go through onScroll.
 */
public class CorpChooseFragment extends VisibleHintFragment implements ScrollCallback {

    @BindView(R.id.corp_choose_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.corp_choose_count)
    public TextView mCountView;
    @BindView(R.id.corp_choose_holder)
    public MonitorView<COR00010, HotCorpusAdapter> mTangramView;

    /**
     * Rows per page; a page with fewer rows than this ends paging in showCorps.
     */
    public int pageSize = 30;
    /**
     * Starts at 1 and is advanced by the response callbacks rather than by showCorps, so a
     * response that is not a success leaves it on the page that failed.
     */
    public int pageIndex = 1;
    /**
     * Running total of rows over all pages, displayed in mCountView.
     */
    private int loadedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_corp_choose;
    }

    @Override
    public void onViewReady() {
        HotCorpusAdapter adapter = new HotCorpusAdapter(new ArrayList<>());
        mTangramView.setCompatAdapter(adapter);
        mTangramView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is its own load-more callback, and onScroll forwards to loadMoreCorps.
        mTangramView.setLoadMoreListener(this);
        mTangramView.addItemDecoration(new LinearDividerItemDecoration(getContext(), R.drawable.divider_block_com, false));
        // Tapping the footer shows the loading state, then requests the next page with the current
        // pageIndex.
        adapter.footerListener = () -> {
            mTangramView.showLoading();
            loadMoreCorps();
        };
        loadCorps();
    }

    @OnClick({R.id.corp_choose_more, R.id.corp_choose_failure})
    public void onClick(View v) {
        int id = v.getId();
        // Resets the switcher to child 0 before retrying; the null check covers a click that
        // arrives after unbind.
        if (id == R.id.corp_choose_failure) {
            if (mSwitcher != null) {
                mSwitcher.setDisplayedChild(0);
            }
            loadCorps();
        } else if (id == R.id.corp_choose_more) {
            ActivityLauncher.launchCorpus(getContext(), "0");
        }
    }

    public final void loadCorps() {
        // Page and Rows are put as strings, so they go out as JSON strings such as "1" and "30",
        // not numbers.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "ZHIK");
        jsonObject.put("Channel", "RMTJ");
        jsonObject.put("Page", String.valueOf(pageIndex));
        jsonObject.put("Rows", String.valueOf(pageSize));
        AppUtils.postJsonSimple("https://api.reader.example/m015/api/shell/list.py", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object res) {
                String body = (String) res;
                try {
                    Logger2.log("sam onSuccess " + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // getIntValue yields 0 when errorcode is missing, so such a body goes to child
                    // 2 like any code other than 1.
                    if (jsonObject.getIntValue("errorcode") == 1) {
                        String result = jsonObject.getString("rows");
                        List<COR00010> list = JSON.parseArray(result, COR00010.class);
                        if (list != null && list.size() > 0) {
                            // Advanced here, before showCorps, and only for a non-empty page: a
                            // 30-row first page moves it from 1 to 2.
                            pageIndex++;
                            showCorps(CorpChooseFragment.this, list);
                            if (mSwitcher != null) {
                                mSwitcher.setDisplayedChild(1);
                            }
                        } else {
                            // An empty first page shows the same child 2 as an error.
                            if (mSwitcher != null) {
                                mSwitcher.setDisplayedChild(2);
                            }
                        }
                    } else {
                        if (mSwitcher != null) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown while parsing the body also ends on child 2.
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception error) {
                Logger2.log("sam onFailure " + error);
                if (mSwitcher != null) {
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    /**
     * Same request as loadCorps with the current pageIndex, but results go only to the list's
     * states, never to the switcher.
     */
    public final void loadMoreCorps() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Type", "ZHIK");
        jsonObject.put("Channel", "RMTJ");
        jsonObject.put("Page", String.valueOf(pageIndex));
        jsonObject.put("Rows", String.valueOf(pageSize));
        AppUtils.postJsonSimple("https://api.reader.example/m015/api/shell/list.py", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object res) {
                String body = (String) res;
                try {
                    Logger2.log("sam onSuccess " + body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (jsonObject.getIntValue("errorcode") == 1) {
                        String result = jsonObject.getString("rows");
                        List<COR00010> list = JSON.parseArray(result, COR00010.class);
                        if (list != null && list.size() > 0) {
                            pageIndex++;
                            showCorps(CorpChooseFragment.this, list);
                        } else {
                            // An empty page ends paging without counting as an error: after pages
                            // 1 and 2 of 30 rows each, an empty page 3 calls setNoMore.
                            if (mTangramView != null) {
                                mTangramView.setNoMore();
                            }
                        }
                    } else {
                        // A non-1 errorcode, a parse exception and a network failure all route to
                        // showLoadError, which leaves pageIndex unchanged for the next try.
                        showLoadError(CorpChooseFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadError(CorpChooseFragment.this);
                }
            }

            @Override
            public void onFailure(Exception error) {
                Logger2.log("sam onFailure " + error);
                showLoadError(CorpChooseFragment.this);
            }
        });
    }

    /**
     * Appends the page and updates the count; it checks only that mTangramView is bound and leaves
     * pageIndex to the caller, which has already advanced it.
     */
    public static void showCorps(CorpChooseFragment fragment, List<COR00010> corpsList) {
        if (fragment.mTangramView != null) {
            fragment.mTangramView.setSuccess(corpsList);
            // With pageSize 30, a 25-row page calls setNoMore after it is shown.
            if (corpsList.size() < fragment.pageSize) {
                fragment.mTangramView.setNoMore();
            }
            // Shows the number of items loaded so far across all pages.
            fragment.loadedCount += corpsList.size();
            // mCountView is bound and unbound together with mTangramView, so the null check above
            // covers it too; after pages of 30 and 25 rows the count shows 55.
            fragment.mCountView.setText(AppUtils.formatLocale("共%d本", fragment.loadedCount));
        }
    }

    /**
     * Shared error path for loadMoreCorps; it marks the list as failed and does nothing once the
     * list is unbound.
     */
    public static void showLoadError(CorpChooseFragment fragment) {
        if (fragment.mTangramView != null) {
            fragment.mTangramView.setFailure();
        }
    }

    @Override
    public void onScroll() {
        // Goes straight to loadMoreCorps, without the showLoading call the footer listener makes.
        loadMoreCorps();
    }
}

/*
 * Shows a paged list of journals for the subject code passed in the launching intent, and opens
 * the entry the user taps. init registers a local broadcast receiver, prepares the adapter and
 * footers, and requests page 1. Later pages are requested by the scroll listener when the last row
 * comes into view. loadPage posts the query and hands the parsed rows to onJournalsLoaded, which
 * fills or extends pressList and advances page. The loading flag gates scroll-triggered requests:
 * loadPage clears it, and only a non-empty page sets it again. mSwitcher children are chosen by
 * index: 0 on retry, 1 for the list, 2 for errors and 3 for an empty result.
 */
package com.drarorel.reader.core.catalog.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssListAdapter;

import app.ui.base2.StatusBarActivity;
import util.StringUtil;
import http.HttpCallback;
import image.ImageLoader;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class LikeJournalActivity extends StatusBarActivity {
    @BindView(R.id.like_journal_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.like_journal_title)
    public TextView mTitleView;
    @BindView(R.id.like_journal_content)
    public ListView mContentView;

    public String journalCode;
    /**
     * page is the next page to request, starting at 1. totalPages stays 0 until the first response
     * sets it.
     */
    public int page = 1, totalPages;
    /**
     * loading starts true, but the loadPage call in init clears it at once.
     */
    public boolean loading = true;
    public View loadingFooter, noMoreFooter;
    public List<PressBean> pressList;
    public RssListAdapter adapter;
    public JournalChangeReceiver receiver;

    public class ScrollLoadListener implements AbsListView.OnScrollListener {
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Before the first response totalPages is 0, so page 1 > 0 also returns here and no
            // scroll request can race the initial one.
            if (page > totalPages) {
                return;
            }
            // Seeing the last item, footers included, counts as the end of the list. loadPage
            // clears loading immediately, so later scroll callbacks at the same position send
            // nothing.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (loading) {
                    // The spinner footer is added only when no footer is present, so it is never
                    // stacked twice.
                    if (mContentView.getFooterViewsCount() == 0)
                        mContentView.addFooterView(loadingFooter, null, false);

                    loadPage(journalCode, page);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_like_journal;
    }

    @Override
    public void init() {
        //先注册广播接收器

        receiver = new JournalChangeReceiver();
        // The receiver answers only this action, which it handles by redrawing the current rows.
        IntentFilter filter = StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change");
        AppUtils.registerLocalReceiver(this, receiver, filter);

        pressList = new ArrayList<>();
        adapter = new RssListAdapter(this);
        // CODE becomes the subject parameter of every request, while TITLE only labels the screen.
        journalCode = getIntent().getStringExtra("CODE");
        mTitleView.setText(getIntent().getStringExtra("TITLE"));
        mContentView.setOnScrollListener(new ScrollLoadListener());
        LayoutInflater inflater = LayoutInflater.from(this);
        // Both footers are inflated once and reused. The loading footer is attached and removed as
        // pages arrive, and the no-more footer is added after the last page.
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading, null);
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores, null);
        loadPage(journalCode, page);
    }

    @Override
    public void onDestroy() {
        // This undoes the registration made in init.
        AppUtils.unregisterLocalReceiver(this, receiver);
        super.onDestroy();
    }

    @OnClick()
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry shows child 0 and requests the same page again; the failed attempt did not
            // advance page.
            case R.id.like_journal_failure:
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(0);
                loadPage(journalCode, page);
                break;
            case R.id.like_journal_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
        }
    }

    @OnItemClick(R.id.like_journal_content)
    public void onItemClick(int position) {
        PressBean bean = (PressBean) mContentView.getItemAtPosition(position);
        // Type "p" opens the journal detail screen and "n" opens the news catalog. Any other type
        // does nothing.
        switch (bean.getPublicationType()) {
            case "p":
                ActivityLauncher.launchJournalDetailHomeFromPress(this, bean);
                break;
            case "n":
                ActivityLauncher.launchNewsCatalogFromPress(this, bean);
                break;
        }
    }

    /**
     * The page parameter shadows the field, so the request uses the value passed in. rows is fixed
     * at 10 and also feeds the page count.
     */
    public final void loadPage(String subject, int page) {
        loading = false;
        int rows = 10;
        LinkedHashMap<String, String> params = ImageLoader.mapOf("subject", subject);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));

        String url = "https://reader.example/m002/api/subject/journallist";
        // Because params is a LinkedHashMap, the JSON body lists subject, page and rows in that
        // order.
        String content = JSON.toJSONString(params);
        AppUtils.postJsonSimple(url, content, new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String jsonString = (String) response;
                try {
                    Logger2.log(jsonString);
                    JSONObject object = JSON.parseObject(jsonString);
                    int result = object.getInteger("errorcode");
                    // errorcode 1 is the only success case. Any other code, a JSONException or a
                    // network failure shows child 2.
                    if (1 == result) {
                        int total = object.getInteger("total");
                        // This is ceiling division. Total 25 gives 24/10+1 = 3 pages, total 10
                        // gives 1, and total 0 also gives 1 because -1/10 truncates to 0.
                        totalPages = (total - 1) / rows + 1;
                        JSONArray array = object.getJSONArray("rows");
                        // A missing or empty rows array shows child 3 and leaves loading false, so
                        // scrolling requests nothing more.
                        if (array == null || array.size() <= 0) {
                            if (mSwitcher != null)
                                mSwitcher.setDisplayedChild(3);
                            return;
                        }

                        List<PressBean> list = JSON.parseArray(array.toString(), PressBean.class);
                        onJournalsLoaded(list);
                    } else {
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(2);
                    }
                } catch (JSONException e) {
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            }
        });
    }

    /**
     * 加载结果
     */
    private void onJournalsLoaded(List<PressBean> list) {
        if (list != null && list.size() > 0) {
            // Page 1 replaces the list. Adding a footer before setAdapter makes ListView wrap the
            // adapter so footers can be added later; it is removed again until it is needed.
            if (page == 1) {
                pressList = list;
                adapter.presses = pressList;

                mContentView.addFooterView(loadingFooter, null, false);
                mContentView.setAdapter(adapter);
                mContentView.removeFooterView(loadingFooter);
                page++;
                loading = true;
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(1);
            } else {
                pressList.addAll(list);
                adapter.notifyDataSetChanged();
                page++;
                loading = true;
            }
            // With 3 total pages, page becomes 4 after page 3 loads, so the spinner footer is
            // swapped for the no-more footer.
            if (page > totalPages) {
                mContentView.removeFooterView(loadingFooter);
                mContentView.addFooterView(noMoreFooter, null, false);
            }
        } else {
            // An empty first page shows the error child, while a later empty page only drops the
            // spinner and leaves loading false.
            if (page == 1) {
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            } else {
                if (mContentView.getFooterViewsCount() != 0)
                    mContentView.removeFooterView(loadingFooter);
            }
        }
    }

    /**
     * The receiver only redraws the existing rows, and it reloads no data.
     */
    public class JournalChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.drarorel.reader.journal.sub.change":
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}

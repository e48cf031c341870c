/*
 * Shows paged article search results for the ParamsBean passed through newInstance, requesting ten
 * rows per page over HTTP and appending each new page when the user scrolls to the bottom.
 * onCreate reads the arguments, onViewCreated builds the adapter and requests page 1, and the
 * loadPage callback parses the JSON, sets totalPages and hands the rows to showResults, which
 * advances page. The ViewAnimator child shows state: 0 while retrying, 1 for the list, 2 for
 * failure or an empty first page, 3 when no rows come back. The host activity must implement
 * TextListener, which receives the total count or a status text. canLoadMore is cleared when a
 * request starts and set again only when a non-empty page arrives, so requests never overlap.
 */
package advance.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.core.search.subs.adapter.SearchResultAdapter;
import com.drarorel.reader.utils.params.ParamsHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.database.SearchDao;
import app.doctype.ContentLevel;
import http.HttpCallback;
import app.listener2.ResultListener;
import app.listener2.TextListener;
import log.Logger2;
import app.reader.util.ReaderHelper;
import app.util.AppUtils;

public class SearchResultFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ResultListener {

    public ParamsBean params;
    public List<ArticleBean> articles;
    public SearchResultAdapter adapter;
    public ListView listView;
    public ViewAnimator viewSwitcher;
    public LoadMoreListener scrollListener;
    public LinearLayout failureLayout;
    public View loadingFooter, noMoreFooter;
    public TextListener callback;

    /**
     * Next page to request, 1-based; showResults increments it only after a non-empty page has
     * been shown.
     */
    public int page = 1;
    /**
     * totalPages is computed from the response total; showMode holds the ContentLevel mode int
     * taken from the arguments.
     */
    public int totalPages, showMode;
    public String keyWord;
    public boolean canLoadMore = true;

    /**
     * Stores the params and mode under the keys that onCreate reads back, so they survive fragment
     * recreation.
     */
    public static Fragment newInstance(ParamsBean params, ContentLevel mode) {
        Bundle args = new Bundle();
        args.putSerializable("ParamsBean", params);
        args.putInt("ShowMode", mode.getMode());
        Fragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement TextListener; every status
        // report goes through this callback.
        callback = (TextListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMode = getArguments().getInt("ShowMode");
        params = (ParamsBean) getArguments().getSerializable("ParamsBean");
        // Uses the first keyword's text, or an empty string when params is null or has no
        // keywords.
        keyWord = params != null && params.getKeyWords() != null && params.getKeyWords().size() > 0 ? params.getKeyWords().get(0).getKeyWord() : "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Footers are inflated without a parent because the ListView attaches them later through
        // addFooterView.
        loadingFooter = inflater.inflate(R.layout.list_footer_view_loading_search_result, null);
        noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores_1, null);
        return inflater.inflate(R.layout.fragment_search_result_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        articles = new ArrayList<>();
        scrollListener = new LoadMoreListener();
        adapter = new SearchResultAdapter(getActivity(), keyWord);
        // Any mode other than 精简内容 falls back to 详细内容.
        adapter.displayMode = showMode == ContentLevel.精简内容.getMode() ? ContentLevel.精简内容 : ContentLevel.详细内容;
        if (adapter.items != null)
            adapter.notifyDataSetChanged();
        viewSwitcher = (ViewAnimator) findViewById(R.id.fragment_search_result_switcher);
        listView = (ListView) findViewById(R.id.fragment_search_result_artlist);
        failureLayout = (LinearLayout) findViewById(R.id.fragment_search_result_failure);
        listView.setOnScrollListener(scrollListener);
        listView.setOnItemClickListener(this);
        failureLayout.setOnClickListener(this);
        loadPage(params, page);
    }

    public void showResults(List<ArticleBean> lists) {
        if (lists != null && lists.size() > 0) {
            if (page == 1) {
                articles = lists;
                adapter.items = lists;
                // Adding a footer before setAdapter makes the ListView wrap the adapter so that
                // footers can be added later from onScroll; platform versions before KitKat only
                // accept footers added before setAdapter.
                listView.addFooterView(loadingFooter, null, false);
                listView.setAdapter(adapter);
                listView.removeFooterView(loadingFooter);
                page++;
                canLoadMore = true;
                viewSwitcher.setDisplayedChild(1);
            } else {
                // From page 1 on, articles and adapter.items are the same list, so addAll also
                // updates the adapter.
                articles.addAll(lists);
                adapter.notifyDataSetChanged();
                page++;
                canLoadMore = true;
                viewSwitcher.setDisplayedChild(1);
            }
            // Example: total 25 gives totalPages 3; after the third page, page becomes 4, so the
            // loading footer is replaced by the no-more footer.
            if (page > totalPages) {
                listView.removeFooterView(loadingFooter);
                listView.addFooterView(noMoreFooter, null, false);
            }
        } else {
            // An empty later page only removes the loading footer and leaves canLoadMore false, so
            // no further pages are requested.
            if (page == 1) {
                viewSwitcher.setDisplayedChild(2);
            } else {
                if (listView.getFooterViewsCount() != 0)
                    listView.removeFooterView(loadingFooter);
            }
        }
    }

    public final void loadPage(ParamsBean params, int page) {
        // Cleared before the request so onScroll cannot start a duplicate while this one is in
        // flight; a failed request leaves it false until the failure layout is tapped.
        canLoadMore = false;
        String json = ParamsHelper.parseSearchInfo(params);
        Logger2.debug("json -> " + json);
        // rows=10 matches the division by 10 used to compute totalPages.
        String url = "https://api.reader.example/m002/api/search/article?rows=10&page=" + page;
        AppUtils.postJsonMediaType("", url, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug("" + e);
                viewSwitcher.setDisplayedChild(2);
                callback.onTextEntered("");
            }

            @Override
            public void onSuccess(int rCode, Headers headers, Object rData) {
                String result = (String) rData;
                try {
                    Logger2.debug("" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // Only errorcode 1 is treated as success; any other code shows the failure
                    // child.
                    if (1 == jsonObject.getIntValue("errorcode")) {
                        int total = jsonObject.getIntValue("total");
                        // 每页 10 条，向上取整得到总页数
                        totalPages = total % 10 == 0 ? total / 10 : total / 10 + 1;
                        // The host receives the total hit count as text.
                        callback.onTextEntered("" + total + "");
                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        if (jsonArray != null && jsonArray.size() > 0) {
                            List<ArticleBean> data = JSON.parseArray(jsonArray.toString(), ArticleBean.class);
                            showResults(data);
                        } else {
                            viewSwitcher.setDisplayedChild(3);
                            callback.onTextEntered("没有找到搜索结果");
                        }
                    } else {
                        viewSwitcher.setDisplayedChild(2);
                        callback.onTextEntered("");
                    }
                } catch (Exception e) {
                    // Any exception, such as a null or malformed body that makes parsing fail, is
                    // handled like a network failure.
                    viewSwitcher.setDisplayedChild(2);
                    callback.onTextEntered("");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_search_result_failure) {
            // Retries the same page, because page is not advanced by a failed request.
            viewSwitcher.setDisplayedChild(0);
            loadPage(params, page);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer rows sit at or past the end of articles, so clicks on them are ignored.
        if (position < articles.size()) {
            ArticleBean selectedBean = articles.get(position);
            // The read flag is set both on the item and in SearchDao, and the list is refreshed
            // before the article opens.
            selectedBean.setRead(true);
            SearchDao.getInstance().saveReadLog(selectedBean.getCode());
            adapter.notifyDataSetChanged();
            ReaderHelper.openArticle(getActivity(), selectedBean);
        }
    }

    @Override
    public void onResult(ContentLevel level) {
        // Switches the adapter between display modes at runtime without reloading data.
        adapter.displayMode = level;
        if (adapter.items != null)
            adapter.notifyDataSetChanged();
    }


    /**
     * Returns null before the view is created or after it is destroyed.
     */
    public final View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public class LoadMoreListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Loads more only when pages remain, the last row (including any footer) is visible,
            // and no request is in flight.
            if (page <= totalPages) {
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (canLoadMore) {
                        // Puts the loading footer back if an earlier page removed it.
                        if (listView.getFooterViewsCount() == 0) {
                            listView.addFooterView(loadingFooter, null, false);
                        }
                        loadPage(params, page);
                    }
                }
            }
        }
    }

}

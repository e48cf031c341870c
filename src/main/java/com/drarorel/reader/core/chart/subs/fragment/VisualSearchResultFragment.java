/*
 * Fetches search suggestions for a keyword and lists them. The keyword is read once from the
 * fragment arguments in onCreate. onViewCreated builds the adapter and starts loadSuggestions,
 * whose callback parses the reply, fills the adapter and picks which child of the ViewAnimator to
 * show. Picking a suggestion opens the visual chart search for that word and stores it as a search
 * record. Clicking the failure view resets the switcher to child 0 and fetches again.
 */
package com.drarorel.reader.core.chart.subs.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.search.subs.adapter.SearchRelatedAdapter;

import http.HttpCallback;

import app.fragment.ButterKnifeFragment;
import app.net.okhttp.OkHttpClientManager;
import app.database.SearchDao;
import app.launcher.ActivityLauncher;
import app.session.UserPrefs;
import util.StringUtil;
import image.ImageLoader;
import app.util.AppUtils;

import http.DownloadRequest;
import http.DownloadTask;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import log.Logger2;

import okhttp3.Headers;

/**
 * Implements OnItemClickListener so the generated binding can forward list clicks to onItemClick.
 */
public class VisualSearchResultFragment extends ButterKnifeFragment implements AdapterView.OnItemClickListener {

    /**
     * Null when the fragment had no arguments, which makes loadSuggestions do nothing. Otherwise
     * it is the trimmed keyword from the argument bean, or "" if that bean is missing.
     */
    public String keyword;
    /**
     * Stays null until a reply yields at least one word; onItemClick ignores clicks while it is
     * null.
     */
    public List<String> suggestions;
    /**
     * Created in onViewCreated before the request starts, because the success callback writes into
     * it.
     */
    public SearchRelatedAdapter adapter;
    
    @BindView(R.id.fragment_search_result_switcher)
    public ViewAnimator mSwitcher;
    
    @BindView(R.id.fragment_search_result_list)
    public ListView mListView;

    /**
     * Does nothing when keyword is null, so the switcher keeps whatever child it already shows.
     * Without a network it shows the failure child.
     */
    public final void loadSuggestions() {
        // Both the keyword check and the network check must pass before a request is sent; with a
        // keyword but no network, the else branch below shows child 2.
        if (keyword != null && AppUtils.isNetworkConnected(getContext())) {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> headers = new LinkedHashMap<>();
            
            params.put("kw", keyword);
            params.put("t", "");
            headers.put("Referer", "http://reader.example/");

            OkHttpClientManager manager = OkHttpClientManager.instance;
            // Append the query parameters to the suggestion endpoint
            String url = "http://suggest.example/sug/su.ashx?action=getsmarttips";
            // Uri.Builder percent-encodes each value, so a keyword with spaces or non-ASCII text
            // is still a valid query. Insertion order is kept by the LinkedHashMap, so kw is
            // appended first.
            if (!params.isEmpty() && !TextUtils.isEmpty("http://suggest.example/sug/su.ashx?action=getsmarttips")
                    && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse("http://suggest.example/sug/su.ashx?action=getsmarttips").buildUpon();
                for (String name : params.keySet()) {
                    builder.appendQueryParameter(name, params.get(name));
                }
                url = builder.build().toString();
            }
            
            // The same params map also goes into the request, alongside the Referer header.
            DownloadRequest request = new DownloadRequest(
                    url,
                    null, headers, params
            );
            new DownloadTask(request).execute(new HttpCallback() {
                @Override
                public void onSuccess(int statusCode, Headers headers, Object response) {
                    // The callback casts the body to String, so the task is expected to deliver
                    // text.
                    String responseText = (String) response;
                    try {
                        Logger2.debug("onSuccess : " + responseText);

                        if (responseText != null && responseText.length() > 0) {
                            // The body is expected as "name=json"; only the first '=' splits it.
                            // For example, x={"sug":"a;b"} yields the words a and b.
                            String[] data = responseText.split("=", 2);
                            // A body with no '=' gives a one-element array and shows child 2, the
                            // same as an empty body.
                            if (data.length == 2) {
                                String json = data[1];
                                try {
                                    String suggest = JSON.parseObject(json).getString("sug");
                                    if (suggest != null && suggest.length() > 0) {
                                        // String.split drops trailing empty pieces, so a value
                                        // such as ";;" yields zero words and shows child 3. That
                                        // is the same child as a missing or empty "sug" field.
                                        String[] words = suggest.split(";");
                                        if (words.length > 0) {
                                            // If the fragment has been detached, a good reply is
                                            // dropped and no view is touched.
                                            if (isAdded()) {
                                                suggestions = Arrays.asList(words);
                                                Logger2.debug(suggestions.toString());

                                                // The list is handed to the adapter and then set on
                                                // the ListView. Child 1 then reveals the filled
                                                // list.
                                                adapter.items = suggestions;
                                                mListView.setAdapter(adapter);
                                                if (null != mSwitcher) {
                                                    mSwitcher.setDisplayedChild(1);
                                                }
                                            }
                                        } else if (null != mSwitcher) {
                                            mSwitcher.setDisplayedChild(3);
                                        }
                                    } else if (null != mSwitcher) {
                                        mSwitcher.setDisplayedChild(3);
                                    }
                                } catch (Exception e) {
                                    // A reply that is not valid JSON after the '=' ends up here
                                    // and shows child 2.
                                    e.printStackTrace();
                                    if (null != mSwitcher) {
                                        mSwitcher.setDisplayedChild(2);
                                    }
                                }
                            } else if (null != mSwitcher) {
                                mSwitcher.setDisplayedChild(2);
                            }
                        } else if (null != mSwitcher) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != mSwitcher) {
                            mSwitcher.setDisplayedChild(2);
                        }
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    // Network or transport errors are logged and show child 2, like a malformed
                    // reply.
                    Logger2.debug(ImageLoader.appendMessage(exception, StringUtil.newBuilder("onFailure : ")));
                    if (null != mSwitcher) {
                        mSwitcher.setDisplayedChild(2);
                    }
                }
            });
        } else if (keyword != null && null != mSwitcher) {
            mSwitcher.setDisplayedChild(2);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyword stays null only when there are no arguments; with arguments but no bean it
        // becomes "", which still passes the null check and is sent as an empty kw.
        if (getArguments() != null) {
            keyword = "";
            SearchNoteBean data = (SearchNoteBean) getArguments().getSerializable("SearchDataBean");
            if (null != data) {
                keyword = data.getKeyword().trim();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visual_search_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter also receives the keyword, so it must be set after onCreate has read the
        // arguments.
        adapter = new SearchRelatedAdapter(getActivity());
        adapter.keyword = keyword;
        loadSuggestions();
    }

    @Override
    @OnItemClick(R.id.fragment_search_result_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as an index into suggestions, the same list given
        // to the adapter.
        if (null != suggestions) {
            SearchNoteBean data = new SearchNoteBean();
            data.setKeyword(suggestions.get(position));
            data.setConditionCode("主题");
            data.setConditionName("主题");

            ParamsBean params = AppUtils.buildNoteParams(data);
            params.setOrder("relevant");

            // The chart parameter carries the chosen word, the built note params with relevance
            // order, and every year key from AppUtils.
            VisualParam param = AppUtils.buildVisualParam(suggestions.get(position), params, AppUtils.totalYearKeys());
            ActivityLauncher.launchVisualChartMainSearch(getContext(), param);

            // The record is saved after the chart screen has been launched, under the current
            // login name.
            String username = UserPrefs.getLoginName();
            SearchNoteBean record = new SearchNoteBean();
            record.setUsername(username);
            record.setUnit(7);
            record.setMode(0);
            record.setKeyword(suggestions.get(position));
            SearchDao.getAltInstance().saveSearch(record);
        }
    }

    @OnClick(R.id.fragment_search_result_failure)
    public void onReloadClick() {
        // If loadSuggestions returns early (null keyword), child 0 stays on screen.
        if (null != mSwitcher) {
            mSwitcher.setDisplayedChild(0);
        }
        loadSuggestions();
    }
}

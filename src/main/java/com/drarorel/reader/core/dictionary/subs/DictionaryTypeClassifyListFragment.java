/*
 * Shows a paged list of dictionary entries for one type code, ten rows per request, inside a
 * three-child view switcher. onViewCreated reads the code from the arguments, wires the adapter
 * and load-more listener, and loads the first page. Scrolling to the end, tapping the footer or
 * tapping the failure view all call loadPage with the current pageIndex. Only a page that returns
 * entries advances pageIndex, so every retry asks again for the page that failed, and pageIndex
 * also decides whether a failure replaces the list with child 2 or only marks the footer.
 */
package com.drarorel.reader.core.dictionary.subs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0004;
import com.drarorel.reader.bean.DTC.DTC0104;
import com.lanvarix.monitor.library.view.MonitorView;

import image.ImageLoader;

import app.listener.ScrollCallback;

import app.fragment.ButterKnifeFragment;

import adapter.FooterAdapter;

import adapters.DtcAdapter;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import log.Logger2;

import okhttp3.Headers;

import app.util.AppUtils;

public class DictionaryTypeClassifyListFragment
    extends ButterKnifeFragment
    implements ScrollCallback {

    public static final int NONE;

    /**
     * Page numbers start at 1, so the first request sends page 1.
     */
    private final static int FIRST_PAGE = 0x0000001;

    static {
        NONE = 0;
    }

    @BindView(R.id.dictionary_type_list_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.dictionary_type_list_content)
    public MonitorView mContentView;

    /**
     * Stored in onAttach and used for the layout manager in onViewCreated.
     */
    public Context context;
    public int pageIndex = FIRST_PAGE;
    public String typeCode;
    public ArrayList<DTC0004> items;

    @Override
    public int getLayoutId(){
        return R.layout.fragment_dictionary_type_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if(getArguments() != null){
            // Without arguments, typeCode stays null.
            typeCode = getArguments().getString("CODE");
        }
        items =  new ArrayList<>();
        mContentView.setLayoutManager(new LinearLayoutManager(context));
        FooterAdapter adapter = new DtcAdapter(items);
        mContentView.setLoadMoreListener(this);
        mContentView.setCompatAdapter(adapter);
        // Tapping the adapter's footer runs the same retry as the failure view, reloading the
        // current page.
        adapter.footerListener = this::OnClick;
        loadPage(pageIndex);
    }

    /**
     * Posts code, page, a fixed 10 rows and type "2"; results and errors both come back through
     * the callback.
     */
    public final void loadPage(int targetPage) {
        JSONObject object = new JSONObject();
        object.put("code", typeCode);
        object.put("page", targetPage);
        object.put("rows", 10);
        object.put("type", "2");
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m003/subject/list.action", object.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers,Object string) {
                String json = (String) string;
                try{
                    Logger2.log("数据获取成功:"+json);
                    JSONObject object = JSON.parseObject(json);
                    // A false success flag or a detached fragment is turned into onFailure, as is
                    // any exception thrown while parsing.
                    if(object.getBoolean("success") && getContext() != null){
                        JSONArray rows = object.getJSONArray("rows");
                        if(rows != null && rows.size() > 0){
                            JSONObject firstRow = rows.getJSONObject(0);
                            JSONArray list = firstRow.getJSONArray("list");
                            if(list != null && list.size() > 0){
                                List<DTC0104> dictionaries = JSON.parseArray(list.toJSONString(), DTC0104.class);
                                setResultData(dictionaries);
                            }else{
                                mContentView.setNoMore();
                            }
                        }else{
                            mContentView.setNoMore();
                        }
                        // Child 1 is shown whether or not this page had entries; an empty page
                        // only calls setNoMore.
                        if(mSwitcherView != null){
                            mSwitcherView.setDisplayedChild(1);
                        }
                    }else{
                        onFailure(new Exception("请求失败"));
                    }
                }catch(Exception e){
                    onFailure(e);
                }
            }

            // the first page shows the error view, later pages mark the load-more footer as failed
            @Override
            public void onFailure(Exception e){
                Logger2.log(ImageLoader.appendMessage(e, new StringBuilder().append("onFailure:")));
                // For example, after page 1 has loaded, pageIndex is 2, so a failed page-2 request
                // keeps the list visible and marks the footer.
                if (pageIndex == FIRST_PAGE) {
                   if(mSwitcherView != null){
                       mSwitcherView.setDisplayedChild(2);
                   }
                } else {
                    if(mContentView != null){
                        mContentView.setFailure();
                    }
                    if(mSwitcherView != null){
                        mSwitcherView.setDisplayedChild(1);
                    }
                }
            }
        });
    }

    private void setResultData(List<DTC0104> datas) {
        if (datas != null && mContentView != null) {
            mContentView.setSuccess(datas);
            // Example: 10 entries on page 1 move pageIndex to 2, and the next load-more requests
            // page 2.
            pageIndex++;
            // A page shorter than the 10 rows requested, for example 7, still advances pageIndex.
            // It also calls setNoMore(), as an empty page does.
            if (datas.size() < 10) {
                mContentView.setNoMore();
            }
        }
    }

    @OnClick(R.id.dictionary_type_list_failure)
    public void OnClick(){
        if(mSwitcherView != null){
            mSwitcherView.setDisplayedChild(0);
        }
        // A failed request does not advance pageIndex, so the same page is asked for again.
        loadPage(pageIndex);
    }

    @Override
    public void onScroll() {
        loadPage(pageIndex);
    }
}

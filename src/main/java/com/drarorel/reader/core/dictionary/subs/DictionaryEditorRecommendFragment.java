/*
 * Requests one set of editor-recommended dictionary entries for the logged-in user and shows them
 * in a list inside a three-child view switcher. onViewCreated creates the item list and adapter,
 * then calls loadRecommendations. Its callback parses the reply, fills the shared list, hands it
 * to the adapter and switches to child 1, while every failure path switches to child 2. Tapping
 * the failure view switches to child 0 and repeats the request, so retries reuse the same list and
 * adapter.
 */
package com.drarorel.reader.core.dictionary.subs;

import util.StringUtil;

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
import com.drarorel.reader.bean.DER.DER0000;
import com.drarorel.reader.bean.DER.DER0100;
import com.lanvarix.monitor.library.view.MonitorView;

import image.ImageLoader;

import adapters.DerAdapter;

import app.fragment.ButterKnifeFragment;

import app.session.UserPrefs;

import app.util.AppUtils;

import http.HttpCallback;

import log.Logger2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class DictionaryEditorRecommendFragment extends ButterKnifeFragment {

    @BindView(R.id.dictionary_editor_recommend_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.dictionary_editor_recommend_content)
    public MonitorView mContentView;

    /**
     * Created in onViewCreated; the request callback appends parsed entries here, and this same
     * list object is given to the adapter.
     */
    public ArrayList<DER0000> recommendItems;
    public DerAdapter adapter;

    /**
     * Builds a body such as {"types":["BJTJ"],"username":<login name>} and posts it; the result
     * arrives only through the callback, so this method returns before any view changes.
     */
    public final void loadRecommendations(){
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("BJTJ");
        jsonObject.put("types", jsonArray);
        jsonObject.put("username", UserPrefs.getLoginName());
        Logger2.log("参数:"+jsonObject.toJSONString());
        AppUtils.postJsonMediaType("V5", "https://api.reader.example/m003/refer/index.action", jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int statusCode, Headers headers,Object string) {
                String json = (String) string;
                try{
                    Logger2.log("编辑推荐请求成功:"+json);
                    JSONObject object = JSON.parseObject(json);
                    // getBoolean returns a Boolean; if the key is absent, unboxing it here throws,
                    // and the catch below shows child 2.
                    if(object.getBoolean("success")){
                        JSONArray rows = object.getJSONArray("rows");
                        if(rows != null && rows.size() > 0){
                            JSONObject firstRow = rows.getJSONObject(0);
                            // Content holds JSON as a string, so it is parsed a second time to
                            // reach the entry arrays.
                            String content = firstRow.getString("Content");
                            // A blank Content, or a fragment no longer attached to a context,
                            // falls to child 2 instead of filling the list.
                            if(!AppUtils.isBlank(content) && getContext() != null){
                                JSONObject contentJson = JSON.parseObject(content);
                                JSONArray list = contentJson.getJSONArray("list");
                                JSONArray slist = contentJson.getJSONArray("slist");
                                // "slist" entries are shown before "list" entries
                                if(slist != null && slist.size() > 0){
                                    // Re-serialising the array lets fastjson map each element onto
                                    // DER0100; adding them to a list of DER0000 requires DER0100
                                    // to be a subtype.
                                    List<DER0100> dictionaries = JSON.parseArray(slist.toJSONString(), DER0100.class);
                                    recommendItems.addAll(dictionaries);
                                }
                                if(list != null && list.size() > 0){
                                    List<DER0100> dictionaries = JSON.parseArray(list.toJSONString(), DER0100.class);
                                    recommendItems.addAll(dictionaries);
                                }
                                adapter.items = recommendItems;
                                mContentView.setCompatAdapter(adapter);
                                // The switcher is null after the binding's unbind, so callbacks
                                // that arrive after that skip the view change.
                                if(mSwitcherView != null){
                                    mSwitcherView.setDisplayedChild(1);
                                }
                            }else if(mSwitcherView != null){
                                mSwitcherView.setDisplayedChild(2);
                            }
                        }else if(mSwitcherView != null){
                            mSwitcherView.setDisplayedChild(2);
                        }
                    }else{
                        if(mSwitcherView != null){
                            mSwitcherView.setDisplayedChild(2);
                        }
                    }
                }catch(Exception e){
                    Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("编辑推荐解析失败:")));
                    if(mSwitcherView != null){
                        mSwitcherView.setDisplayedChild(2);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("编辑推荐请求失败:")));
                if(mSwitcherView != null){
                    mSwitcherView.setDisplayedChild(2);
                }
            }
        });
    }

    @OnClick(R.id.dictionary_editor_recommend_failure)
    public void OnClick(){
        if(mSwitcherView != null){
            mSwitcherView.setDisplayedChild(0);
        }
        loadRecommendations();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_editor_recommend;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recommendItems = new ArrayList<>();
        // The list, layout manager and adapter must exist before loadRecommendations, because its
        // callback writes into recommendItems and adapter.
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DerAdapter();
        loadRecommendations();
    }
}

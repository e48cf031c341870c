/*
 * Loads the sub-subjects of one subject together with their themes and lays them out in a
 * three-column grid. onViewCreated reads CODE and NAME, converts two paddings to pixels, sets up
 * the grid with its SubsSpacingDecoration and calls loadContent. One request asks for level 2
 * under that code, and the callback flattens each returned row into the shared items list: the
 * sub-subject bean first, then its themes, each tagged with that sub-subject's code and name. Any
 * failure shows switcher child 2; tapping it shows child 0 and loads again.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0000;
import com.drarorel.reader.bean.DSC.DSC0100;
import com.drarorel.reader.bean.DSC.DSC0200;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import adapter2.DscGridAdapter;
import app.dictionary3.SubsSpacingDecoration;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.util2.DensityUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * Sub-subjects of one top-level subject ("CODE"/"NAME" arguments): each sub-subject's name row
 * followed by its themes in a three-column grid.
 */
public class DictionarySubsClassifyContentFragment extends ButterKnifeFragment {

    public ViewAnimator mSwitcherView;
    public MonitorView mContentView;

    public String code;
    public String name;
    public List<DSC0000> items;
    public DscGridAdapter adapter;
    public int paddingSmall;
    public int paddingLarge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dict_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwitcherView = view.findViewById(R.id.dict_list_switcher);
        mContentView = view.findViewById(R.id.dict_list_content);
        view.findViewById(R.id.dict_list_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadContent();
        });
        if (getArguments() != null) {
            code = getArguments().getString("CODE");
            name = getArguments().getString("NAME");
        }
        paddingSmall = DensityUtils.dp2px(getContext(), 6.0F);
        paddingLarge = DensityUtils.dp2px(getContext(), 15.0F);
        items = new ArrayList<>();
        adapter = new DscGridAdapter();
        mContentView.setLoadMoreEnabled(false);
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContentView.addItemDecoration(new SubsSpacingDecoration(this));
        loadContent();
    }

    public final void loadContent() {
        JSONObject json = new JSONObject();
        json.put("code", code);
        // Level 2 with page 1 and 100 rows is the only request made; load more is off, so
        // sub-subjects past the hundredth are never asked for.
        json.put("level", 2);
        json.put("page", 1);
        json.put("rows", 100);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/subject/index.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("子学科获取失败:")));
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    if (!root.getBoolean("success")) {
                        onFailure(new Exception("请求失败"));
                        return;
                    }
                    // Unlike a false "success", a detached fragment or a missing list view just
                    // drops the response without showing the failure view.
                    if (getContext() == null || mContentView == null) return;
                    // items is reused across loads, so clearing it keeps a retry from appending a
                    // second copy of every row.
                    items.clear();
                    JSONArray rows = root.getJSONArray("rows");
                    for (int i = 0; rows != null && i < rows.size(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // A row without "entity" throws here, and the whole load goes to
                        // onFailure.
                        DSC0100 subject = JSON.parseObject(row.getJSONObject("entity").toJSONString(), DSC0100.class);
                        items.add(subject);
                        JSONArray themes = row.getJSONArray("list");
                        // A sub-subject with no "list" still gets its own row, just no themes
                        // after it.
                        if (themes == null) continue;
                        List<DSC0200> list = JSON.parseArray(themes.toJSONString(), DSC0200.class);
                        for (DSC0200 theme : list) {
                            // Themes are tagged before they are added, so each one carries the
                            // sub-subject it belongs to. Example: a sub-subject with code "A1" and
                            // themes t1 and t2 puts A1 into items, then t1 and t2 go in through
                            // addAllWithBorder, both holding parentcode "A1".
                            theme.setParentcode(subject.getCode());
                            theme.setParentName(subject.getName());
                        }
                        AppUtils.addAllWithBorder(items, list);
                    }
                    adapter.items = items;
                    mContentView.setCompatAdapter(adapter);
                    mContentView.setNoMore();
                    if (mSwitcherView != null) mSwitcherView.setDisplayedChild(1);
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }
}

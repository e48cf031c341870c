/*
 * Shows a three-column grid of subject types, loaded in two requests the first time the fragment
 * is both visible and has its view. loadTypeList posts for the top-level types; on success their
 * codes are joined and posted together by loadSubjectsByCodes, whose response goes to
 * TypeClassifyCallback along with the fragment and the top-level list. applySubjectData then
 * flattens the types into items, hands them to the adapter and sets loaded. The switcher shows
 * child 0 during a retry, child 1 once content is applied and child 2 on any failure. The failure
 * view's OnClick starts the whole sequence again.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.os.Bundle;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0000;
import com.drarorel.reader.bean.DTC.DTC0100;
import com.drarorel.reader.bean.DTC.DTC0200;
import com.drarorel.reader.bean.DTC.DTC0300;
import com.lanvarix.monitor.library.view.MonitorView;

import adapter2.DtcGridAdapter;
import app.dictionary3.TypeClassifyCallback;
import app.dictionary3.TypeSpacingDecoration;
import app.fragment.VisibleHintFragment;
import app.util.AppUtils;
import app.util2.DensityUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class DictionaryTypeClassifyFragment extends VisibleHintFragment {

    @BindView(R.id.dictionary_type_classify_switcher)
    public ViewAnimator mSwitcherView;

    @BindView(R.id.dictionary_type_classify_content)
    public MonitorView mContentView;

    public ArrayList<DTC0000> items;
    public DtcGridAdapter adapter;

    /**
     * Set only at the end of applySubjectData, so every visibility event re-requests the list
     * until data has actually been applied.
     */
    public boolean loaded = false;
    /**
     * Pixel spacings converted from 6 dp and 15 dp; they stay 0 if there is no context when the
     * view is ready. The fragment is passed to TypeSpacingDecoration, which can read these fields.
     */
    public int paddingSmall;
    public int paddingLarge;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_type_classify;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a fragment that is already visible when its activity is created; onVisible
        // handles it becoming visible later. The loaded flag keeps either path from reloading once
        // content is shown.
        if (!loaded && getUserVisibleHint())
            loadTypeList();
    }

    @Override
    public void onViewReady() {
        items = new ArrayList<>();
        if (getContext() != null) {
            paddingSmall = DensityUtils.dp2px(getContext(), 6.0F);
            paddingLarge = DensityUtils.dp2px(getContext(), 15.0F);
        }
        mContentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mContentView.addItemDecoration(new TypeSpacingDecoration(this));
        // The adapter is created here but attached to the list only in applySubjectData, after
        // items exist.
        adapter = new DtcGridAdapter();
    }

    @Override
    public void onVisible() {
        // viewCreated guards against a visibility event that arrives before onViewReady has set up
        // the list and adapter.
        if (!loaded && viewCreated)
            loadTypeList();
    }

    public final void loadTypeList() {
        JSONObject postJson = new JSONObject();
        postJson.put("code", "");
        AppUtils.postJsonMediaType("", "https://api.reader.example/m003/subject/typelist.action", postJson.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                Logger2.debug(ImageLoader.appendMessage(exception, StringUtil.newBuilder("")));
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int code, Headers headers, Object data) {
                String response = (String) data;
                try {
                    Logger2.debug(""+response);

                    JSONObject info = JSON.parseObject(response);
                    // The response must carry a boolean success flag and a rows object; a
                    // malformed body throws, and the catch below turns it into the failure child.
                    if (info.getBoolean("success")) {
                        JSONObject jsonObject = info.getJSONObject("rows");
                        List<DTC0100> rows = JSON.parseArray(jsonObject.getJSONArray("").toJSONString(), DTC0100.class);
                        // The context check skips the second request if the fragment has been
                        // detached meanwhile.
                        if (rows != null && rows.size() > 0 && getContext() != null)
                            loadSubjectsByCodes(DictionaryTypeClassifyFragment.this, rows);
                    } else {
                        if (mSwitcherView != null)
                            mSwitcherView.setDisplayedChild(2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (mSwitcherView != null)
                        mSwitcherView.setDisplayedChild(2);
                }

            }
        });
    }

    // Requests the sub-types of all given top-level types in a single call.
    public static void loadSubjectsByCodes(DictionaryTypeClassifyFragment fragment, List<DTC0100> sub0100s) {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < sub0100s.size(); i++) {
            DTC0100 bean0100 = sub0100s.get(i);
            if (i == 0) {
                codes.append(bean0100.getCode());
            } else {
                codes.append(";").append(bean0100.getCode());
            }
        }

        JSONObject postJson = new JSONObject();
        postJson.put("code", codes.toString());
        AppUtils.postJsonMediaType("", "https://api.reader.example/m003/subject/typelist.action", postJson.toJSONString(), new TypeClassifyCallback(fragment, sub0100s));
    }

    // Flattens each top-level type, its sub-types and a separator into the grid items.
    public static void applySubjectData(DictionaryTypeClassifyFragment fragment, List<DTC0100> sub0100s, JSONObject subClone0000) {
        // Nothing is changed on a null or empty type list or a null response object; items, the
        // view and loaded keep their previous state.
        if (sub0100s != null && sub0100s.size() > 0 && (subClone0000 != null)) {
            // Clearing first means a repeated success replaces the grid rather than appending a
            // second copy.
            fragment.items.clear();
            for (DTC0100 bean0100 : sub0100s) {
                fragment.items.add(bean0100);
                JSONArray sub0200JsonArray = subClone0000.getJSONArray(bean0100.getCode());
                List<DTC0200> sub0200s = JSON.parseArray(sub0200JsonArray.toJSONString(), DTC0200.class);
                AppUtils.addAllWithBorder(fragment.items, sub0200s);
                fragment.items.add(new DTC0300());
            }

            fragment.adapter.items = fragment.items;
            fragment.mContentView.setCompatAdapter(fragment.adapter);
            if (fragment.mSwitcherView != null)
                fragment.mSwitcherView.setDisplayedChild(1);
            fragment.loaded = true;
        }
    }

    @OnClick(R.id.dictionary_type_classify_failure)
    public void OnClick() {
        // Child 0 is shown before reloading, so a new failure can switch back to child 2.
        if (mSwitcherView != null)
            mSwitcherView.setDisplayedChild(0);
        loadTypeList();
    }
}

/*
 * Shows the top-level subjects as a checked menu and hosts a DictionarySubsClassifyContentFragment
 * for the one picked. loadSubjects asks for level 1 with an empty code. On success, showSubjects
 * fills the menu, shows switcher child 1 and selects the subject whose code matches the CODE
 * argument, or else the first. Every later pick goes through selectSubject, which replaces the
 * child fragment in subs_classify_holder. loaded only turns true in showSubjects, so after a
 * success neither onActivityCreated nor onVisible asks again, while a failed request is tried once
 * more on the next visibility change or from the failure view.
 */
package com.drarorel.reader.core.dictionary.turn.classify.subs;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0001;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import app.fragment.VisibleHintFragment;
import app.util.AppUtils;
import http.HttpCallback;
import image.ImageLoader;
import log.Logger2;
import util.StringUtil;

/**
 * "按内容分" page of the classification screen: the top-level subjects on the left, the chosen
 * subject's sub-subjects and themes on the right. A "CODE" argument preselects a subject.
 */
public class DictionarySubsClassifyFragment extends VisibleHintFragment {

    public ViewAnimator mSwitcherView;
    public ListView mMenuView;

    public String code;
    public List<DSC0001> subjects;
    /**
     * -1 matches no position, so the first selectSubject call always goes through.
     */
    public int selected = -1;
    public boolean loaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_subs_classify;
    }

    @Override
    public void onViewReady() {
        mSwitcherView = rootView.findViewById(R.id.subs_classify_switcher);
        mMenuView = rootView.findViewById(R.id.subs_classify_menu);
        code = getArguments() != null ? getArguments().getString("CODE") : null;
        rootView.findViewById(R.id.subs_classify_failure).setOnClickListener(v -> {
            mSwitcherView.setDisplayedChild(0);
            loadSubjects();
        });
        mMenuView.setOnItemClickListener((parent, view, position, id) -> selectSubject(position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page of the pager is visible at once, before any visibility change.
        if (!loaded) loadSubjects();
    }

    @Override
    public void onVisible() {
        // The request waits until viewCreated is set, because loadSubjects' callback uses the
        // views looked up in onViewReady.
        if (!loaded && viewCreated) loadSubjects();
    }

    public final void loadSubjects() {
        JSONObject json = new JSONObject();
        // Level 1 with an empty code fetches the top-level list; the content fragment later asks
        // level 2 with one subject's code.
        json.put("code", "");
        json.put("level", 1);
        json.put("page", 1);
        json.put("rows", 100);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/subject/index.action", json.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("学科获取失败:")));
                if (mSwitcherView != null) mSwitcherView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object object) {
                try {
                    JSONObject root = JSON.parseObject((String) object);
                    JSONArray rows = root.getBoolean("success") ? root.getJSONArray("rows") : null;
                    // A false "success" and an empty list both end on the failure view, so the
                    // menu is never shown empty.
                    if (rows == null || rows.isEmpty()) {
                        onFailure(new Exception("无学科"));
                        return;
                    }
                    // A detached fragment drops the reply silently and leaves loaded false.
                    if (getContext() == null) return;
                    subjects = new ArrayList<>();
                    for (int i = 0; i < rows.size(); i++)
                        subjects.add(JSON.parseObject(rows.getJSONObject(i).getJSONObject("entity").toJSONString(), DSC0001.class));
                    showSubjects();
                } catch (Exception e) {
                    onFailure(e);
                }
            }
        });
    }

    public final void showSubjects() {
        loaded = true;
        List<String> names = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < subjects.size(); i++) {
            names.add(subjects.get(i).getName());
            // The loop has no break, so if several subjects share the code, the last one wins;
            // with no CODE or no match, start stays 0. Example: codes A, B, C and CODE "B" give
            // start 1.
            if (code != null && code.equals(subjects.get(i).getCode())) start = i;
        }
        mMenuView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, names));
        mSwitcherView.setDisplayedChild(1);
        selectSubject(start);
    }

    /**
     * Shows the subject at position on the right; picking the shown one again does nothing.
     */
    public final void selectSubject(int position) {
        // subjects is null until the first success, and positions past the end are ignored.
        if (position == selected || subjects == null || position >= subjects.size()) return;
        selected = position;
        mMenuView.setItemChecked(position, true);
        DSC0001 subject = subjects.get(position);
        Fragment fragment = new DictionarySubsClassifyContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", subject.getCode());
        bundle.putString("NAME", subject.getName());
        fragment.setArguments(bundle);
        // replace drops the previous content fragment, so only the chosen subject's list is kept;
        // the child manager ties it to this fragment's lifecycle.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.subs_classify_holder, fragment);
        transaction.commit();
    }
}

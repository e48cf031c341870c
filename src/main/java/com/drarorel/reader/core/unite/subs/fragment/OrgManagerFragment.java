/*
 * Lists the institutions bound to the logged-in account and routes list gestures either to the
 * hosting activity or to an unbind prompt. The bindings are loaded and the adapter built once in
 * onCreate, then attached to the list in onViewCreated. A tap on a data row passes its bean to
 * InstViewListener, a tap on the footer asks the host to show loading, and a long press on a data
 * row opens UnbindPrompt.
 */
package com.drarorel.reader.core.unite.subs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.unite.bean.InstBean;
import com.drarorel.reader.core.unite.subs.adapter.OrgManageAdapter;

import app.filter.ActionRouter;

import app.inst.InstViewListener;

import app.fragment.ButterKnifeFragment;

import java.util.ArrayList;

import app.database.SearchDao;

import app.session.UserPrefs;

import unbind.UnbindPrompt;

public class OrgManagerFragment extends ButterKnifeFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public static final int NONE = 0x0;
    public InstViewListener listener;
    @BindView(R.id.fragment_org_manager_lv)
    public ListView mListView;
    public OrgManageAdapter adapter;
    public ArrayList<InstBean> instBeans;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_org_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (InstViewListener) getActivity();
        // The adapter is given this same list object, so the fragment and the adapter refer to one
        // list.
        instBeans = SearchDao.getNoArgInstance().getInstBindings(UserPrefs.getLoginName());
        adapter = new OrgManageAdapter(getContext(), instBeans);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer is the last position; with 3 beans that is position 4.
        if (position == adapter.getCount() - 1) {
            listener.onShowLoading();
            return;
        }
        InstBean bean = adapter.getItem(position);
        // The header yields a null bean and is ignored.
        if (bean != null) listener.onInstPicked(bean);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final InstBean bean = adapter.getItem(position);
        // Long presses on the header or footer are consumed without showing a prompt.
        if (bean == null) return true;
        Context context = getContext();
        final ActionRouter router
                = new ActionRouter(this, bean);
        UnbindPrompt sheet = new UnbindPrompt(context);
        sheet.listener = router;
        sheet.build();
        sheet.show();
        return true;
    }
}

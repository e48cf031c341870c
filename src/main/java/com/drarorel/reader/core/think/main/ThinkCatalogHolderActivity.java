/*
 * Loads the list of catalogs from a remote endpoint and shows it next to a fragment for one
 * catalog. init keeps the "CODE" extra and starts loadCatalog. Its callback parses a "rows" array,
 * fills the list through CatalogListAdapter with this activity as listener, and shows the
 * adapter's default catalog in ThinkCatalogSubFragment. mSwitcher children act as screen states: 1
 * shows the content, 2 is shown on failure or an empty result, and 0 is shown before a reload
 * request.
 */
package com.drarorel.reader.core.think.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TST0001;
import com.drarorel.reader.core.think.subs.ThinkCatalogSubFragment;

import log.Logger2;
import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import app.ui.base.BaseActivity;
import modules.reader.app.ui.think.data.adapter.CatalogListAdapter;
import http.HttpCallback;
import modules.toolkit.statusbar.util.StatusBarUtils;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class ThinkCatalogHolderActivity extends BaseActivity implements CatalogListAdapter.Listener {

    @BindView(R.id.activity_think_catalog_holder_rv) public RecyclerView mRecyclerView;
    @BindView(R.id.activity_think_catalog_holder_switcher) public ViewAnimator mSwitcher;

    /**
     * Taken from the launching Intent and given to CatalogListAdapter with the loaded list. It is
     * null when the extra is absent.
     */
    public String catalogCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_think_catalog_holder;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        StatService.onEvent(this, "A00203", "图书分类详情");
        StatusBarUtils.setTranslucent(this);
        catalogCode = intent.getStringExtra("CODE");
        loadCatalog();
    }

    /**
     * Each call builds a new fragment and replaces whatever the container holds, so only the
     * latest catalog's fragment stays. The catalog travels in the arguments under "DATA". commit
     * is asynchronous, so the swap takes place after this method returns.
     */
    public final void showCatalogFragment(TST0001 catalog) {
        FragmentManager fragmentManger = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManger.beginTransaction();
        Fragment fragment = new ThinkCatalogSubFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", catalog);
        fragment.setArguments(bundle);
        transaction.replace(R.id.activity_think_catalog_holder_container, fragment);
        transaction.commit();
    }

    public final void loadCatalog(){
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // The parameter map is sent empty, so the request carries no parameters.
        AppUtils.postApiWithParams("V5", "https://api.reader.example/" + "m013/api/xinke/book/classcode.php", params, new HttpCallback() {
            @Override
            public void onFailure(Exception exception) {
                // The response can arrive after unbind has nulled the views, for example when the
                // screen was closed. In that case nothing is shown.
                if (mSwitcher==null)return;
                mSwitcher.setDisplayedChild(2);
            }
            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                // The response must be a String holding a JSON object whose "rows" value is an
                // array of TST0001. A wrong type or a parse error goes to the catch block, which
                // shows child 2.
                String source = (String) response;
                try {
                    Logger2.log(source);
                    JSONObject object = JSON.parseObject(source);
                    String rows = object.getString("rows");
                    List<TST0001> catalogs = JSON.parseArray(rows, TST0001.class);
                    // A missing or empty list is treated like a failure and shows child 2.
                    if (catalogs == null || catalogs.size() <= 0) {
                        if (mSwitcher == null)return;
                        mSwitcher.setDisplayedChild(2);
                        return;
                    }
                    if (mSwitcher != null) {
                        mSwitcher.setDisplayedChild(1);
                    }
                    // Child 1 is already showing at this point. A null list view means the
                    // bindings were cleared, so the list is not filled.
                    if (mRecyclerView == null)return;
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(ThinkCatalogHolderActivity.this));
                    CatalogListAdapter adapter = new CatalogListAdapter(catalogs, catalogCode);
                    adapter.listener = ThinkCatalogHolderActivity.this;
                    mRecyclerView.setAdapter(adapter);
                    // The fragment shows whatever the adapter reports as its default catalog.
                    showCatalogFragment(adapter.getDefaultCatalog());
                } catch (Exception e) {
                    if (mSwitcher == null)return;
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }
    @OnClick({
            R.id.audio_book_button,
            R.id.course_button,
            R.id.activity_think_catalog_holder_back,
            R.id.activity_think_catalog_holder_reload
    })
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.activity_think_catalog_holder_back:{
                onBackPressed();
                break;
            }
            case R.id.audio_book_button:{
                // The audio-book and course buttons open the same list screen and differ only in
                // the label string they pass.
                ActivityLauncher.launchAudioBookList(this, "有声书");
                break;
            }
            case R.id.activity_think_catalog_holder_reload:{
                if (mSwitcher != null) {
                    // Switches back to child 0 before the new request. The callback then moves it
                    // to 1 or 2.
                    mSwitcher.setDisplayedChild(0);
                }
                loadCatalog();
                break;
            }
            case R.id.course_button:{
                ActivityLauncher.launchAudioBookList(this, "课程");
                break;
            }
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

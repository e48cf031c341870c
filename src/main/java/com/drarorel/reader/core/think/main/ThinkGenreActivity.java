/*
 * Fetches book genres from a remote endpoint and lists them. A ViewAnimator shows child 0 while a
 * request runs, child 1 for the list and child 2 for failure. init passes the NAME extra to the
 * adapter, makes this activity its item listener and starts loadGenres. A successful response
 * appends rows to genres and hands that list to the adapter, and only then attaches the adapter to
 * the RecyclerView. Tapping the failure view returns to child 0 and requests again, and tapping a
 * genre opens its catalog.
 */
package com.drarorel.reader.core.think.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TST0001;

import shared.app.reader.ui.think.list.genre.GenreAdapter;
import app.ui.base.BaseActivity;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import log.Logger2;
import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 图书分类列表
 */
public class ThinkGenreActivity extends BaseActivity implements GenreAdapter.OnItemClickListener {

    @BindView(R.id.think_classify_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.think_classify_content)
    public RecyclerView mRecyclerView;

    public String name;
    public GenreAdapter adapter;
    /**
     * Rows are only appended to this list and it is never cleared; this same list instance is what
     * the adapter receives.
     */
    public List<TST0001> genres;

    @OnClick({R.id.think_classify_back, R.id.think_classify_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.think_classify_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.think_classify_failure:
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(0);
                loadGenres();
                break;
        }
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00202", "进入图书分类列表");
        name = getIntent().getStringExtra("NAME");
        genres = new ArrayList<>();
        adapter = new GenreAdapter(this);
        // Set before any load, so onItemClick receives taps as soon as the list appears.
        adapter.listener = this;
        adapter.name = name;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadGenres();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_classify;
    }

    public final void loadGenres() {
        String url = "https://books.example/" + "m013/api/xinke/book/classcode.php";
        AppUtils.get("V5", url, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers respHeaders, Object resp) {
                String body = (String) resp;
                try {
                    Logger2.log(body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    // getIntValue yields 0 when total is absent, so {"total":0} and a body without
                    // total both end on child 2, while {"total":3,"rows":[...]} parses the three
                    // rows as TST0001.
                    int count = jsonObject.getIntValue("total");
                    if (count > 0) {
                        // If rows is missing, getJSONArray returns null and this call throws,
                        // which the catch below turns into the failure child.
                        List<TST0001> array = JSON.parseArray(jsonObject.getJSONArray("rows").toJSONString(), TST0001.class);
                        genres.addAll(array);
                        adapter.genres = genres;
                        mRecyclerView.setAdapter(adapter);
                        if (mSwitcherView != null)
                            mSwitcherView.setDisplayedChild(1);
                    } else {
                        if (mSwitcherView != null)
                            mSwitcherView.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    if (mSwitcherView != null)
                        mSwitcherView.setDisplayedChild(2);
                }
            }
        });
    }

    @Override
    public void onItemClick(TST0001 genre) {
        ActivityLauncher.launchZalsaNixCatalog(this, genre);
    }
}

/*
 * Fetches every sub-category of the category passed in DATA with a single GET request. It shows
 * them in a two-column grid with the parent category added at position 0. There is no paging,
 * because one request asks for page 1 with rows set to Integer.MAX_VALUE. The switcher shows child
 * 1 for the grid, and child 2 for a failure, an empty result or a parse error. showList is static
 * and checks the fragment's state itself, because it runs from the network callback.
 */
package com.drarorel.reader.core.think.subs;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TST0001;

import app.fragment.ButterKnifeFragment;
import common.app.core.ui.think.view.adapter.CatalogHolderAdapter;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

/**
 * @function 问知界面：学科分类下级界面
 */

public class ThinkCatalogSubFragment extends ButterKnifeFragment {

    @BindView(R.id.think_catalog_holder_sub_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.think_catalog_holder_sub_rv)
    public RecyclerView mRecycleView;

    /**
     * Read from DATA. loadCatalog reads its code and showList puts it first in the grid, so it
     * must be set before the view is created.
     */
    public TST0001 catalog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            catalog = (TST0001) getArguments().getSerializable("DATA");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // One request is made each time the view is created; later reloads come only from the
        // reload view wired in the binding.
        loadCatalog();
    }

    /**
     * 加载学科分类下属类别
     */
    public final void loadCatalog() {
        final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", catalog.getCODE());
        params.put("grade", "2");
        params.put("page", "1");
        // Integer.MAX_VALUE rows on page 1 means every sub-category arrives in one reply, so no
        // load-more is set up.
        params.put("rows", String.valueOf(Integer.MAX_VALUE));
        String url = "https://api.reader.example/" + "m013/api/xinke/book/classcode.php";

        AppUtils.getApiWithParams("V5", url, params, new HttpCallback() {
            @Override
            public void onFailure(Exception hint) {
                Logger2.log("max  onFailure " + hint);
                if (mSwitcher != null)
                    mSwitcher.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object response) {
                String mHtml = (String) response;
                try {
                    Logger2.log(mHtml);
                    JSONObject mJson = JSON.parseObject(mHtml);
                    // If rows is missing or empty, or the result is null, the else branch shows
                    // child 2. A parse error goes to the catch, which also shows child 2.
                    List<TST0001> mRows = JSON.parseArray(mJson.getString("rows"), TST0001.class);
                    if (mRows != null && mRows.size() > 0) {
                        showList(ThinkCatalogSubFragment.this, mRows);
                    } else {
                        if (mSwitcher != null)
                            mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception hint) {
                    hint.printStackTrace();
                    if (mSwitcher != null)
                        mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    public static void showList(ThinkCatalogSubFragment self, final List<TST0001> list) {
        // If the fragment is detached or its views are unbound, this returns without changing
        // anything, and the switcher stays where it was.
        if (!self.isAdded() || self.getContext() == null) return;
        if (self.mRecycleView == null) return;
        // 增加根类别，使其在0位点
        list.add(0, self.catalog);
        if (self.mSwitcher != null)
            self.mSwitcher.setDisplayedChild(1);
        // A grid of two columns, so 6 cells fill 3 rows.
        self.mRecycleView.setLayoutManager(new GridLayoutManager(self.getContext(), 2));
        self.mRecycleView.setAdapter(new CatalogHolderAdapter(list));
        self.mRecycleView.addItemDecoration(new ThinkCatalogSubFragment.TopSpaceDecoration(self.getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.think_catalog_holder_sub;
    }

    /**
     * 为每个Item设置顶部间距
     */
    public static class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        /**
         * The top gap in pixels, taken from 25dp when the decoration is created.
         */
        public int topOffset;

        public TopSpaceDecoration(Context context) {
            this.topOffset = AppUtils.dpToPx( 25.0F);
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            // super clears outRect, and only the top is then set. Every cell, the first row
            // included, gets the same 25dp gap above it.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topOffset;
        }
    }
}

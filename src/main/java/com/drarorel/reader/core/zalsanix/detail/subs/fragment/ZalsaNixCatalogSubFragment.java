/*
 * Loads the sub-catalogs of a TST0001 passed as "DATA" and shows them in a two-column grid, headed
 * by that catalog itself. onCreate reads the argument before onViewCreated starts loadCatalog,
 * whose request depends on the catalog's code. The callback either passes the rows to showCatalog
 * or switches mSwitcher to its error child. reloadLoad, wired to the reload view, shows child 0
 * and sends the same request again. TopOffsetDecoration gives each grid cell the same top spacing.
 */
package com.drarorel.reader.core.zalsanix.detail.subs.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.CatalogAdapter;
import app.fragment.ButterKnifeFragment;
import app.util.AppUtils;
import app.util2.DensityUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;

import http.HttpCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import log.Logger2;

import okhttp3.Headers;

public class ZalsaNixCatalogSubFragment extends ButterKnifeFragment {

    public TST0001 catalog;
    @BindView(R.id.pin_de_catalog_sub_switcher)
    public ViewAnimator mSwitcher;
    @BindView(R.id.pin_de_catalog_sub_rv)
    public RecyclerView mRecycleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate because loadCatalog dereferences catalog as soon as the view exists;
        // without a "DATA" argument it stays null.
        if (getArguments() != null) catalog = (TST0001) getArguments().getSerializable("DATA");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCatalog();
    }

    public final void loadCatalog() {
        Map<String, String> param = new LinkedHashMap<>();
        param.put("code", catalog.getCODE());
        // grade is always "2", and page 1 with rows set to Integer.MAX_VALUE (2147483647) asks for
        // every row in a single response, so there is no paging.
        param.put("grade", "2");
        param.put("page", "1");
        param.put("rows", String.valueOf(Integer.MAX_VALUE));
        AppUtils.getApiWithParams("V5", "https://service.example/m013/api/xinke/book/classcode.php", param, new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String result = (String) body;
                try {
                    Logger2.log(result);
                    JSONObject object = JSON.parseObject(result);
                    // rows is read as a raw string and then parsed into TST0001 objects; a body
                    // that is not JSON ends in the catch below.
                    List<TST0001> tags = JSON.parseArray(object.getString("rows"), TST0001.class);
                    if (tags != null && tags.size() > 0) {
                        showCatalog(tags);
                    } else {
                        // An empty result shows the same child 2 as an error, which offers the
                        // reload view.
                        if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                Logger2.log("max  onFailure " + exception);
                if (mSwitcher != null) mSwitcher.setDisplayedChild(2);
            }
        });
    }

    private void showCatalog(List<TST0001> tags) {
        // The callback can arrive after the fragment is detached or its bindings are cleared, so
        // nothing is touched unless the fragment is still added, has a context and still has a
        // bound RecyclerView; otherwise the switcher stays where it was.
        if (isAdded() && getContext() != null && mRecycleView != null) {
            // The selected catalog itself is shown ahead of its sub-catalogs
            tags.add(0, catalog);
            if (mSwitcher != null) mSwitcher.setDisplayedChild(1);
            // Span count 2: three sub-catalogs plus the inserted parent make four items, which
            // fill two rows.
            mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecycleView.setAdapter(new CatalogAdapter(tags));
            mRecycleView.addItemDecoration(new TopOffsetDecoration(getContext()));
        }
    }

    @OnClick(R.id.pin_de_catalog_sub_reload)
    public void reloadLoad() {
        if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
        loadCatalog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pin_de_catalog_sub;
    }

    // Adds a fixed top spacing above every item
    public static class TopOffsetDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel value computed once from 25 dp through DensityUtils, so the spacing follows screen
         * density.
         */
        public int offset;
        public TopOffsetDecoration(Context context) {
            offset = DensityUtils.dp2px(context, 25.0F);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the top edge is overridden; the other edges keep whatever the base call set.
            outRect.top = offset;
        }
    }
}

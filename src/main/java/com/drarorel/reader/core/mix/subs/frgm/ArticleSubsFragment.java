/*
 * Fills a MonitorView with 100 MixArtViewHolder0100 entries through a MixArtAdapter in a vertical
 * LinearLayoutManager. When ArticleMainFragment's switch button calls toggleLayoutMode, it flips
 * the adapter's viewType.
 */
package com.drarorel.reader.core.mix.subs.frgm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import java.util.ArrayList;

import mix.art.MixArtViewHolder0100;
import mix.art2.MixArtAdapter;

public class ArticleSubsFragment extends MixSubsFragment implements MixSubsFragment.LayoutModeListener {

    @BindView(R.id.tangram)
    public MonitorView mTangram;
    public MixArtAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.frgm_article_subs;
    }

    @Override
    public void toggleLayoutMode() {
        // 1 - viewType turns 0 into 1 and 1 into 0. notifyDataSetChanged then rebinds every row
        // with the new type.
        adapter.viewType = 1 - adapter.viewType;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MixArtAdapter();
        mTangram.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList cells = new ArrayList<>();
        // Each of the 100 cells is a separate new object, and the list is raw-typed.
        for (int i = 0; i < 100; i++) cells.add(new MixArtViewHolder0100());
        adapter.items = cells;
        mTangram.setCompatAdapter(adapter);
    }
}

/*
 * Sets up a journal block home screen. Once the view exists, it converts spacing sizes from dp to
 * pixels, gives the bound list a grid layout and an item decoration built from this fragment, and
 * then starts the block loader with this fragment passed as its load listener.
 */
package com.drarorel.reader.core.channel.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.fragment.ButterKnifeFragment;
import lib.reader.app.core.channel.block.home.adapter.JournalBlockAdapter;
import lib.reader.app.core.channel.block.home.loader.JournalBlockLoader;
import lib.reader.app.core.channel.subs.fragment.JournalBlockItemDecoration;
import app.util.AppUtils;

import java.util.ArrayList;

public class JournalBlockHomeFragment extends ButterKnifeFragment implements JournalBlockLoader.OnLoadListener {

    @BindView(R.id.swipe_target)
    public MonitorView mTangram;

    @BindView(R.id.journal_home_switcher)
    public ViewAnimator mAnimator;

    public int largeSpace;
    public int smallSpace;
    public JournalBlockAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journal_block_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Spacings are kept in public pixel fields, and the decoration below is handed this
        // fragment as its only argument.
        smallSpace = AppUtils.dpToPx( 7.5f);
        AppUtils.dpToPx( 10f);
        largeSpace = AppUtils.dpToPx( 15f);

        adapter = new JournalBlockAdapter();

        new ArrayList<>();
        // A span count of 30 divides evenly into halves (15 spans), thirds (10) and fifths (6).
        mTangram.setLayoutManager(new GridLayoutManager(getContext(), 30));
        mTangram.addItemDecoration(new JournalBlockItemDecoration(this));
        JournalBlockLoader.load(this);
    }

}

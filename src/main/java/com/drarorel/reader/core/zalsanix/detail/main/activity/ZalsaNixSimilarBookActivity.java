/*
 * Shows a list of books picked for one book, reusing the ranking layout with a fixed title. init
 * reads the DATA parcelable extra and hands it unchanged to a ZalsaNixSimilarFragment under the
 * same DATA key. It then places that fragment in the shared content container.
 */
package com.drarorel.reader.core.zalsanix.detail.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixSimilarFragment;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

public class ZalsaNixSimilarBookActivity extends StatusBarActivity {
    @BindView(R.id.book_ranking_name) public TextView mNameView;

    public ZalsaNixBookInfoBean bookInfo;

    @OnClick(R.id.book_ranking_finish) public void OnClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override public void init() {
        // There is no null check, so a missing extra passes null into the fragment's arguments.
        bookInfo = getIntent().getParcelableExtra("DATA");
        mNameView.setText("精心挑选");

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new ZalsaNixSimilarFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", bookInfo);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.book_ranking_content, fragment);
        transaction.commit();
    }

    @Override public int getLayoutResId() {
        // Same layout as ZalsaNixRankingListActivity, so the title and finish ids match that
        // activity's bindings.
        return R.layout.activity_pin_de_ranking;
    }
}

/*
 * Shows a fixed title and hosts a ThinkSimilarFragment. init reads the book from the intent extra
 * "DATA" and forwards it to the fragment under the same key.
 */
package com.drarorel.reader.core.think.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.ThinkBookInfoBean;
import com.drarorel.reader.core.think.subs.ThinkSimilarFragment;

import app.ui.base.BaseActivity;

public class ThinkSimilarBookActivity extends BaseActivity {
    public ThinkBookInfoBean bookInfo;

    @BindView(R.id.think_book_ranking_name)
    public TextView mNameView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_ranking;
    }

    @Override
    public void init() {
        // The cast expects a ThinkBookInfoBean. If the extra is missing, bookInfo is null and the
        // fragment receives null as its argument.
        bookInfo = (ThinkBookInfoBean) getIntent().getSerializableExtra("DATA");
        mNameView.setText("精心挑选");

        Fragment fragment = new ThinkSimilarFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", bookInfo);
        fragment.setArguments(args);

        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out whatever fragment the container already holds rather than stacking a
        // second one on top.
        transaction.replace(R.id.think_book_ranking_content, fragment);
        transaction.commit();
    }
}

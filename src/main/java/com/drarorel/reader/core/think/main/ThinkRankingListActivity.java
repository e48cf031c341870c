/*
 * Titles a ranking screen from the TYPE intent extra, and shows the list itself in a
 * ThinkBookListFragment that receives the same TYPE. Known codes map to fixed Chinese titles; any
 * other code leaves the title as the layout set it.
 */
package com.drarorel.reader.core.think.main;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.subs.ThinkBookListFragment;


import app.ui.base.BaseActivity;

public class ThinkRankingListActivity extends BaseActivity {

    @BindView(R.id.think_book_ranking_name)
    public TextView mNameView;

    /**
     * Holds the TYPE extra as received; it is used for both the title and the fragment argument.
     */
    public String type;

    @Override
    public void init() {
        type = getIntent().getStringExtra("TYPE");
        // A switch on a String throws NullPointerException when the TYPE extra is missing, before
        // any fragment is added.
        switch (type) {
            case "RMTJ":
                mNameView.setText("热门推荐");
                break;
            case "HSJX":
                mNameView.setText("好书精选");
                break;
            case "BYCXB":
                mNameView.setText("本月畅销榜");
                break;
            case "XSRQB":
                mNameView.setText("新书人气榜");
                break;
            case "SCB":
                mNameView.setText("收藏榜");
                break;
            case "MFB":
                mNameView.setText("免费榜");
                break;
            case "XSTJ":
                mNameView.setText("新书推荐");
                break;
            case "MFZQ":
                mNameView.setText("免费专区");
                break;
            case "WXYS":
                mNameView.setText("文学艺术");
                break;
            case "SHXX":
                mNameView.setText("生活休闲");
                break;
            case "CSKP":
                mNameView.setText("常识科普");
                break;
            case "RMBD":
                mNameView.setText("热门榜单");
                break;
            case "RDB":
                mNameView.setText("热读榜");
                break;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new ThinkBookListFragment();
        Bundle args = new Bundle();
        // The fragment gets the raw code, so TYPE "SCB" yields the title 收藏榜 here and a fragment
        // whose TYPE argument is "SCB".
        args.putString("TYPE", type);
        fragment.setArguments(args);
        FragmentTransaction transaction = fm.beginTransaction();
        // replace drops any fragment already in the container before adding this one.
        transaction.replace(R.id.think_book_ranking_content, fragment);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_think_ranking;
    }
}

/*
 * Shows a book ranking screen whose title and list both depend on the TYPE string extra. init
 * reads the extra and sets a fixed title for each known code. It then places a
 * ZalsaNixBookListFragment that receives the same code under the TYPE argument key.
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
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixBookListFragment;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

import java.util.Objects;

public class ZalsaNixRankingListActivity extends StatusBarActivity {
    @BindView(R.id.book_ranking_name) public TextView mNameView;

    /**
     * The TYPE extra as received; it selects both the title and, through the fragment's arguments,
     * the list contents.
     */
    public String type;

    /**
     * Bound to the finish button; hands this activity to ActivityFinisher.finishWithSlideOut.
     */
    @OnClick(R.id.book_ranking_finish) public void OnClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override public void init() {
        type = getIntent().getStringExtra("TYPE");
        // A missing TYPE extra makes requireNonNull throw NullPointerException here, before any
        // fragment is added. A code not listed below matches no case, so the title keeps whatever
        // the layout sets, but the fragment is still added with that code.
        switch (Objects.requireNonNull(type)) {
            case "BYCXB":
                mNameView.setText("本月畅销榜");
                break;
            case "CSKP":
                mNameView.setText("常识科普");
                break;
            case "HSJX":
                mNameView.setText("好书精选");
                break;
            case "MFB":
                mNameView.setText("免费榜");
                break;
            case "RDB":
                mNameView.setText("热读榜");
                break;
            case "SCB":
                mNameView.setText("收藏榜");
                break;
            case "XSRQB":
                mNameView.setText("新书人气榜");
                break;
            case "MFZQ":
                mNameView.setText("免费专区");
                break;
            case "RMBD":
                mNameView.setText("热门榜单");
                break;
            case "RMTJ":
                mNameView.setText("热门推荐");
                break;
            case "SHXX":
                mNameView.setText("生活休闲");
                break;
            case "WXYS":
                mNameView.setText("文学艺术");
                break;
            case "XSTJ":
                mNameView.setText("新书推荐");
                break;
        }

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new ZalsaNixBookListFragment();
        Bundle bundle = new Bundle();
        // Uses the same TYPE key as the intent extra, passing the code through unchanged.
        bundle.putString("TYPE", type);
        fragment.setArguments(bundle);

        // The fragment goes into book_ranking_content, a container this layout shares with
        // ZalsaNixSimilarBookActivity.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.book_ranking_content, fragment);
        transaction.commit();
    }

    @Override public int getLayoutResId() {
        // ZalsaNixSimilarBookActivity returns this layout too, so both activities bind the same
        // title and finish ids.
        return R.layout.activity_pin_de_ranking;
    }
}

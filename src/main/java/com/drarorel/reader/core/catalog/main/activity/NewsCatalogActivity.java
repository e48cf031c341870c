/*
 * Hosts the newspaper catalog. init takes a newspaper from the Intent, and showCatalogFragment
 * puts a NewsPaperCatalogFragment for it into the content container. The more button opens
 * NewsCatalogFilterActivity with request code 0. onActivityResult swaps in the node that screen
 * returns and rebuilds the fragment when the node differs. Item clicks reported through
 * SelectionListener update the header text and the newspaper's name.
 */
package com.drarorel.reader.core.catalog.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.core.catalog.subs.fragment.NewsPaperCatalogFragment;

import app.ui.base2.StatusBarActivity;
import callbacks.SelectionListener;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

/**
 * 报纸目录详情页面
 */
public class NewsCatalogActivity extends StatusBarActivity implements SelectionListener {

    @BindView(R.id.catalog_newspaper_holder_name)
    public TextView mSubName;

    /**
     * The current catalog node. It is replaced by a differing filter result and passed to every
     * new fragment.
     */
    public JCU0100 newspaper;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_newspaper_catalog_holder;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        newspaper = intent.getParcelableExtra("");
        showCatalogFragment(newspaper);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, the one used for the filter screen, is handled; the result code is
        // not examined.
        if (null != data && requestCode == 0) {
            JCU0100 catalogNode = data.getParcelableExtra("");
            // The reload happens only when JCU0100.equals reports a different node, so an
            // unchanged selection keeps the current fragment.
            if (null != catalogNode && !newspaper.equals(catalogNode)) {
                newspaper = catalogNode;
                showCatalogFragment(newspaper);
            }
        }
    }

    @OnClick({R.id.catalog_newspaper_holder_back,
            R.id.catalog_newspaper_holder_more,
            R.id.catalog_newspaper_holder_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.catalog_newspaper_holder_back: {
                ActivityFinisher.finishWithSlideOut(this);
                break;
            }
            case R.id.catalog_newspaper_holder_more: {
                // The filter screen opens only when the node has a non-blank name, which that
                // screen uses as its title.
                if (null != newspaper && !AppUtils.isBlank(newspaper.getName())) {
                    Intent intent = new Intent(this, NewsCatalogFilterActivity.class);
                    intent.putExtra("", newspaper);
                    startActivityForResult(intent, 0);
                }
                break;
            }

            case R.id.catalog_newspaper_holder_search: {
                ActivityLauncher.launchValviVex(this);
                break;
            }
        }
    }

    /**
     * Only catalogName is used. Storing it in newspaper also carries it into the filter screen's
     * title the next time that screen opens.
     */
    @Override
    public void onItemClick(String subscribeId, String catalogName, String catlogCode, String coverUrl) {
        if (null != mSubName && null != newspaper) {
            mSubName.setText(catalogName);
            newspaper.setName(catalogName);
        }
    }


    /**
     * A null journal does nothing; otherwise a fresh fragment replaces the previous one.
     * commitAllowingStateLoss keeps the commit from throwing when it runs after state was saved,
     * which can happen when it is called from onActivityResult.
     */
    public final void showCatalogFragment(JCU0100 journal) {
        if (null != journal) {
            FragmentManager fm = getSupportFragmentManager();
            NewsPaperCatalogFragment fragment = new NewsPaperCatalogFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("", journal);
            fragment.setArguments(arguments);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.catalog_newspaper_holder_content, fragment);
            transaction.commitAllowingStateLoss();
        }
   }



}

/*
 * Hosts a corpus browsing screen with a title, a sort fragment and a content fragment listing
 * sub-corpora for a code. init reads the tag, name and code from the launching Intent, sizes a
 * spacer to the status bar, and installs both fragments. When the sort fragment reports a choice
 * through onSortSelected, the title changes and the content fragment is replaced for the new code
 * 500 ms later. Header buttons finish the screen, open search, or act on the right drawer.
 */
package com.drarorel.reader.core.corpus.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSortFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSubHolderFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.launcher.ActivityFinisher;
import app.ui.base.BaseActivity;
import kit.client.app.module.corpus.main.CorpusDrawerListener;
import app.util.AppUtils;

public class CorpusActivity extends BaseActivity implements CorpusSortFragment.SortListener, CorpusSubHolderFragment.SubHolderListener {

    @BindView(R.id.corpus_drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.corpus_right_drawer)
    public LinearLayout mRightDrawer;

    @BindView(R.id.corpus_name)
    public TextView mNameView;

    @BindView(R.id.corpus_sort_status)
    public View mStatusView;

    /**
     * Taken from the "TAG" extra and returned by getTag.
     */
    public String tag;
    public String corpusName;
    public String corpusCode;

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public void init() {
        Intent intent = this.getIntent();
        // Extras may be absent: name and code fall back to defaults below, while tag stays null.
        tag = intent.getStringExtra("TAG");
        corpusName = intent.getStringExtra("Name");
        corpusCode = intent.getStringExtra("Code");

        mDrawerLayout.a(new CorpusDrawerListener(this));

        // The spacer view gets exactly the status bar's height.
        ViewGroup.LayoutParams params = mStatusView.getLayoutParams();
        params.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(params);

        mNameView.setText(corpusName == null ? "大成编客" : corpusName);

        // A missing code loads sub-corpora for "0", while the sort fragment below receives the raw
        // code, which may be null.
        loadSubCorpora(corpusCode == null ? "0" : corpusCode);

        FragmentManager mManager = getSupportFragmentManager();
        Fragment fragment = new CorpusSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", corpusCode);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = mManager.beginTransaction();
        // replace discards any fragment already in the sort holder.
        transaction.replace(R.id.corpus_sort_holder, fragment);
        transaction.commit();
    }

    @Override
    public void onSortSelected(COR0004 bean) {

        // Code "0" gets the same default title init uses for a missing name; any other code shows
        // the bean's name.
        mNameView.setText(bean.getCode().equals("0") ? "大成编客" : bean.getName());

        mDrawerLayout.c(mRightDrawer);

        // The lambda captures bean, so the delayed reload uses this choice's code; two choices
        // within 500 ms cause two replacements, the later one ending up shown.
        mDrawerLayout.postDelayed(() -> loadSubCorpora(bean.getCode()), 500);
    }

    /**
     * Each call builds a new CorpusSubHolderFragment with the code under "CODE" and replaces
     * whatever the subs holder shows, so no state of the old fragment carries over.
     */
    public final void loadSubCorpora(String code) {
        FragmentManager mManager = getSupportFragmentManager();
        Fragment fragment = new CorpusSubHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = mManager.beginTransaction();
        transaction.replace(R.id.corpus_subs_holder, fragment);
        transaction.commit();
    }

    @OnClick({R.id.corpus_finish, R.id.corpus_search, R.id.corpus_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_search:
                startActivity(new Intent(this, CorpusSearchActivity.class));
                break;
            case R.id.corpus_sort:
                // Whether n or c runs depends on what l returns for the right drawer.
                if (!mDrawerLayout.l(mRightDrawer)) {
                    mDrawerLayout.n(mRightDrawer);
                } else {
                    mDrawerLayout.c(mRightDrawer);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus;
    }
}

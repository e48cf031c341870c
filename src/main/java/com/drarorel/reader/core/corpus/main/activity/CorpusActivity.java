/*
 * Hosts a corpus screen whose main area and right-hand sort drawer are each filled by a fragment,
 * set up from the launching intent's TAG, Name and Code extras. init uses the bound views, so it
 * runs only after binding has filled them. It sizes the status spacer, sets the title and then
 * replaces both fragment holders. The sort fragment reports a choice through onSortChanged, which
 * retitles the screen, closes the drawer and posts a follow-up task. The sub-holder fragment reads
 * the category back through getCategory.
 */
package com.drarorel.reader.core.corpus.main.activity;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0004;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSortFragment;
import com.drarorel.reader.core.corpus.subs.fragment.CorpusSubHolderFragment;
import com.drarorel.reader.widget.slideview.DrawerLayout;

import app.ui.base2.StatusBarActivity;
import app.corpus.ui.CorpusDrawerListener;
import app.corpus.ui.TaskRunnable;
import app.launcher.ActivityFinisher;
import app.util.AppUtils;

public class CorpusActivity extends StatusBarActivity implements CorpusSortFragment.OnSortChangeListener, CorpusSubHolderFragment.CategoryProvider {

    public static final int DEFAULT_CODE_INDEX = 0;

    @BindView(R.id.corpus_sort_status)
    public View mStatusView;

    @BindView(R.id.corpus_name)
    public TextView mNameView;

    @BindView(R.id.corpus_drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.corpus_right_drawer)
    public LinearLayout mRightDrawer;
    /**
     * Kept in step with the drawer by its listener: true while the sort drawer is open.
     */
    public boolean drawerOpened;

    /**
     * Only assigns the flag; it neither opens nor closes the drawer.
     */
    public void setDrawerOpened(boolean opened) {
        this.drawerOpened = opened;
    }

    /**
     * All three come straight from the intent extras in init and stay null if the extra was not
     * sent.
     */
    public String tag;
    public String name;
    public String code;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_corpus;
    }

    @Override
    public void init() {
        Intent intent = getIntent();

        tag = intent.getStringExtra("TAG");
        name = intent.getStringExtra("Name");
        code = intent.getStringExtra("Code");

        mDrawerLayout.addDrawerListener(new CorpusDrawerListener(this));

        // Stretches the spacer view to the status bar's height so the title row starts below it.
        ViewGroup.LayoutParams params = mStatusView.getLayoutParams();
        params.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(params);

        // A missing Name extra falls back to a fixed default title, the same one onSortChanged
        // shows for code "0".
        mNameView.setText(null == name ? "大成编客" : name);

        // The sub-holder always gets a non-null code ("0" when the extra is missing), while
        // showSortHolder below receives the raw code, which can be null.
        String defaultCode = null != code ? code : "0";

        showSubHolder(defaultCode);
        showSortHolder(code);
    }

    @Override
    public String getCategory() {
        // Handed to the sub-holder fragment as its category; null when no TAG extra was sent.
        return tag;
    }

    @OnClick({R.id.corpus_finish, R.id.corpus_sort, R.id.corpus_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.corpus_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.corpus_search:
                startActivity(new Intent(this, CorpusSearchActivity.class));
                break;
            case R.id.corpus_sort:
                // The sort button toggles the right drawer: it closes the drawer if open,
                // otherwise opens it.
                if (mDrawerLayout.isDrawerOpen(mRightDrawer))
                    mDrawerLayout.closeDrawer(mRightDrawer);
                else mDrawerLayout.openDrawer(mRightDrawer);
                break;
        }
    }

    /**
     * Each call replaces whatever fragment sits in the holder with a fresh one carrying the code
     * under the "CODE" argument key; commit schedules the swap rather than running it at once.
     */
    private void showSortHolder(String code) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new CorpusSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.corpus_sort_holder, fragment);
        transaction.commit();
    }

    /**
     * Same pattern as showSortHolder but for the main content holder; being public, it can be
     * called again to show content for another code, each call discarding the previous fragment.
     */
    public final void showSubHolder(String code) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new CorpusSubHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.corpus_subs_holder, fragment);
        transaction.commit();
    }

    @Override
    public void onSortChanged(COR0004 bean) {
        mNameView.setText(bean.getCode().equals("0") ? "大成编客" : bean.getName());
        mDrawerLayout.closeDrawer(mRightDrawer);
        // The TaskRunnable gets this activity, the chosen bean and 0, and runs 500 ms later on the
        // UI thread, after the drawer has started closing.
        mDrawerLayout.postDelayed(new TaskRunnable(this, bean, 0), 500);
    }

}

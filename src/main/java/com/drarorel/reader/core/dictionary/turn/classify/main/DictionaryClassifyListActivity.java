/*
 * Lists the dictionary entries of one category that was picked on another screen. init reads a
 * DSC0200 from the "DATA" extra and shows its name as the title. It formats the parent's name into
 * mAllView. It then places a DictionaryClassifyListFragment that carries the item's code and name
 * into the holder view. The item stays in classifyItem so that a bottom-view click can later pass
 * its parent name, parent code and code to the launcher.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSC.DSC0200;
import com.drarorel.reader.core.dictionary.subs.DictionaryClassifyListFragment;

import app.ui.base2.StatusBarActivity;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;

public class DictionaryClassifyListActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_classify_list_title)
    public TextView mTitleView;
    @BindView(R.id.dictionary_classify_all)
    public TextView mAllView;

    /**
     * Set once in init from the "DATA" extra and read again on every bottom click. A missing extra
     * leaves it null, and init then fails on its first getName call.
     */
    public DSC0200 classifyItem;

    @OnClick({R.id.dictionary_classify_list_finish, R.id.dictionary_classify_list_search, R.id.dictionary_classify_bottom})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dictionary_classify_list_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_classify_list_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            case R.id.dictionary_classify_bottom:
                // The arguments are passed in this order: the parent name, the parent code, then
                // this item's own code.
                ActivityLauncher.launchDictionaryTopClassifySelected(this,
                        classifyItem.getParentName(),
                        classifyItem.getParentcode(),
                        classifyItem.getCode());
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_classify_list;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        classifyItem = (DSC0200) getIntent().getSerializableExtra("DATA");
        mTitleView.setText(classifyItem.getName());

        // The parent name fills the %s, so a parent named "X" yields "查看全部X工具书".
        mAllView.setText(AppUtils.formatLocale("查看全部%s工具书",classifyItem.getParentName()));


        FragmentManager fm = getSupportFragmentManager();
        String code = classifyItem.getCode();
        String name = classifyItem.getName();
        Fragment fragment = new DictionaryClassifyListFragment();
        // Code and name go in the fragment's arguments under "CODE" and "NAME", so they survive
        // the fragment being re-created.
        Bundle bundle = new Bundle();
        bundle.putString("CODE", code);
        bundle.putString("NAME", name);
        fragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the holder, so at most one list fragment sits
        // there.
        ft.replace(R.id.dictionary_classify_list_holder, fragment);
        ft.commit();
    }
}

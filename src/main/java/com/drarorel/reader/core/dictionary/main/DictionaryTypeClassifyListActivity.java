/*
 * Shows one dictionary category. It reads CODE and TITLE from the intent, puts the title in the
 * top bar, and places a DictionaryTypeClassifyListFragment that receives the same CODE into the
 * layout holder. The finish and search buttons close the screen or open dictionary search.
 */
package com.drarorel.reader.core.dictionary.main;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.subs.DictionaryTypeClassifyListFragment;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import inject.ActivityInjector;
import app.ui.base2.StatusBarActivity;

public class DictionaryTypeClassifyListActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_type_list_title)
    public TextView mTitleView;

    public String code;
    public String title;

    @OnClick({R.id.dictionary_type_list_finish, R.id.dictionary_type_list_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.dictionary_type_list_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_type_list_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_type_list;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        // A missing CODE extra is handed on to the fragment as null.
        code = intent.getStringExtra("CODE");
        title = intent.getStringExtra("TITLE");
        mTitleView.setText(title);
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = new DictionaryTypeClassifyListFragment();
        Bundle args = new Bundle();
        // The fragment gets the code through its arguments bundle under the key CODE, which the
        // platform keeps when the fragment is recreated.
        args.putString("CODE", code);
        fragment.setArguments(args);
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the holder before adding this one, so only one
        // list is shown there.
        transaction.replace(R.id.dictionary_type_list_holder, fragment);
        // commit only schedules the transaction, so the fragment is attached later on the main
        // thread, not before init returns.
        transaction.commit();
    }
}

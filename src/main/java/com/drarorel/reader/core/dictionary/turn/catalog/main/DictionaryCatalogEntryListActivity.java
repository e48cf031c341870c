/*
 * Shows the catalog entries of one dictionary book. init takes a serialized DCE0001 from the
 * Intent extra DATA and puts its book title in the header. It then places a
 * DictionaryCatalogEntryListFragment, given the same object under DATA, into the holder container.
 * The finish button closes the screen with a slide-out.
 */
package com.drarorel.reader.core.dictionary.turn.catalog.main;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0001;
import com.drarorel.reader.core.dictionary.subs.DictionaryCatalogEntryListFragment;

import app.ui.base2.StatusBarActivity;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;

public class DictionaryCatalogEntryListActivity extends StatusBarActivity {
    @BindView(R.id.catalog_entry_list_title)
    public TextView mTitleView;

    public DCE0001 entry;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_catalog_entry_list;
    }

    @OnClick({R.id.catalog_entry_list_finish})
    public void OnClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);

        // Precondition: the launching Intent carries a DCE0001 under DATA, because the next line
        // reads its book title.
        entry = (DCE0001) getIntent().getSerializableExtra("DATA");
        mTitleView.setText(entry.getBookTitle());
        Fragment fragment = new DictionaryCatalogEntryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("DATA", entry);
        fragment.setArguments(args);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace rather than add, so the holder ends up with only this fragment even if it
        // already held one.
        transaction.replace(R.id.catalog_entry_list_holder, fragment);
        transaction.commit();
    }
}

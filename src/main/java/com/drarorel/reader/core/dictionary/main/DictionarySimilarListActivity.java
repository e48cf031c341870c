/*
 * Lists entries passed in as JSON, with buttons to close the screen or open dictionary search.
 * init parses the DATA extra into results, which DslAdapter shows in a vertical list inside the
 * MonitorView.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSL.DSL0001;
import com.drarorel.reader.bean.DSL.DSL0101;
import com.lanvarix.monitor.library.view.MonitorView;

import adapters.DslAdapter;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import inject.ActivityInjector;
import app.ui.base2.StatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class DictionarySimilarListActivity extends StatusBarActivity {

    @BindView(R.id.dictionary_similar_list_content)
    public MonitorView mContentView;

    /**
     * Holds the DSL0101 objects parsed from the intent; the addAll compiles only because DSL0101
     * is a DSL0001.
     */
    public List<DSL0001> results;
    public DslAdapter adapter;

    @OnClick({R.id.dictionary_similar_list_finish, R.id.dictionary_similar_list_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dictionary_similar_list_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.dictionary_similar_list_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_similar_list;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        results = new ArrayList<>();
        // The DATA extra must hold a JSON array of DSL0101 objects, and the parsed list is copied
        // into the fresh ArrayList made above.
        results.addAll(JSON.parseArray(getIntent().getStringExtra("DATA"), DSL0101.class));
        mContentView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DslAdapter();
        // The adapter holds this same list instance, so any change to results is what the adapter
        // reads.
        adapter.items = results;
        mContentView.setCompatAdapter(adapter);
    }
}

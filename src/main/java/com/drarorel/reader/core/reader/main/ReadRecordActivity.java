/*
 * Lists the user's recently viewed records from StoreDb and lets the user filter them by name.
 * init loads records once. If the list is empty, the animator shows child 3 and the adapter is
 * never attached to the list view. The search action builds filteredRecords from a
 * case-insensitive substring match on each name and swaps it into the adapter together with the
 * keyword. Emptying the box puts records and an empty keyword back, so adapter.items always points
 * at one of these two lists.
 */
package com.drarorel.reader.core.reader.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.RRD.RRD0001;

import java.util.ArrayList;

import app.ui.base2.ConditionalStatusBarActivity;
import app.adapter2.RrdResultAdapter;
import app.database.StoreDb;
import app.databinding.ListHeaderBinding;
import app.launcher.ActivityFinisher;

import com.lanvarix.utils.library.ToastUtils;

import util.StringUtil;

public class ReadRecordActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public static final int INITIAL_STATE = 0x00;

    public ArrayList<RRD0001> records;

    public ArrayList<RRD0001> filteredRecords;

    public RrdResultAdapter adapter;

    public ListHeaderBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_record);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        filteredRecords = new ArrayList<>();

        // The result is cast to ArrayList, so the listing must hand back an ArrayList or this cast
        // throws.
        records = (ArrayList<RRD0001>) StoreDb.listRecentlyViewed(RRD0001.class);
        adapter = new RrdResultAdapter();
        // Tapping a row passes its item to IntentUtils.toPreviewDispatchActivity to open it.
        adapter.listener = parcel -> IntentUtils.toPreviewDispatchActivity(ReadRecordActivity.this, parcel);
        binding.header.searchInput.addTextChangedListener(new SearchTextWatcher());
        binding.header.searchInput.setOnEditorActionListener(new SearchEditorListener());

        if (records.size() > 0) {
            adapter.items = records;
            // The keyword starts empty, the same state the watcher restores when the box is
            // cleared.
            adapter.keyword = "";
            binding.header.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.header.recyclerView.setCompatAdapter(adapter);
            if (binding.animator != null) {
                binding.animator.setDisplayedChild(1);
            }
        } else {
            if (binding.animator != null) {
                binding.animator.setDisplayedChild(3);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.read_record_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (vid == R.id.record_search_clear) {
            binding.header.searchInput.setText("");
        }
    }

    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box restores the full record list and clears the keyword, which undoes any
            // earlier search.
            if (TextUtils.isEmpty(s.toString())) {
                binding.header.clearButton.setVisibility(View.GONE);
                adapter.keyword = "";
                adapter.items = records;
                adapter.notifyDataSetChanged();
            } else {
                binding.header.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SearchEditorListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(binding.header.searchInput) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is not trimmed, so spaces count in the match; "ab" matches a
                    // name like "Lab Notes" because both sides are lowercased.
                    String keyword = binding.header.searchInput.getText().toString();
                    // A fresh filtered list is built for each search.
                    filteredRecords = new ArrayList<>();
                    for (RRD0001 record : records) {
                        if (record.getName().toLowerCase().contains(keyword.toLowerCase())) {
                            filteredRecords.add(record);
                        }
                    }
                    if (filteredRecords.size() > 0) {
                        adapter.keyword = keyword;
                        adapter.items = filteredRecords;
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no match, the previously shown list stays in place and only a toast
                        // appears.
                        ToastUtils.showShortToast(ReadRecordActivity.this, "没有找到相关内容");
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                // An empty box consumes the action so nothing is filtered; with text, non-search
                // actions return false and fall through to the default.
                return true;
            }
        }
    }

}

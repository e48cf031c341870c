/*
 * Runs a reading history search screen whose search action puts a ReadingHistoryFragment carrying
 * the keyword into the container. init adds no fragment, so the container stays empty until the
 * first search. The activity is its own editor listener, text watcher and click listener, and it
 * shows the clear icon only while the box has text.
 */
package com.drarorel.reader.core.reader.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drarorel.reader.R;

import app.ui.list.CommonUtils;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.SearchInputBaseBinding;
import app.notes.ui.ReadingHistoryFragment;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import util.StringUtil;

public class ReadingHistoryActivity extends ConditionalStatusBarActivity implements TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {

    public SearchInputBaseBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_history);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        binding.inputText.setOnEditorActionListener(this);
        binding.inputText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mClear) {
            binding.inputText.setText("");
        } else if (v.getId() == R.id.back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override
    public void onDestroy() {
        // Removing itself as watcher means the input box no longer calls back into the activity
        // once it is destroyed.
        binding.inputText.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On an empty box, true consumes any action without searching; with text, only
        // IME_ACTION_SEARCH searches and other actions return false.
        if (StringUtil.textLength(binding.inputText) > 0) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                DensityUtils.hideKeyboard(this);
                FragmentManager manger = getSupportFragmentManager();
                FragmentTransaction transaction = manger.beginTransaction();
                // The keyword is read through CommonUtils.getTrimmedText and passed under the
                // lowercase key "keyword".
                String keyword = CommonUtils.getTrimmedText(binding.inputText);
                ReadingHistoryFragment fragment = new ReadingHistoryFragment();
                Bundle arguments = new Bundle();
                arguments.putString("keyword", keyword);
                fragment.setArguments(arguments);
                // replace swaps out any earlier result fragment, so each search leaves one
                // fragment in the container.
                transaction.replace(R.id.container, fragment);
                transaction.commitAllowingStateLoss();
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is hidden only when the box is empty.
        if (TextUtils.isEmpty(s.toString())) {
            binding.clearIcon.setVisibility(View.GONE);
        } else {
            binding.clearIcon.setVisibility(View.VISIBLE);
        }
    }

}

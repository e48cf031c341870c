/*
 * Searches one card's download log by keyword. init attaches a text watcher that shows the search
 * icon only while the input is non-blank, and an editor-action listener that runs the search. A
 * search replaces the search_content container with a new CardDownloadSearchFragment, which
 * receives the card id as "ID" and the keyword as "VALUE". Cancel finishes with a slide-out, and
 * clear empties the input, which through the watcher also hides the icon.
 */
package com.drarorel.reader.core.card.main;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base2.ConditionalStatusBarActivity;

import app.cardsearch.CardDownloadSearchFragment;

import app.databinding.SearchBarBinding5;

import app.util2.DensityUtils;

import app.launcher.ActivityFinisher;

import util.StringUtil;

import app.util.AppUtils;

import com.drarorel.reader.R;

public class CardDownSearchActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public String cardId;
    public SearchBarBinding5 binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_down_search);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // This is the same "ID" extra that CardDownLogActivity sets, and it is handed on to each
        // result fragment.
        cardId = getIntent().getStringExtra("ID");
        SearchTextWatcher watcher = new SearchTextWatcher();
        SearchEditorActionListener listener = new SearchEditorActionListener();
        binding.searchInput.addTextChangedListener(watcher);
        binding.searchInput.setOnEditorActionListener(listener);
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
            // The icon visibility follows AppUtils.isBlank on every edit, including a programmatic
            // setText.
            if (AppUtils.isBlank(s.toString())) {
                binding.searchIcon.setVisibility(View.GONE);
            } else {
                binding.searchIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With empty input it returns true, so the action is consumed without a search. Other actions
     * on non-empty input return false, leaving default handling. The search action returns true
     * whether the search runs or the toast is shown.
     */
    public class SearchEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (StringUtil.textLength(binding.searchInput) > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A keyword that fails AppUtils.isSafeName shows a short toast about illegal
                    // characters instead of searching.
                    if (AppUtils.isSafeName(binding.searchInput.getText().toString())) {
                        DensityUtils.hideKeyboard(CardDownSearchActivity.this);
                        String keyword = binding.searchInput.getText().toString();

                        FragmentManager fragmentManager = CardDownSearchActivity.this.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        Fragment fragment = new CardDownloadSearchFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("ID", cardId);
                        bundle.putString("VALUE", keyword);
                        fragment.setArguments(bundle);
                        // replace swaps out the previous results instead of stacking them.
                        // commitAllowingStateLoss still commits after the state has been saved,
                        // but such a commit is not restored.
                        transaction.replace(R.id.search_content, fragment);
                        transaction.commitAllowingStateLoss();

                    } else
                        Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.search_cancel) {

            ActivityFinisher.finishWithSlideOut(this);

        } else if (i == R.id.search_clear) {

            // Setting empty text fires afterTextChanged, which hides the search icon.
            binding.searchInput.setText("");
        }
    }
}

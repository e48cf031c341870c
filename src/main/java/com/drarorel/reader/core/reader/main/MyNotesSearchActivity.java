/*
 * Runs a note search screen with a search box above a container that starts out holding a search
 * history fragment. Each search, started from the keyboard's search action or from a tapped
 * history item, replaces that container with a results fragment that carries the keyword, and
 * records the search through SearchDao under the login name. Picking a result replaces the
 * container again with a fragment keyed by the note's code and the keyword. The activity is itself
 * the box's editor listener, text watcher and click listener, and it shows the clear button only
 * while the box has text.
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
import com.drarorel.reader.bean.ISH.ISH0200;
import com.drarorel.reader.bean.RNR.RNR0200;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import util.StringUtil;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.AbstractSearchBarBinding;
import app.launcher.ActivityFinisher;
import app.session.UserPrefs;
import app.database.SearchDao;
import app.adapter2.RnrResultAdapter;
import app.notes.ui.SearchNoteFragment;
import app.notes.ui.NoteCodeFragment;
import app.notes.ui.SearchHistoryFragment;
import app.util2.DensityUtils;

import ui.adapter.IshAdapter;

public class MyNotesSearchActivity extends ConditionalStatusBarActivity implements TextView.OnEditorActionListener, TextWatcher, View.OnClickListener, RnrResultAdapter.RnrItemListener, IshAdapter.OnItemClickListener {

    public AbstractSearchBarBinding binding;

    @Override
    public void beforeSetContent() {
        // The binding set here is read by init and by every handler below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_notes_search);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        binding.searchInput.setOnEditorActionListener(this);
        binding.searchInput.addTextChangedListener(this);

        FragmentManager manger = getSupportFragmentManager();
        FragmentTransaction transaction = manger.beginTransaction();
        // replace leaves one fragment in the container, and each later search or result pick
        // replaces it in turn.
        transaction.replace(R.id.container, new SearchHistoryFragment());
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the price of the swap being dropped if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mClear) {
            binding.searchInput.setText("");
        } else if (view.getId() == R.id.back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering itself here means the search box no longer calls back into the activity
        // once it is destroyed.
        binding.searchInput.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // On an empty box, true consumes any action so no search runs. With text, only
        // IME_ACTION_SEARCH searches, and other actions return false so the editor's default
        // handling still applies.
        if (StringUtil.textLength(binding.searchInput) > 0) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = binding.searchInput.getText().toString().trim();
                startSearch(keyword);
                return true;
            } else {
                return false;
            }
        } else return true;
    }

    /**
     * Hides the keyboard, swaps in a SearchNoteFragment that reads the keyword under "KEYWORD",
     * then saves the search. The saved item always carries unit 11 and mode 0 along with the
     * keyword and login name.
     */
    public final void startSearch(String keyword) {
        DensityUtils.hideKeyboard(this);
        FragmentManager manger = getSupportFragmentManager();
        FragmentTransaction transaction = manger.beginTransaction();
        SearchNoteFragment fragment = new SearchNoteFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEYWORD", keyword);
        fragment.setArguments(arguments);
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();

        SearchNoteBean item = new SearchNoteBean();
        item.setKeyword(keyword);
        item.setUsername(UserPrefs.getLoginName());
        item.setUnit(11);
        item.setMode(0);
        SearchDao.getAltInstance().saveSearch(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Run on every edit, including the direct call from onItemClick, so the clear button
        // tracks whether the box is empty.
        if (TextUtils.isEmpty(s.toString())) {
            binding.clearButton.setVisibility(View.GONE);
        } else {
            binding.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(String keyword, RNR0200 bookNote) {
        DensityUtils.hideKeyboard(this);
        FragmentManager manger = getSupportFragmentManager();
        FragmentTransaction transaction = manger.beginTransaction();
        // The chosen note's code goes under "CODE" next to the keyword, so the detail fragment
        // gets both.
        String field = bookNote.getCode();
        NoteCodeFragment fragment = new NoteCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEYWORD", keyword);
        arguments.putString("CODE", field);
        fragment.setArguments(arguments);
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(ISH0200 ish) {
        // The watcher is detached while the history keyword is written into the box, so
        // afterTextChanged runs once, directly, after the watcher is attached again. The cursor is
        // moved to the end of the keyword.
        binding.searchInput.removeTextChangedListener(this);
        binding.searchInput.setText(ish.getKeyword());
        binding.searchInput.setSelection(binding.searchInput.getText().length());
        binding.searchInput.addTextChangedListener(this);
        afterTextChanged(binding.searchInput.getText());
        // The search uses the history item's keyword directly, not a re-read of the box.
        startSearch(ish.getKeyword());
    }

}

/*
 * Runs the dictionary search screen. Edits to the text box swap the content area between a history
 * fragment, shown when the box is empty, and a related-terms fragment, shown for valid text when
 * the network is up. A slide-down filter list chooses the match operator. A search records the
 * query, passes the keyword, operator and position to DictionaryResultActivity, and closes this
 * screen. While the list is open the editable box is hidden and its text is mirrored in a touch
 * text view. The activity also receives picks from the fragments and turns each into a search or a
 * URI route.
 */
package com.drarorel.reader.core.dictionary.turn.search.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSH.DSH0600;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.dictionary.turn.search.adpt.DictionarySearchFilterAdapter;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchHistoryFragment;
import com.drarorel.reader.core.dictionary.turn.search.subs.DictionarySearchRelatedFragment;
import com.drarorel.reader.router.UriRouterProxy;
import com.drarorel.reader.widget.touchtextview.TouchTextView;

import app.ui.base2.StatusBarActivity;
import dictionary.callback.DetailDataCallback;
import app.database.SearchDao;
import inject.ActivityInjector;
import app.ui.list.CommonUtils;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import app.callback2.UiCallback;
import journal.MatchMode;
import app.session.UserPrefs;
import util.StringUtil;
import app.util.AppUtils;

public class DictionarySearchActivity extends StatusBarActivity implements DetailDataCallback, ShadowView.OnShadowTouchListener {
  @BindView(R.id.dictionary_search_filter) public TextView mFilterView;
  @BindView(R.id.dictionary_search_textbox) public EditText mTexBoxView;
  @BindView(R.id.dictionary_search_delete) public ImageView mDeleteView;

  @BindView(R.id.dictionary_search_shadow) public ShadowView mShadowView;
  @BindView(R.id.dictionary_search_tchtext) public TouchTextView mTchBoxView;
  @BindView(R.id.dictionary_search_screen) public MuxListView mScreenView;

  /**
   * Read from the "POSITION" extra (default 0) and passed unchanged into the result intent.
   */
  public int position;
  /**
   * Read from the "WORD" extra. When it is null, the screen opens on the history list instead of
   * prefilling the box.
   */
  public KeyWord keyWord;
  /**
   * The operator code sent with every search. It starts as the 精确 code, is replaced in init when a
   * keyword arrives, and is replaced again in onItemClick.
   */
  public String operator = MatchMode.精确.getOperator();

  public Animation slideUpAnim;
  public Animation slideDownAnim;
  public DictionarySearchFilterAdapter filterAdapter;
  public SearchTextWatcher searchTextWatcher;
  public SearchEditorActionListener editorActionListener;

  @Override public int getLayoutResId() {
    return R.layout.activity_dictionary_search;
  }

  @Override public void init() {
    ActivityInjector.inject(this);
    // The "WORD" and "POSITION" keys match the extras doSearch puts on the result intent, so a
    // result screen can hand them back here.
    this.keyWord = getIntent().getParcelableExtra("WORD");
    this.position = getIntent().getIntExtra("POSITION", 0);
    this.slideDownAnim = AnimationUtils.loadAnimation(DictionarySearchActivity.this, R.anim.anim_slide_down);
    this.slideUpAnim = AnimationUtils.loadAnimation(DictionarySearchActivity.this, R.anim.anim_slide_uper);
    this.searchTextWatcher = new SearchTextWatcher();
    this.editorActionListener = new SearchEditorActionListener();
    this.filterAdapter = new DictionarySearchFilterAdapter(this);

    this.mScreenView.setAdapter(this.filterAdapter);
    this.mTexBoxView.addTextChangedListener(this.searchTextWatcher);
    this.mTexBoxView.setOnEditorActionListener(editorActionListener);

    this.mTchBoxView.setTouchListener(new UiCallback(this, 17));
    this.mShadowView.setOnTouchListener(this);

    if (this.keyWord == null) {
      showHistoryFragment();
    } else {
      // setText fires the text watcher registered above, so a prefilled keyword may already load
      // the related fragment.
      this.mTexBoxView.setText(keyWord.getKeyword());
      // Puts the caret after the last character. An empty keyword gives position 0.
      this.mTexBoxView.setSelection(!TextUtils.isEmpty(keyWord.getKeyword()) ? keyWord.getKeyword().length() : 0);
      // An empty operator counts as fuzzy matching. The list selection, the label and the operator
      // code (set to "%") all agree on 模糊. Otherwise the label comes from getOperatorLabel.
      this.filterAdapter.selectByName(TextUtils.isEmpty(keyWord.getOperator()) ? MatchMode.模糊.getName()
          : getOperatorLabel(keyWord.getOperator()));
      this.mFilterView.setText(TextUtils.isEmpty(keyWord.getOperator()) ? MatchMode.模糊.getName()
          : getOperatorLabel(keyWord.getOperator()));
      this.operator = TextUtils.isEmpty(keyWord.getOperator()) ? "%" : keyWord.getOperator();
    }
  }

  /**
   * Maps an operator code to its display name: "%" gives 模糊, "SNAPSHOT" gives 条目, and any other
   * code gives 精确. A null argument would throw in the switch, but callers pass only non-empty
   * values.
   */
  public final String getOperatorLabel(String operator) {
    switch (operator) {
      case "%":
        return MatchMode.模糊.getName();
      case "SNAPSHOT":
        return MatchMode.条目.getName();
      default:
        return MatchMode.精确.getName();
    }
  }

  @Override public void onShadowTouch() {
    toggleScreen();
  }

  /**
   * pos indexes filterAdapter.items. The chosen item sets the list highlight, the label text and
   * the operator code, and the list is closed.
   */
  @OnItemClick(R.id.dictionary_search_screen) public void onItemClick(int pos) {
    this.filterAdapter.selectByName(this.filterAdapter.items.get(pos).getName());
    this.mFilterView.setText(this.filterAdapter.items.get(pos).getName());
    toggleScreen();
    this.operator = this.filterAdapter.items.get(pos).getCode();
  }

  /**
   * When the filter list is hidden, this shows it with the shadow and slide-down animation. It
   * then swaps the editable box for the touch text view, copies the text across and hides the
   * keyboard. When the list is already showing, it closes it through hideFilterScreen.
   */
  public final void toggleScreen() {
    if (this.mScreenView.getVisibility() == View.GONE) {
      if (this.mScreenView.getVisibility() == View.GONE) {
        this.mScreenView.setVisibility(View.VISIBLE);
        this.mShadowView.setVisibility(View.VISIBLE);
        this.mScreenView.startAnimation(this.slideDownAnim);
        this.mTexBoxView.clearFocus();
        this.mTexBoxView.setVisibility(View.GONE);
        this.mTchBoxView.setVisibility(View.VISIBLE);
        this.mTchBoxView.setText(this.mTexBoxView.getText().toString());
      }
      DensityUtils.hideKeyboard(this);
    } else {
      hideFilterScreen();
    }
  }

  /**
   * Reverses toggleScreen only when the list is visible. The keyboard is shown in every case, so
   * the delete button also leaves the box ready for typing.
   */
  public final void hideFilterScreen() {
    if (this.mScreenView.getVisibility() == View.VISIBLE) {
      this.mScreenView.setVisibility(View.GONE);
      this.mShadowView.setVisibility(View.GONE);
      this.mScreenView.startAnimation(this.slideUpAnim);
      this.mTchBoxView.setVisibility(View.GONE);
      this.mTexBoxView.setVisibility(View.VISIBLE);
      this.mTexBoxView.setFocusable(true);
      this.mTexBoxView.setFocusableInTouchMode(true);
      this.mTexBoxView.requestFocus();
    }
    DensityUtils.showKeyboard(this.mTexBoxView);
  }

  @OnClick({ R.id.dictionary_search_back, R.id.dictionary_search_search,
      R.id.dictionary_search_filter, R.id.dictionary_search_delete })
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.dictionary_search_back:
        ActivityFinisher.finishWithSlideOut(this);
        break;
      case R.id.dictionary_search_search:
        // The text is trimmed first, so a box holding only spaces does nothing.
        final String text = CommonUtils.getTrimmedText(this.mTexBoxView);
        if (text.length() > 0) validateAndSearch(text);
        break;
      case R.id.dictionary_search_filter:
        toggleScreen();
        break;
      case R.id.dictionary_search_delete:
        if (mTexBoxView != null && mTchBoxView != null) {
          // Closes the filter list first so the editable box is visible. Clearing the text then
          // fires the watcher, which brings back the history fragment.
          hideFilterScreen();
          this.mTexBoxView.setText("");
          this.mTchBoxView.setText("");
        }
        break;
    }
  }

  /**
   * Saves a history record first (keyword, login name, unit 4, mode 0), then starts the result
   * screen and closes this one.
   */
  public final void doSearch(String keyword) {

      String userName = UserPrefs.getLoginName();
      SearchNoteBean search = new SearchNoteBean();
      search.setKeyword(keyword);
      search.setUsername(userName);
      search.setUnit(4);
      search.setMode(0);
      SearchDao.getAltInstance().saveSearch(search);

    KeyWord word = new KeyWord();
    word.setKeyword(keyword);
    // The operator is read at search time, so the last filter choice or the init default is what
    // goes to the results.
    word.setOperator(this.operator);
    int position = this.position;
    Intent intent = new Intent(this, DictionaryResultActivity.class);
    intent.putExtra("WORD", word);
    intent.putExtra("POSITION", position);
    startActivity(intent);
    ActivityFinisher.finishWithSlideOut(this);
  }

  /**
   * Replaces whatever fragment holds the content area. Passing this activity as listener gives the
   * fragment the DetailDataCallback that handles picked entries.
   */
  public final void showHistoryFragment() {
    DictionarySearchHistoryFragment fragment = DictionarySearchHistoryFragment.newInstance("ALL", null);
    fragment.listener = this;
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.replace(R.id.dictionary_search_content, fragment);
    transaction.commit();
  }

  /**
   * Only names that pass isSafeName are searched. Otherwise a short toast appears and the screen
   * stays as it is.
   */
  public void validateAndSearch(final String keyword) {
    if (AppUtils.isSafeName(keyword)) {
      DensityUtils.hideKeyboard(this);
      doSearch(keyword);
    } else {
      Toast.makeText(getApplicationContext(), "关键词包含非法字符", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Brings focus back to the text box each time the screen returns to the foreground.
   */
  @Override public void onResume() {
    super.onResume();
    if (this.mTexBoxView != null) {
      this.mTexBoxView.setFocusable(true);
      this.mTexBoxView.requestFocus();
    }
  }

  public class SearchTextWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit. The trimmed text decides whether the delete icon shows. With trimmed
     * text that passes both checks and a live network, it builds a new related fragment from the
     * trimmed text and the raw box text. Text that fails a check, or any text while offline,
     * leaves the current fragment in place. Empty text restores history.
     */
    @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
      final String content = text.toString().trim();
      mDeleteView.setVisibility(content.length() > 0 ? View.VISIBLE : View.GONE);
      if (content.length() > 0) {
        if (AppUtils.isSafeName(content) && !AppUtils.hasControlChars(content)) {
          final KeyWord keyWord = new KeyWord(content, mTexBoxView.getText().toString());
          if (AppUtils.isNetworkConnected(DictionarySearchActivity.this)) {
            DictionarySearchRelatedFragment fragment = new DictionarySearchRelatedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "ALL");
            bundle.putParcelable("KeyWord", keyWord);
            fragment.setArguments(bundle);
            fragment.listener = DictionarySearchActivity.this;
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.dictionary_search_content, fragment);
            transaction.commit();
          }
        }
      } else {
        showHistoryFragment();
      }
    }

    @Override public void afterTextChanged(Editable s) {
    }
  }

  public class SearchEditorActionListener implements TextView.OnEditorActionListener {

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // With an empty box, returning true consumes the action, so nothing happens. With text, only
      // IME_ACTION_SEARCH starts a search; other actions return false and fall through to default
      // handling.
      if (StringUtil.textLength(mTexBoxView) > 0) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          validateAndSearch(mTexBoxView.getText().toString().trim());
          return true;
        } return false;
      } return true;
    }
  }

  /**
   * A null entry, or one with both fields blank, does nothing. A blank URL with a name fills the
   * box with the name and searches for it. Any non-blank URL is parsed and routed through
   * UriRouterProxy, even when a name is also present.
   */
  @Override public void onDataLoaded(DSH0600 dsh0600) {
    if (dsh0600!=null){
      if (AppUtils.isBlank(dsh0600.getTargetUrl())&&!AppUtils.isBlank(dsh0600.getTargetName())){
        // setText also fires the text watcher, and the screen then closes through doSearch. This
        // path calls doSearch directly, without validateAndSearch.
        mTexBoxView.setText(dsh0600.getTargetName());
        this.mTexBoxView.setSelection(dsh0600.getTargetName().length());
        doSearch(dsh0600.getTargetName());
      }else {
        if (!AppUtils.isBlank(dsh0600.getTargetUrl())){
          AppUtils.routeAnnotated(this,  Uri.parse(dsh0600.getTargetUrl()), UriRouterProxy.getInstance(), null);
        }

      }
    }

  }
}

/*
 * Base activity for a search results screen. It reads a ParamsBean from the launching Intent,
 * builds four filter lists (themes, relate, genres, cursor) from ReaderHelper, and shows results
 * and a drawer filter through fragments that subclasses supply. init must run first, because it
 * fills params, the filter lists, the animations and the adapter that the click handlers use.
 * Tapping a filter tab drops down one shared list, and currentFilterId records which tab opened it
 * so onItemClick knows which selection to apply. A pick changes params in place and rebuilds the
 * fragments, while drawer extras from onParamsReady are merged into a deep copy and leave params
 * unchanged.
 */
package com.drarorel.reader.core.search.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ParamsBean;
import com.drarorel.reader.bean.TEM.SearchFilterBean;
import com.drarorel.reader.core.chart.para.bean.VisualParam;
import com.drarorel.reader.core.zalsanix.detail.main.activity.ZalsaNixSearchActivity;
import com.drarorel.reader.core.rsscenter.main.ValviVexActivity;
import com.drarorel.reader.utils.params.KeyWord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.search.filter.SearchFilterAdapter;
import app.ui.base2.StatusBarActivity;
import app.listener2.ParamsListener;
import app.listener2.ResultListener;
import app.listener2.TextListener;
import app.util.AppUtils;
import app.reader.util.ReaderHelper;
import app.doctype.ContentLevel;
import app.doctype.DocumentType;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.search.listener.FilterAnimationListener;
import app.search.listener.GeneralSearchDrawerListener;
import util.StringUtil;
import log.Logger2;
import filter.FilterStateHelper;
import app.toast.ToastConfig;
import app.toast.ToastMessage;
import toast.ToastStyle;
import app.util2.ObjectCloner;
import app.util2.ViewUtils;

/**
 * 文献资源搜索界面
 *
 */

public abstract class GeneralSearchBaseActivity extends StatusBarActivity implements AdapterView.OnItemClickListener,
        ShadowView.OnShadowTouchListener, TextListener, ParamsListener {
    /**
     * Index 0, used both for the default entry of every filter list and for the first keyword
     * position in appendKeyWords and init.
     */
    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.general_search_base_holder_status)
    public View mStatusView;
    @BindView(R.id.general_search_base_drawer_holder)
    public DrawerLayout mDrawerHolder;
    @BindView(R.id.general_search_base_drawer_view)
    public ConstraintLayout mDrawerView;
    @BindView(R.id.general_search_base_holder_subs)
    public AppCompatTextView mSubsView;
    @BindView(R.id.general_search_base_holder_word)
    public AppCompatTextView mWordView;
    @BindView(R.id.general_search_base_holder_themes)
    public LinearLayout mThemesView;
    @BindView(R.id.general_search_base_holder_filter_themes)
    public AppCompatTextView mThemesTextView;
    @BindView(R.id.general_search_base_holder_filter_relate)
    public AppCompatTextView mRelateTextView;
    @BindView(R.id.general_search_base_holder_filter_genres)
    public AppCompatTextView mGenresTextView;
    @BindView(R.id.general_search_base_holder_filter_cursor)
    public AppCompatTextView mCursorTextView;
    @BindView(R.id.general_search_base_holder_switch)
    public AppCompatImageView mSwitchIcon;
    @BindView(R.id.general_search_base_filter_shadow)
    public ShadowView mShadowView;
    @BindView(R.id.general_search_base_filter_list)
    public MuxListView mFilterList;
    @BindView(R.id.general_search_base_holder_filter)
    public AppCompatImageView mFilterView;

    /**
     * View id of the tab whose list was last opened. It stays 0 until the first tab click, so
     * onItemClick matches no case before then. Closing the list does not reset it.
     */
    public int currentFilterId = 0;
    /**
     * Replaced in init by getSearchType(). Through FilterStateHelper.ordinal it picks the filter
     * lists and the branch taken in getSearchText, init and onItemClick.
     */
    public int searchType = 1;
    public ArrayList<SearchFilterBean> themeFilters, relateFilters, genreFilters, cursorFilters;
    /**
     * previousCursor receives a deep copy of selectedCursor just before a cursor pick replaces it,
     * so the earlier choice stays available.
     */
    public SearchFilterBean selectedCursor, previousCursor;
    public SearchFilterBean selectedTheme, selectedRelate, selectedGenre;
    /**
     * Taken from the Intent in init and changed in place by filter picks before being handed to
     * new fragments.
     */
    public ParamsBean params;
    public SearchFilterAdapter filterAdapter;
    /**
     * Toggled between its two ContentLevel values by onSwitchClick and passed to every new content
     * fragment.
     */
    public ContentLevel displayMode = ContentLevel.详细内容;
    /**
     * Set by genre picks in onItemClick and passed to every new drawer fragment.
     */
    public DocumentType searchScope = DocumentType.全部文献;
    public Animation slideDownAnim, slideUpAnim;
    /**
     * Keyword/condition pairs from the drawer, or null when there are none. Theme and genre picks
     * clear it, while relate and cursor picks keep it.
     */
    public HashMap<String, String> extraKeyWords;

    /**
     * Returns base itself when base is null or extra is null or empty. Otherwise it deep-copies
     * base and appends one KeyWord per map entry, built from the entry's value and then its key.
     * Example: a params object with one keyword plus a one-entry map gives a copy with two
     * keywords. Entries follow HashMap iteration order, not insertion order.
     */
    public ParamsBean withExtraKeyWords(ParamsBean base, HashMap<String, String> extra) {
        if (base != null && extra != null && extra.size() > 0) {
            ParamsBean copy = null;
            try {
                // The copy keeps params free of extras, so each later merge starts from the filter
                // state alone.
                copy = (ParamsBean) ObjectCloner.deepCopy(base);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<KeyWord> keyword = copy.getKeyWords();
            for (Map.Entry<String, String> set : extra.entrySet()) {
                keyword.add(new KeyWord(set.getValue(), set.getKey()));
            }
            return copy;
        }
        return base;
    }

    /**
     * Kept in step with the drawer by GeneralSearchDrawerListener.
     */
    public boolean drawerOpened;

    public void setDrawerOpened(boolean opened) {
        this.drawerOpened = opened;
    }

    /**
     * Checks the DrawerLayout itself rather than the drawerOpened field, so the toggle follows the
     * drawer's real state.
     */
    public void toggleDrawer() {
        if (mDrawerHolder.isDrawerOpen(mDrawerView)) {
            mDrawerHolder.closeDrawer(mDrawerView);
        } else {
            mDrawerHolder.openDrawer(mDrawerView);
        }
    }

    /**
     * 拼接检索条件
     *
     * @param buffer 拼接缓存
     * @param param  筛选条件
     * @return 拼接后的字符串
     */
    public final StringBuilder appendKeyWords(StringBuilder buffer, ParamsBean param) {
        // The first keyword replaces the buffer entirely, so any text passed in is dropped. Each
        // later keyword is appended after " + " unless its condition is "发表时间"; the first one is
        // kept whatever its condition. Example: keywords A, B and a "发表时间" entry give "A + B". An
        // empty list returns the buffer as passed.
        ArrayList<KeyWord> keyWords = param.getKeyWords();
        for (int count = 0; count < keyWords.size(); count++) {
            KeyWord keyWord = keyWords.get(count);
            String words = keyWord.getKeyWord();
            if (count == DEFAULT_CODE) buffer = new StringBuilder(words);
            else if (!"发表时间".equals(keyWord.getCondition())) buffer.append(" + ").append(words);
        }
        return buffer;
    }

    /**
     * 获取搜索词
     *
     * @return 搜索词
     */
    public final String getSearchText() {
        // Returns "" when there are no keywords, or when the ordinal is not 0, 1 or 2. Ordinals 0
        // and 1 use appendKeyWords. Ordinal 2 joins every keyword text with no separator, skipping
        // those whose condition is "拼音刊名". Example: keywords X and Y, where Y has that condition,
        // give "X".
        StringBuilder allKeyWord = new StringBuilder("");
        if (hasKeyWords()) {
            switch (FilterStateHelper.ordinal(searchType)) {
                case 0:
                    allKeyWord = appendKeyWords(allKeyWord, params);
                    break;
                case 1:
                    allKeyWord = appendKeyWords(allKeyWord, params);
                    break;
                case 2:
                    ArrayList<KeyWord> keyWords = params.getKeyWords();
                    for (KeyWord keyword : keyWords) {
                        String condition = keyword.getCondition();
                        if (!"拼音刊名".equals(condition)) {
                            allKeyWord.append(keyword.getKeyWord());
                        }
                    }
                    break;
            }
        }
        return allKeyWord.toString();
    }

    /**
     * 筛选面板收缩动画
     */
    public final void hideFilterList() {
        // Called from the onItemClick branches; onFilterClick and onShadowTouch repeat these steps
        // inline.
        resetFilterArrows();
        mShadowView.setVisibility(View.GONE);
        mFilterList.setVisibility(View.GONE);
        mFilterList.startAnimation(slideUpAnim);
    }

    /**
     * Guards against a null params, a null list and an empty list, so callers can safely index
     * keyword 0 afterwards.
     */
    public final boolean hasKeyWords() {
        return params != null && params.getKeyWords() != null && params.getKeyWords().size() > 0;
    }

    /**
     * 替换抽屉筛选
     *
     * @param param 搜索词
     * @param type  筛选类型
     */
    public void replaceDrawerFilter(ParamsBean param, DocumentType type) {
        // Each call asks the subclass for a new fragment and swaps it into
        // search_base_drawer_filter. The earlier drawer fragment and its state are replaced.
        // commit() schedules the change rather than running it at once.
        FragmentManager manager = getSupportFragmentManager();
        Fragment filter = createDrawerFragment(param, type);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.search_base_drawer_filter, filter);
        transaction.commit();
    }

    /**
     * 替换内容Fragment
     *
     * @param param    搜索词
     * @param distance 显示模式
     */
    public void replaceContentFragment(ParamsBean param, ContentLevel distance) {
        // The fragment placed here must implement ResultListener, because onSwitchClick casts
        // whatever sits in this container.
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = createContentFragment(param, distance);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.general_search_base_holder_content, fragment);
        transaction.commit();
    }

    /**
     * 重置筛选按钮
     */
    public final void resetFilterArrows() {
        // Puts all four tabs back to grey text with a down arrow. onFilterClick calls this first
        // and then highlights only the tapped tab.
        styleFilterView(mThemesTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
        styleFilterView(mRelateTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
        styleFilterView(mGenresTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
        styleFilterView(mCursorTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
    }

    /**
     * 设置筛选按钮外样式
     *
     * @param view  按钮
     * @param color 字体色
     * @param res   右边箭头图片资源
     */
    public final void styleFilterView(TextView view, @ColorRes int color, @DrawableRes int res) {
        ViewUtils.setDrawableRight(this, view, res);
        view.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void onParamsReady(HashMap<String, String> extra) {
        // extra must be non-null, since toString and size are called on it. An empty map is stored
        // as null, so the later null checks mean "no extras". Only the content fragment is
        // rebuilt, from a merged copy, and then the drawer is toggled.
        Logger2.log(extra.toString());
        if (extra.size() > 0) this.extraKeyWords = extra;
        else this.extraKeyWords = null;

        ParamsBean param = this.withExtraKeyWords(params, extraKeyWords);
        if (param != null) replaceContentFragment(param, displayMode);

        toggleDrawer();
    }

    @Override
    public void init() {
        // Reads the serializable "ParamsBean" extra. When it is absent the activity finishes and
        // returns before any filter, view listener or fragment is set up.
        boolean empty = (params = (ParamsBean) getIntent().getSerializableExtra("ParamsBean")) == null;
        if (empty) {
            finish();
            return;
        }

        // 初始化筛选数据
        searchType = getSearchType();
        // Each list from ReaderHelper must hold at least one item, because index 0 is read below.
        themeFilters = ReaderHelper.getSearchFields(searchType);
        relateFilters = ReaderHelper.getSortItems(searchType);
        genreFilters = ReaderHelper.getFilterItems(searchType);
        switch (FilterStateHelper.ordinal(searchType)) {
            case 0:
                // Ordinal 0 builds a static list in ReaderHelper.cachedItems once, and every later
                // instance shares that same list. It holds five entries ending with "自定义".
                // onItemClick checks that name and hands the work to FilterAnimationListener
                // instead of updating params directly.
                if (ReaderHelper.cachedItems == null) {
                    ReaderHelper.cachedItems = new ArrayList<>();
                    StringUtil.addItem("全部文献", "", "时间", 1, ReaderHelper.cachedItems);
                    ReaderHelper.cachedItems.add(new SearchFilterBean("近十年文献", AppUtils.yearRangeCode(10),
                            "近十年", 1));
                    ReaderHelper.cachedItems.add(new SearchFilterBean("近五年文献", AppUtils.yearRangeCode(5),
                            "近五年", 1));
                    ReaderHelper.cachedItems.add(new SearchFilterBean("近三年文献", AppUtils.yearRangeCode(3),
                            "近三年", 1));
                    ReaderHelper.cachedItems.add(new SearchFilterBean("自定义", AppUtils.yearRangeCode(105),
                            "自定义", 1));
                }
                cursorFilters = ReaderHelper.cachedItems;
                break;
            case 1:
                cursorFilters = ReaderHelper.getJournalTypeList();
                break;
            case 2:
                cursorFilters = ReaderHelper.getJournalTypeListExt();
                break;
            default:
                cursorFilters = ReaderHelper.getCursorItems();
                break;
        }

        // 设置默认值
        selectedTheme = themeFilters.get(DEFAULT_CODE);
        selectedRelate = relateFilters.get(DEFAULT_CODE);
        selectedGenre = genreFilters.get(DEFAULT_CODE);
        selectedCursor = cursorFilters.get(DEFAULT_CODE);

        slideDownAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_slide_uper);

        // 初始化搜索参数
        params.setOrder(selectedRelate.getCode());
        params.setDatabase(selectedGenre.getCode());
        params.setLimit(150);

        // 初始化事件
        filterAdapter = new SearchFilterAdapter(this);
        mDrawerHolder.addDrawerListener(new GeneralSearchDrawerListener(this));
        mFilterList.setOnItemClickListener(this);
        mShadowView.setOnTouchListener(this);

        // Sizes the placeholder view to the system status bar height.
        ViewGroup.LayoutParams lp = mStatusView.getLayoutParams();
        lp.height = AppUtils.statusBarHeight(this);
        mStatusView.setLayoutParams(lp);

        // 默认搜索文本，主题词
        String search = getSearchText();
        // A blank search text shows as an empty string.
        if (mWordView != null) mWordView.setText(AppUtils.defaultIfBlank(search, ""));
        // For ordinal 0 the theme comes from the first keyword's condition. For ordinal 2 every
        // keyword whose condition is not "来源" updates selectedTheme, so the last such keyword
        // wins. Ordinal 1 keeps the default theme.
        switch (FilterStateHelper.ordinal(searchType)) {
            case 0:
                if (hasKeyWords()) {
                    String condition = params.getKeyWords().get(DEFAULT_CODE).getCondition();
                    selectedTheme = ReaderHelper.findFilterByCode(searchType, condition);
                    mThemesTextView.setText(selectedTheme.getAlias());
                }
                break;
            case 1:
                break;
            case 2:
                if (hasKeyWords()) {
                    ArrayList<KeyWord> keyWords = params.getKeyWords();
                    for (KeyWord keyword : keyWords) {
                        String condition = keyword.getCondition();
                        if (!"来源".equals(condition)) {
                            selectedTheme = ReaderHelper.findFilterByCode(searchType, condition);
                            mThemesTextView.setText(selectedTheme.getAlias());
                        }
                    }
                }
                break;
        }

        // Both fragments are first built from params after the defaults above are applied.
        replaceContentFragment(params, displayMode);
        replaceDrawerFilter(params, searchScope);
    }

    @Override
    public void onSearchText(String words) {
        ToastConfig.Builder builder = new ToastConfig.Builder();
        builder.inDuration = 100L;
        builder.displayDuration = 300L;
        builder.backgroundColor = "#F86161";
        builder.textColor = "#FFFFFF";
        builder.textSize = "#FFFFFFFF";
        builder.heightDp = 15;
        // Converts the status bar height to dp, rounds it and adds 50. Example: 72 px at density
        // 3.0 gives 24.0 + 0.5, cast to 24, plus 50, which is 74.
        builder.fillColor = (int) (AppUtils.statusBarHeight(this) / getResources().getDisplayMetrics().density + 0.5F) + 50;
        builder.gravity = 20.0F;
        builder.paddingDp = 2;
        builder.maxLines = 81;

        // The toast is anchored to the search_base_drawer_nifty view.
        ToastMessage.make(this, words, ToastStyle.standard, R.id.search_base_drawer_nifty, new ToastConfig(builder, null)).show();
    }

    @OnClick({R.id.general_search_base_holder_finish, R.id.general_search_base_holder_back, R.id.general_search_base_holder_charts, R.id.general_search_base_holder_filter})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.general_search_base_holder_finish:
            case R.id.general_search_base_holder_back:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            case R.id.general_search_base_holder_charts:
                String search = getSearchText();
                VisualParam visualParam = AppUtils.buildVisualParam(search, params, AppUtils.totalYearKeys());
                ActivityLauncher.launchVisualChartMainSearch(this, visualParam);
                break;
            case R.id.general_search_base_holder_filter:
                toggleDrawer();
                break;
        }
    }

    @OnClick({R.id.general_search_base_holder_entry, R.id.general_search_base_holder_books, R.id.general_search_base_holder_journal})
    public void onEntryClick(View view) {
        switch (view.getId()) {
            case R.id.general_search_base_holder_entry:
                ActivityLauncher.launchDictionaryResult(this, getSearchText());
                break;
            case R.id.general_search_base_holder_books:
                String search = getSearchText();
                Intent intent = new Intent(this, ZalsaNixSearchActivity.class);
                intent.putExtra("KEYWORD", search);
                startActivity(intent);
                break;
            case R.id.general_search_base_holder_journal:
                search = getSearchText();
                intent = new Intent(this, ValviVexActivity.class);
                intent.putExtra("KEYWORD", search);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.general_search_base_holder_filter_themes, R.id.general_search_base_holder_filter_relate, R.id.general_search_base_holder_filter_genres, R.id.general_search_base_holder_filter_cursor})
    public void onFilterClick(View view) {
        // Tapping the tab that is already open while the shadow shows closes the list. Any other
        // tap highlights the chosen tab, loads its list into the shared adapter with its current
        // name and an index 0–3, then shows and animates the list. Tapping a different tab while a
        // list is open swaps the content without closing it first.
        int originFilterId = view.getId();
        boolean isSame = false;
        resetFilterArrows();

        if (currentFilterId == originFilterId && mShadowView.getVisibility() != View.GONE) {
            mShadowView.setVisibility(View.GONE);
            mFilterList.setVisibility(View.GONE);
            mFilterList.startAnimation(slideUpAnim);
            isSame = true;
        }

        if (!isSame) {
            switch (view.getId()) {
                case R.id.general_search_base_holder_filter_themes:
                    styleFilterView(mThemesTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                    filterAdapter.setFilters(themeFilters, selectedTheme.getName(), 0);
                    mShadowView.setVisibility(View.VISIBLE);
                    break;
                case R.id.general_search_base_holder_filter_relate:
                    styleFilterView(mRelateTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                    filterAdapter.setFilters(relateFilters, selectedRelate.getName(), 1);
                    mShadowView.setVisibility(View.VISIBLE);
                    break;
                case R.id.general_search_base_holder_filter_genres:
                    styleFilterView(mGenresTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                    filterAdapter.setFilters(genreFilters, selectedGenre.getName(), 2);
                    mShadowView.setVisibility(View.VISIBLE);
                    break;
                case R.id.general_search_base_holder_filter_cursor:
                    styleFilterView(mCursorTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                    filterAdapter.setFilters(cursorFilters, selectedCursor.getName(), 3);
                    mShadowView.setVisibility(View.VISIBLE);
                    break;
            }
            int targetId = view.getId();  // 被点击的目标ID
            // Setting the adapter again lets the list pick up the filters just loaded by
            // setFilters.
            mFilterList.setAdapter(filterAdapter);
            mFilterList.setVisibility(View.VISIBLE);
            mFilterList.startAnimation(slideDownAnim);
            currentFilterId = targetId;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on currentFilterId rather than on parent, so position indexes the list of
        // whichever tab was opened last.
        switch (currentFilterId) {
            case R.id.general_search_base_holder_filter_themes:
                selectedTheme = themeFilters.get(position);
                mThemesTextView.setText(selectedTheme.getAlias());
                String keyword = selectedTheme.getCode();
                ArrayList<KeyWord> keyWords = params.getKeyWords();
                // Outside ordinal 2, only the first keyword's condition is rewritten. Ordinal 2
                // acts only when there are exactly two keywords, rewriting each one whose
                // condition is not "拼音刊名". The drawer is then rebuilt, so the extras are dropped.
                if (FilterStateHelper.ordinal(searchType) != 2) {
                    if (keyWords != null && keyWords.size() > 0 && keyWords.get(0) != null) {
                        keyWords.get(0).setCondition(keyword);
                    }
                } else if (keyWords != null && keyWords.size() == 2) {
                    for (int index = 0; index < keyWords.size(); index++) {
                        KeyWord word = keyWords.get(index);
                        if (!"拼音刊名".equals(word.getCondition())) {
                            word.setCondition(keyword);
                        }
                    }
                }
                extraKeyWords = null;
                hideFilterList();
                replaceContentFragment(this.params, displayMode);
                replaceDrawerFilter(this.params, searchScope);
                break;
            case R.id.general_search_base_holder_filter_relate:
                selectedRelate = relateFilters.get(position);
                mRelateTextView.setText(selectedRelate.getAlias());
                keyword = selectedRelate.getCode();
                // With extras present, only the content is rebuilt from a merged copy and the
                // drawer fragment is kept, so its extra selection stays. Without extras, both
                // fragments are rebuilt.
                params.setOrder(keyword);
                hideFilterList();
                if (extraKeyWords == null) {
                    replaceContentFragment(params, displayMode);
                    replaceDrawerFilter(params, searchScope);
                } else {
                    replaceContentFragment(this.withExtraKeyWords(params, extraKeyWords), displayMode);
                }
                break;
            case R.id.general_search_base_holder_filter_genres:
                selectedGenre = genreFilters.get(position);
                mGenresTextView.setText(selectedGenre.getAlias());
                keyword = selectedGenre.getCode();
                // This relies on genreFilters being ordered to match cases 0–10. A position
                // outside that range changes only selectedGenre and the label, leaving params and
                // searchScope as they were. Only the core, SCI, EI and CSSCI cases set a flag
                // true, and CSCD is set false in every case.
                switch (position) {
                    case 0:   // 全部文献
                        searchScope = DocumentType.全部文献;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 1:   // 全部期刊
                        searchScope = DocumentType.全部期刊;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 2:  // 核心期刊
                        searchScope = DocumentType.核心期刊;
                        params.setDatabase(keyword);
                        params.setCore(true);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 3:  // SCI科学
                        searchScope = DocumentType.SCI科学;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(true);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 4:  // EI工程
                        searchScope = DocumentType.EI工程;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(true);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 5:  // CSSCI
                        searchScope = DocumentType.CSSCI;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(true);
                        params.setCscd(false);
                        break;
                    case 6:  // 学位论文
                        searchScope = DocumentType.学位论文;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 7:  // 硕士论文
                        searchScope = DocumentType.硕士论文;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 8:  // 博士论文
                        searchScope = DocumentType.博士论文;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 9:  // 会议论文
                        searchScope = DocumentType.会议论文;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                    case 10:  // 重要报纸
                        searchScope = DocumentType.重要报纸;
                        params.setDatabase(keyword);
                        params.setCore(false);
                        params.setSci(false);
                        params.setEi(false);
                        params.setCssci(false);
                        params.setCscd(false);
                        break;
                }
                // The drawer is rebuilt for the new scope, so the old extras no longer apply.
                extraKeyWords = null;
                hideFilterList();
                replaceContentFragment(params, displayMode);
                replaceDrawerFilter(params, searchScope);
                break;
            case R.id.general_search_base_holder_filter_cursor:
                // If deepCopy throws, the trace is printed and copy stays null before being
                // stored.
                SearchFilterBean copy = null;
                try {
                    copy = (SearchFilterBean) ObjectCloner.deepCopy(selectedCursor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                previousCursor = copy;
                selectedCursor = cursorFilters.get(position);
                mCursorTextView.setText(selectedCursor.getAlias());
                String text = selectedCursor.getCode();
                // For "自定义", params is not updated here. The list is hidden and a
                // FilterAnimationListener holding the position is attached to slideUpAnim. Because
                // slideUpAnim is shared, that listener stays attached for later hides until it is
                // replaced.
                if ("自定义".equals(selectedCursor.getName())) {
                    hideFilterList();
                    slideUpAnim.setAnimationListener(new FilterAnimationListener(this, position));
                } else {
                    // Every keyword whose condition is "发表时间" takes the chosen code as its text.
                    // If there is none, params is unchanged but both fragments are still rebuilt.
                    // Extras are not cleared on this path.
                    ArrayList<KeyWord> keyWord = params.getKeyWords();
                    if (keyWord != null && keyWord.size() > 0) {
                        for (int index = 0; index < keyWord.size(); index++) {
                            KeyWord word = keyWord.get(index);
                            if ("发表时间".equals(word.getCondition())) word.setKeyWord(text);
                        }
                    }
                    hideFilterList();
                    replaceContentFragment(params, displayMode);
                    replaceDrawerFilter(params, searchScope);
                }
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.general_search_base_holder_switch)
    public void onSwitchClick(View v) {
        // Flips the mode and its icon without rebuilding the fragment. Instead, the fragment
        // currently in the content container is cast to ResultListener and told the new mode, so
        // it must exist and implement that interface.
        switch (this.displayMode) {
            case 详细内容:
                mSwitchIcon.setImageResource(R.drawable.icon_switcher_isfold);
                displayMode = ContentLevel.精简内容;
                break;
            case 精简内容:
                mSwitchIcon.setImageResource(R.drawable.icon_switcher_unfold);
                displayMode = ContentLevel.详细内容;
                break;
        }
        FragmentManager manager = getSupportFragmentManager();
        ResultListener listener = (ResultListener) manager.findFragmentById(R.id.general_search_base_holder_content);
        listener.onResult(this.displayMode);
    }

    @Override
    public void onTextEntered(String search) {
        // A blank value shows as an empty string.
        if (mSubsView != null) mSubsView.setText(AppUtils.defaultIfBlank(search, ""));
    }

    @Override
    public void onShadowTouch() {
        // Arrows are always reset; the list and shadow are hidden only when the shadow is showing.
        resetFilterArrows();

        if (mShadowView.getVisibility() != View.GONE) {
            mShadowView.setVisibility(View.GONE);
            mFilterList.setVisibility(View.GONE);
            mFilterList.startAnimation(slideUpAnim);
        }
    }

    @Override
    public int getLayoutResId() {
        // Layout that holds every view id bound above with @BindView and @OnClick.
        return R.layout.activity_general_search_base;
    }

    /**
     * Read once in init; it selects the filter lists and ordinal branches used everywhere else.
     */
    public abstract int getSearchType();

    /**
     * Built afresh on each replaceDrawerFilter call, with the current params and searchScope.
     */
    public abstract Fragment createDrawerFragment(ParamsBean param, DocumentType scope);

    /**
     * The returned fragment must implement ResultListener for onSwitchClick to work.
     */
    public abstract Fragment createContentFragment(ParamsBean param, ContentLevel distance);

}

/*
 * Drives a search results screen that takes the search's parameter bean from the launching intent
 * and lets the user refine the results through three drop-down filter tabs, a content-level switch
 * and a side drawer. init reads the bean, picks the first entry of each filter list, writes the
 * defaults into the bean and then builds the content and drawer fragments, so the bound views must
 * already be set when it runs. Filter picks in onItemClick and drawer results in onParamsReady
 * change the shared paramsBean or an extra-params map and then replace the fragments to rerun the
 * search. Subclasses supply the search type and the two fragment factories.
 */
package com.drarorel.reader.core.search.main.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.drarorel.reader.utils.params.KeyWord;
import androidx.drawerlayout.widget.DrawerLayout;

import app.search.filter.SearchFilterAdapter;
import app.ui.base2.StatusBarActivity;
import app.listener2.ParamsListener;
import app.listener2.ResultListener;
import app.listener2.TextListener;
import app.reader.util.ReaderHelper;
import app.doctype.ContentLevel;
import app.doctype.DocumentType;
import app.search.listener.SearchDrawerListener;
import filter.FilterStateHelper;
import app.util.AppUtils;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.toast.ToastConfig;
import app.toast.ToastMessage;
import toast.ToastStyle;
import app.util2.ObjectCloner;
import app.util2.ViewUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for the search screens; it listens for filter-list item clicks, taps on the shadow overlay,
 * text from child fragments (TextListener) and extra drawer parameters (ParamsListener).
 */
public abstract class SearchBaseActivity extends StatusBarActivity implements AdapterView.OnItemClickListener, ShadowView.OnShadowTouchListener, TextListener, ParamsListener {
    /**
     * Extra conditions received from the drawer through onParamsReady, kept apart from paramsBean
     * and merged only into a copy; null means there are none, and picking a theme or genre resets
     * it to null.
     */
    public HashMap<String, String> extraParams;
    public SearchFilterBean relateFilter;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;
    /**
     * View id of the filter tab whose list was opened last; it stays 0 until a tab is clicked, and
     * while it is 0 onItemClick changes nothing.
     */
    public int lastFilterId = 0;
    public SearchFilterAdapter filterAdapter;
    /**
     * Choices for the themes tab, loaded in init for the current search type; themeFilter holds
     * the selected entry.
     */
    public ArrayList<SearchFilterBean> themeFilters;
    public SearchFilterBean themeFilter;
    public ArrayList<SearchFilterBean> relateFilters;
    public SearchFilterBean genreFilter;
    public ArrayList<SearchFilterBean> genreFilters;
    public DocumentType documentType = DocumentType.全部文献;
    public ParamsBean paramsBean;
    /**
     * Replaced in init by getSearchType(), and used with FilterStateHelper.ordinal to choose the
     * per-type behaviour.
     */
    public int searchType = 1;
    /**
     * Toggled between its first two ordinals by onSwitchClick and passed to every new content
     * fragment.
     */
    public ContentLevel contentLevel = ContentLevel.详细内容;
    @BindView(R.id.search_base_drawer)
    public ConstraintLayout mDrawerView;

    @BindView(R.id.search_base_drawer_holder)
    public DrawerLayout mDrawerHolder;

    @BindView(R.id.search_base_drawer_status)
    public View mStatusView;

    /**
     * A single drop-down list serves all three filter tabs; onFilterClick loads it with the list
     * of whichever tab was clicked.
     */
    @BindView(R.id.search_base_holder_filter_holder)
    public MuxListView mFilterList;

    /**
     * The overlay's visibility also serves as the "drop-down is open" flag: onShadowTouch and
     * onFilterClick test it for GONE.
     */
    @BindView(R.id.search_base_holder_shadows)
    public ShadowView mShadowView;

    @BindView(R.id.search_base_holder_word)
    public TextView mWordView;

    @BindView(R.id.search_base_holder_subs)
    public TextView mSubsView;

    @BindView(R.id.search_base_holder_finish)
    public AppCompatImageView mFinishView;

    @BindView(R.id.search_base_holder_charts)
    public AppCompatImageView mChartsView;

    @BindView(R.id.search_base_holder_filter)
    public RelativeLayout mFilterView;

    @BindView(R.id.search_base_holder_filter_themes)
    public LinearLayout mThemesView;

    @BindView(R.id.search_base_holder_filter_themes_line)
    public View mThemesLine;

    @BindView(R.id.search_base_holder_filter_themes_text)
    public TextView mThemesTextView;

    @BindView(R.id.search_base_holder_filter_relate_text)
    public TextView mRelateTextView;

    @BindView(R.id.search_base_holder_filter_genres_text)
    public TextView mGenresTextView;

    @BindView(R.id.search_base_holder_filter_switch_icon)
    public ImageView mSwitchIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_base;
    }

    /**
     * Closes the drop-down whether or not it is open, unlike onShadowTouch, which first checks the
     * shadow.
     */
    public final void hideFilterList() {
        resetFilterStyles();
        this.mShadowView.setVisibility(View.GONE);
        this.mFilterList.setVisibility(View.GONE);
        this.mFilterList.startAnimation(this.slideUpAnimation);
    }

    /**
     * Sets the label colour and swaps its right-hand drawable; this gives the green/up-arrow look
     * for the open tab and the grey/down-arrow look for the others.
     */
    public final void setFilterStyle(TextView textView, int colorRes, int drawableRes) {
        ViewUtils.setDrawableRight(this, textView, drawableRes);
        textView.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Callers check hasKeyWords first, because the list is read without a null check. The incoming
     * builder is dropped and replaced at index 0, so the result holds only the key words joined by
     * " + ", for example "a", "b", "c" gives "a + b + c". With an empty list the builder comes
     * back unchanged.
     */
    public final StringBuilder joinKeyWords(StringBuilder sb, ParamsBean paramsBean) {
        ArrayList<KeyWord> keyWords = paramsBean.getKeyWords();
        for (int index = 0; index < keyWords.size(); index++) {
            KeyWord keyWord = keyWords.get(index);
            String key = keyWord.getKeyWord();
            if (index == 0) {
                sb = new StringBuilder(key);
            } else {
                sb.append(" + ");
                sb.append(key);
            }
        }
        return sb;
    }

    /**
     * True only when the bean, its key-word list and at least one entry are all present.
     */
    public final boolean hasKeyWords() {
        ParamsBean paramsBean = this.paramsBean;
        return (paramsBean == null || paramsBean.getKeyWords() == null || this.paramsBean.getKeyWords().size() <= 0) ? false : true;
    }

    @Override
    public void init() {
        // Without a ParamsBean extra there is nothing to search, so the activity finishes at once
        // and none of the setup below runs.
        ParamsBean paramsBean = (ParamsBean) getIntent().getSerializableExtra("ParamsBean");
        this.paramsBean = paramsBean;
        if (paramsBean == null) {
            finish();
            return;
        }
        this.searchType = getSearchType();
        this.themeFilters = ReaderHelper.getSearchFields(this.searchType);
        this.relateFilters = ReaderHelper.getSortItems(this.searchType);
        this.genreFilters = ReaderHelper.getFilterItems(this.searchType);
        // Takes element 0 of each filter list as the default, so ReaderHelper must return a
        // non-empty list of each kind for this search type.
        SearchFilterBean searchFilterBean = this.themeFilters.get(0);
        this.themeFilter = searchFilterBean;
        this.relateFilter = this.relateFilters.get(0);
        this.genreFilter = this.genreFilters.get(0);
        this.slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
        this.slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_uper);
        // The default sort and database codes and a limit of 150 are written into the shared bean
        // before any fragment is built, so the first search already uses them.
        this.paramsBean.setOrder(this.relateFilter.getCode());
        this.paramsBean.setDatabase(this.genreFilter.getCode());
        this.paramsBean.setLimit(150);
        SearchFilterAdapter searchFilterAdapter = new SearchFilterAdapter(this);
        this.filterAdapter = searchFilterAdapter;
        this.mDrawerHolder.addDrawerListener(new SearchDrawerListener(this));
        this.mFilterList.setOnItemClickListener(this);
        this.mShadowView.setOnTouchListener(this);
        // Sizes the drawer's top spacer to the status bar height so the drawer content starts
        // below the status bar.
        ViewGroup.LayoutParams layoutParams = this.mStatusView.getLayoutParams();
        layoutParams.height = AppUtils.statusBarHeight(this);
        this.mStatusView.setLayoutParams(layoutParams);
        String searchWord = buildSearchWord();
        if (this.mWordView != null) {
            this.mWordView.setText(AppUtils.defaultIfBlank(searchWord, ""));
        }
        // Ordinal 0 takes the theme from the first key word's condition. Ordinal 2 walks every key
        // word and skips those whose condition is "来源", so the last one that remains decides the
        // theme. Ordinal 1 leaves the default theme in place.
        int typeOrdinal = FilterStateHelper.ordinal(this.searchType);
        if (typeOrdinal != 0) {
            // findFilterByCode's result is used without a null check, so each condition must match
            // a filter code for this search type.
            if (typeOrdinal == 2 && hasKeyWords()) {
                Iterator<KeyWord> it = this.paramsBean.getKeyWords().iterator();
                while (it.hasNext()) {
                    String condition = it.next().getCondition();
                    if (!"来源".equals(condition)) {
                        SearchFilterBean filter = ReaderHelper.findFilterByCode(this.searchType, condition);
                        this.themeFilter = filter;
                        this.mThemesTextView.setText(filter.getAlias());
                    }
                }
            }
        } else if (hasKeyWords()) {
            String condition = this.paramsBean.getKeyWords().get(0).getCondition();
            SearchFilterBean filter = ReaderHelper.findFilterByCode(this.searchType, condition);
            this.themeFilter = filter;
            this.mThemesTextView.setText(filter.getAlias());
        }
        // Ordinal 1 hides the charts button and the whole themes tab with its divider; ordinal 2
        // hides only the charts button; any other ordinal keeps all three.
        if (typeOrdinal != 1) {
            if (typeOrdinal == 2) {
                if (this.mChartsView != null) {
                    this.mChartsView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (this.mChartsView != null) {
                this.mChartsView.setVisibility(View.INVISIBLE);
            }
            if (this.mThemesView != null) {
                this.mThemesView.setVisibility(View.GONE);
            }
            if (this.mThemesLine != null) {
                this.mThemesLine.setVisibility(View.GONE);
            }
        }
        // The content fragment is created before the drawer's filter fragment, and both receive
        // the same bean instance that was set up above.
        showContentFragment(this.paramsBean, this.contentLevel);
        showFilterFragment(this.paramsBean, this.documentType);
    }

    @Override
    public void onShadowTouch() {
        resetFilterStyles();
        if (this.mShadowView.getVisibility() != View.GONE) {
            this.mShadowView.setVisibility(View.GONE);
            this.mFilterList.setVisibility(View.GONE);
            this.mFilterList.startAnimation(this.slideUpAnimation);
        }
    }

    /**
     * Each call replaces whatever is in the drawer's filter container with a new fragment from the
     * subclass factory, so the drawer's state does not carry over.
     */
    public void showFilterFragment(ParamsBean paramsBean, DocumentType documentType) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = createFilterFragment(paramsBean, documentType);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.search_base_drawer_filter, fragment);
        transaction.commit();
    }

    /**
     * Each call builds a new content fragment for the given bean and level; this is how every
     * filter change reruns the search.
     */
    public void showContentFragment(ParamsBean paramsBean, ContentLevel contentLevel) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = createContentFragment(paramsBean, contentLevel);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.search_base_holder_content, fragment);
        transaction.commit();
    }

    @Override
    public void onTextEntered(String text) {
        if (this.mSubsView != null) {
            this.mSubsView.setText(AppUtils.defaultIfBlank(text, ""));
        }
    }

    @Override
    public void onParamsReady(HashMap<String, String> params) {
        // A null or empty map clears the extras, and appendParams then returns paramsBean itself,
        // so the search goes back to the base key words.
        if (params == null || params.size() <= 0) {
            this.extraParams = null;
        } else {
            this.extraParams = params;
        }
        // mergedParams is null only when paramsBean is null. Otherwise the new content fragment
        // gets a copy that carries the extras, and the activity's own bean is left untouched.
        ParamsBean mergedParams = appendParams(this.paramsBean, this.extraParams);
        if (mergedParams != null) {
            showContentFragment(mergedParams, this.contentLevel);
        }
        // Toggling after applying the params closes the drawer if it is open.
        toggleDrawer();
    }

    @OnClick({R.id.search_base_holder_filter, R.id.search_base_holder_finish, R.id.search_base_holder_charts})
    public void onActionClick(View view) {
        int id = view.getId();
        if (id == R.id.search_base_holder_charts) {
            // Sends the current search word, the bean and the year keys from AppUtils to the chart
            // screen.
            ActivityLauncher.launchVisualChartMainSearch(this, AppUtils.buildVisualParam(buildSearchWord(), this.paramsBean, AppUtils.totalYearKeys()));
        } else if (id == R.id.search_base_holder_filter) {
            toggleDrawer();
        } else if (id == R.id.search_base_holder_finish) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @OnClick({R.id.search_base_holder_filter_genres, R.id.search_base_holder_filter_relate, R.id.search_base_holder_filter_themes})
    public void onFilterClick(View view) {
        int closed;
        // The label styles are reset first, so at most one tab looks active after this method, and
        // none if the click closes the list.
        int id = view.getId();
        resetFilterStyles();
        int lastId = this.lastFilterId;
        // A second click on the open filter only closes the list
        if (lastId == id && this.mShadowView.getVisibility() != View.GONE) {
            this.mShadowView.setVisibility(View.GONE);
            this.mFilterList.setVisibility(View.GONE);
            this.mFilterList.startAnimation(this.slideUpAnimation);
            closed = 1;
        } else {
            closed = 0;
        }
        // When the list was not closed, the tab's label turns green with an up arrow, and the
        // adapter gets that tab's list, the name of the current selection and a tab index of 0 for
        // themes, 1 for relate or 2 for genres. A click on the tab that is already open while the
        // list is hidden takes this path too and reopens the list.
        if (closed == 0) {
            if (id != R.id.search_base_holder_filter_genres) {
                if (id != R.id.search_base_holder_filter_relate) {
                    if (id == R.id.search_base_holder_filter_themes) {
                        setFilterStyle(this.mThemesTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                        this.filterAdapter.setFilters(this.themeFilters, this.themeFilter.getName(), 0);
                        this.mShadowView.setVisibility(View.VISIBLE);
                    }
                } else {
                    setFilterStyle(this.mRelateTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                    this.filterAdapter.setFilters(this.relateFilters, this.relateFilter.getName(), 1);
                    this.mShadowView.setVisibility(View.VISIBLE);
                }
            } else {
                setFilterStyle(this.mGenresTextView, R.color.C00B51D, R.drawable.search_holder_filter_arrow_uper);
                this.filterAdapter.setFilters(this.genreFilters, this.genreFilter.getName(), 2);
                this.mShadowView.setVisibility(View.VISIBLE);
            }
            // Recorded so that onItemClick knows which of the three lists the tapped position
            // refers to.
            this.lastFilterId = view.getId();
            this.mFilterList.setAdapter(this.filterAdapter);
            this.mFilterList.setVisibility(View.VISIBLE);
            this.mFilterList.startAnimation(this.slideDownAnimation);
        }
    }

    @OnClick({R.id.search_base_holder_filter_switch})
    public void onSwitchClick(View view) {
        // Ordinal 0 switches to ContentLevel.精简内容 and ordinal 1 switches back to
        // ContentLevel.详细内容. Any other ordinal leaves the level as it is, but the fragment is
        // still notified.
        int ordinal = this.contentLevel.ordinal();
        if (ordinal == 0) {
            this.mSwitchIcon.setImageResource(R.drawable.icon_switcher_isfold);
            this.contentLevel = ContentLevel.精简内容;
        } else if (ordinal == 1) {
            this.mSwitchIcon.setImageResource(R.drawable.icon_switcher_unfold);
            this.contentLevel = ContentLevel.详细内容;
        }
        ((ResultListener) getSupportFragmentManager().findFragmentById(R.id.search_base_holder_content)).onResult(this.contentLevel);
    }

    // Returns a copy of the params with the extra key words appended
    public ParamsBean appendParams(ParamsBean paramsBean, HashMap<String, String> hashMap) {
        // When there are no extras the same instance is returned, not a copy, so the caller may
        // then be holding the activity's live bean.
        if (paramsBean == null || hashMap == null || hashMap.size() <= 0) {
            return paramsBean;
        }
        ParamsBean copiedParams = null;
        try {
            // A deep copy keeps the extras out of the activity's bean; otherwise each later merge
            // would pile more key words onto it.
            copiedParams = (ParamsBean) ObjectCloner.deepCopy(paramsBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        ArrayList<KeyWord> keyWords = copiedParams.getKeyWords();
        // Each map entry becomes a KeyWord built from the value first and the key second. For
        // example, entry "k" to "v" adds new KeyWord("v", "k"). HashMap iteration order is
        // unspecified, so the appended key words have no fixed order.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            keyWords.add(new KeyWord(entry.getValue(), entry.getKey()));
        }
        return copiedParams;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int index = 0;
        if (this.lastFilterId == R.id.search_base_holder_filter_themes) {
            this.themeFilter = this.themeFilters.get(position);
            this.mThemesTextView.setText(this.themeFilter.getAlias());
            String code = this.themeFilter.getCode();
            ArrayList<KeyWord> keyWords = this.paramsBean.getKeyWords();
            // For search-type ordinal 2 the condition is rewritten only when there are exactly two
            // key words, and the one whose condition is "拼音刊名" keeps it. For other ordinals only
            // the first key word's condition changes.
            if (FilterStateHelper.ordinal(this.searchType) == 2) {
                if (keyWords != null && keyWords.size() == 2) {
                    while (index < keyWords.size()) {
                        KeyWord keyWord = keyWords.get(index);
                        if (!"拼音刊名".equals(keyWord.getCondition())) {
                            keyWord.setCondition(code);
                        }
                        index++;
                    }
                }
            } else if (keyWords != null && keyWords.size() > 0) {
                KeyWord keyWord = keyWords.get(0);
                if (keyWord != null) {
                    keyWord.setCondition(code);
                }
            }
            // A theme change drops the drawer's extras and rebuilds the drawer as well, so the
            // drawer starts again from the base parameters.
            this.extraParams = null;
            hideFilterList();
            showContentFragment(this.paramsBean, this.contentLevel);
            showFilterFragment(this.paramsBean, this.documentType);
        } else if (this.lastFilterId == R.id.search_base_holder_filter_relate) {
            this.relateFilter = this.relateFilters.get(position);
            this.mRelateTextView.setText(this.relateFilter.getAlias());
            this.paramsBean.setOrder(this.relateFilter.getCode());
            hideFilterList();
            // When there are drawer extras, only the content fragment is rebuilt, from a merged
            // copy. The drawer fragment is left in place, so its selections survive a change of
            // sort order.
            if (this.extraParams == null) {
                showContentFragment(this.paramsBean, this.contentLevel);
                showFilterFragment(this.paramsBean, this.documentType);
            } else {
                showContentFragment(appendParams(this.paramsBean, this.extraParams), this.contentLevel);
            }
        } else if (this.lastFilterId == R.id.search_base_holder_filter_genres) {
            this.genreFilter = this.genreFilters.get(position);
            this.mGenresTextView.setText(this.genreFilter.getAlias());
            String genreCode = this.genreFilter.getCode();
            // Each position from 0 to 10 sets a DocumentType and the database code. Only positions
            // 2 to 5 turn on a flag, one each: core, sci, ei or cssci. The cscd flag is always
            // cleared. For example, position 3 gives DocumentType.SCI科学 with sci true and the rest
            // false. A position outside 0 to 10 changes only the label and genreFilter, not the
            // bean or documentType.
            switch (position) {
                case 0:
                    this.documentType = DocumentType.全部文献;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 1:
                    this.documentType = DocumentType.全部期刊;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 2:
                    this.documentType = DocumentType.核心期刊;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(true);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 3:
                    this.documentType = DocumentType.SCI科学;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(true);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 4:
                    this.documentType = DocumentType.EI工程;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(true);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 5:
                    this.documentType = DocumentType.CSSCI;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(true);
                    this.paramsBean.setCscd(false);
                    break;
                case 6:
                    this.documentType = DocumentType.学位论文;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 7:
                    this.documentType = DocumentType.硕士论文;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 8:
                    this.documentType = DocumentType.博士论文;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 9:
                    this.documentType = DocumentType.会议论文;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
                case 10:
                    this.documentType = DocumentType.重要报纸;
                    this.paramsBean.setDatabase(genreCode);
                    this.paramsBean.setCore(false);
                    this.paramsBean.setSci(false);
                    this.paramsBean.setEi(false);
                    this.paramsBean.setCssci(false);
                    this.paramsBean.setCscd(false);
                    break;
            }
            // Like a theme change, a genre change clears the extras and rebuilds both fragments,
            // because the drawer's filter fragment depends on documentType.
            this.extraParams = null;
            hideFilterList();
            showContentFragment(this.paramsBean, this.contentLevel);
            showFilterFragment(this.paramsBean, this.documentType);
        }
    }

    /**
     * Must return a type that FilterStateHelper.ordinal and the ReaderHelper lookups accept; init
     * calls it once and stores the value.
     */
    public abstract int getSearchType();

    /**
     * Called again on each filter change, switch of level or drawer result; it must return a new
     * fragment each time, because it is placed with replace.
     */
    public abstract Fragment createContentFragment(ParamsBean paramsBean, ContentLevel contentLevel);

    public abstract Fragment createFilterFragment(ParamsBean paramsBean, DocumentType documentType);

    /**
     * Ordinals 0 and 1 join the key words with " + ". Ordinal 2 runs them together with no
     * separator and skips those whose condition is "拼音刊名". For example, "a" (other condition) and
     * "b" ("拼音刊名") give "a". With no key words, or any other ordinal, the result is empty.
     */
    public final String buildSearchWord() {
        StringBuilder sb = new StringBuilder("");
        if (hasKeyWords()) {
            int typeOrdinal = FilterStateHelper.ordinal(this.searchType);
            if (typeOrdinal == 0) {
                sb = joinKeyWords(sb, this.paramsBean);
            } else if (typeOrdinal == 1) {
                sb = joinKeyWords(sb, this.paramsBean);
            } else if (typeOrdinal == 2) {
                for (KeyWord keyWord : this.paramsBean.getKeyWords()) {
                    String word = keyWord.getKeyWord();
                    if (!"拼音刊名".equals(keyWord.getCondition())) {
                        sb.append(word);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Puts all three tab labels back to grey with a down arrow.
     */
    public final void resetFilterStyles() {
        setFilterStyle(this.mThemesTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
        setFilterStyle(this.mRelateTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
        setFilterStyle(this.mGenresTextView, R.color.C666666, R.drawable.search_holder_filter_arrow_down);
    }

    @Override
    public void onSearchText(String str) {
        ToastConfig.Builder builder = new ToastConfig.Builder();
        builder.inDuration = 100L;
        builder.displayDuration = 300L;
        builder.backgroundColor = "#F86161";
        builder.textColor = "#FFFFFF";
        builder.textSize = "#FFFFFFFF";
        builder.heightDp = 15;
        // The status bar height is converted from pixels to dp, rounded, and 50 is added. For
        // example, 72 px at density 3.0 gives 24.5, cast to 24, plus 50 is 74.
        builder.fillColor = ((int) ((AppUtils.statusBarHeight(this) / getResources().getDisplayMetrics().density) + 0.5f)) + 50;
        builder.gravity = 20.0f;
        builder.paddingDp = 2;
        builder.maxLines = 81;
        ToastConfig toastConfig = new ToastConfig(builder, null);
        // The message is shown inside the view R.id.search_base_drawer_nifty in this activity's
        // layout.
        ToastMessage.make(this, str, ToastStyle.standard, R.id.search_base_drawer_nifty, toastConfig).show();
    }

    /**
     * Kept in step with the drawer by SearchDrawerListener.
     */
    public boolean drawerVisible;

    public void setDrawerVisible(boolean visible) {
        this.drawerVisible = visible;
    }

    /**
     * Opens the drawer when it is closed and closes it when it is open.
     */
    public void toggleDrawer() {
        if (this.mDrawerHolder.isDrawerOpen(this.mDrawerView)) {
            this.mDrawerHolder.closeDrawer(this.mDrawerView);
        } else {
            this.mDrawerHolder.openDrawer(this.mDrawerView);
        }
    }
}

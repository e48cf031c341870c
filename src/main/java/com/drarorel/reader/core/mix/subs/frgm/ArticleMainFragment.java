/*
 * Shows three filter rows above a nested result fragment and lets the user pick one option per row
 * from a dropdown list. Tapping a row (onFilter) points the single shared SearchTermAdapter at
 * that row's option list, marks the row's text as selected and slides the list and a shadow layer
 * in. Tapping the same row again slides them away through selectIt. A tap on a list item
 * (onItemClick) stores the chosen option for whichever row selectedFilterId names and shows its
 * alias. onViewCreated builds the option lists, preselects the first option of each and places an
 * ArticleSubsFragment in the content holder.
 */
package com.drarorel.reader.core.mix.subs.frgm;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import app.ui.list.CommonUtils;
import app.mix.fragments.ArticleShadowListener;
import mix.art.RankedCodeItem;
import mix.art2.SearchTermAdapter;
import options.SearchOptions;

import java.util.ArrayList;

public class ArticleMainFragment extends MixSubsFragment {

    /**
     * Id of the row whose options were last shown. The value 0 means no row yet, and since Android
     * resource ids are never 0, the first tap on any row never counts as a repeat in selectIt.
     */
    public int selectedFilterId = 0;
    /**
     * One adapter serves all three rows. Its items field is swapped to the tapped row's option
     * list.
     */
    public SearchTermAdapter filterAdapter;

    // filter data holder

    public ArrayList<RankedCodeItem> themeOptions;
    /**
     * Each options field holds the list object stored in SearchOptions, assigned without copying,
     * so every instance of this fragment reads the same lists.
     */
    public ArrayList<RankedCodeItem> relateOptions;
    public ArrayList<RankedCodeItem> genreOptions;

    // filter selected value

    public RankedCodeItem selectedTheme;
    /**
     * In this class each selection is set only to index 0 in onViewCreated and then changed only
     * by onItemClick.
     */
    public RankedCodeItem selectedRelate;
    public RankedCodeItem selectedGenre;

    @BindView(R.id.mix_search_article_filter_themes_text)
    public TextView mThemesText;
    @BindView(R.id.mix_search_article_filter_relate_text)
    public TextView mRelateText;
    @BindView(R.id.mix_search_article_filter_genres_text)
    public TextView mGenresText;
    @BindView(R.id.mix_search_article_filter_btm_shadows)
    public ShadowView mShadowLayer;
    @BindView(R.id.mix_search_article_filter_data_holder)
    public MuxListView mMixTerm;

    /**
     * Both animations are loaded in onViewCreated. slideDownAnim plays when the list opens and
     * slideUpAnim when it closes.
     */
    public Animation slideDownAnim;
    public Animation slideUpAnim;


    @OnItemClick
    public void onItemClick(int position) {
        // The position indexes the list the adapter is showing. It matches the list chosen here
        // because onFilter sets filterAdapter.items and selectedFilterId together. For example,
        // after the genres row is opened, position 2 stores genreOptions.get(2) and shows its
        // alias. While selectedFilterId is still 0, no case matches and the tap changes nothing.
        switch (selectedFilterId) {
            case R.id.mix_search_article_filter_genres:
                selectedGenre = genreOptions.get(position);
                mGenresText.setText(selectedGenre.alias);
                break;
            case R.id.mix_search_article_filter_themes:
                selectedTheme = themeOptions.get(position);
                mThemesText.setText(selectedTheme.alias);
                break;
            case R.id.mix_search_article_filter_relate:
                selectedRelate = relateOptions.get(position);
                mRelateText.setText(selectedRelate.alias);
                break;
        }
    }

    @OnClick({R.id.mix_search_article_filter_themes, R.id.mix_search_article_filter_relate, R.id.mix_search_article_filter_genres})
    public void onFilter(View view) {
        // selectIt runs first on every tap and clears the selected state of all three texts. It
        // returns true only when this same row's list was open and has just been hidden, and in
        // that case nothing more happens.
        final int id = view.getId();
        final boolean dismiss = selectIt(id);
        // For example, with the genres list open, a tap on themes makes selectIt see a different
        // id and return false. The themes text is then selected, the adapter gets themeOptions and
        // the list is shown again.
        if (!dismiss) {
            switch (view.getId()) {
                case R.id.mix_search_article_filter_genres:
                    mGenresText.setSelected(true);
                    filterAdapter.items = genreOptions;
                    mShadowLayer.setVisibility(View.VISIBLE);
                    break;
                case R.id.mix_search_article_filter_themes:
                    mThemesText.setSelected(true);
                    filterAdapter.items = themeOptions;
                    mShadowLayer.setVisibility(View.VISIBLE);
                    break;
                case R.id.mix_search_article_filter_relate:
                    mRelateText.setSelected(true);
                    filterAdapter.items = relateOptions;
                    mShadowLayer.setVisibility(View.VISIBLE);
                    break;
            }
            // Stored so that later item taps and the next selectIt call refer to this row.
            selectedFilterId = view.getId();
            reassembleAdapter();
        }
    }

    @OnClick({R.id.mix_search_article_filter_switch, R.id.mix_search_article_filter_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mix_search_article_filter_screen:
                // filterListener is set in MixSubsFragment.onAttach, and only when the host
                // implements DrawerToggleListener. Otherwise it stays null.
                filterListener.toggleDrawer();
                break;
            case R.id.mix_search_article_filter_switch:
                // Looks up whatever fragment currently sits in the content holder. If the holder
                // is empty or holds a fragment that does not implement LayoutModeListener,
                // instanceof is false and the tap does nothing.
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.mix_search_article_content_holder);
                if(fragment instanceof LayoutModeListener) {
                    LayoutModeListener listener = (LayoutModeListener) fragment;
                    listener.toggleLayoutMode();
                }
                break;
        }
    }

    // Clears the selection; hides the open list when the same filter is tapped again
    private boolean selectIt(final int newFilterId) {
        // When the same id is tapped while the shadow is already GONE, this returns false, so
        // onFilter opens the list again. For example, three taps on themes give open, close, open.
        boolean doHide = false;
        mRelateText.setSelected(false);
        mGenresText.setSelected(false);
        mThemesText.setSelected(false);
        if (selectedFilterId == newFilterId) {
            // The shadow layer's visibility is the only record kept of whether the list is open.
            if (mShadowLayer.getVisibility() != View.GONE) {
                mShadowLayer.setVisibility(View.GONE);
                doHide = true;
                mMixTerm.setVisibility(View.GONE);
                mMixTerm.startAnimation(slideUpAnim);
            }
        }
        return doHide;
    }

    /**
     * filterAdapter.items was replaced directly, without a change notification. The adapter is set
     * again here before the list is shown.
     */
    private void reassembleAdapter() {
        mMixTerm.setAdapter(filterAdapter);
        mMixTerm.setVisibility(View.VISIBLE);
        mMixTerm.startAnimation(slideDownAnim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgm_article_main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // filter options are built once and shared
        if (SearchOptions.themes == null) {
            // Each list is built only while its static field is still null, so later fragments
            // reuse the same instances. The new list is assigned inside the first call's arguments
            // before that call runs, so the first item and all later ones go into the same list.
            CommonUtils.addItem("\u4e3b\u9898", "\u4e3b\u9898", "\u4e3b\u9898", 1, SearchOptions.themes = new ArrayList<>());
            CommonUtils.addItem("\u7bc7\u540d", "\u7bc7\u540d", "\u7bc7\u540d", 1, SearchOptions.themes);
            CommonUtils.addItem("\u5168\u6587", "\u5168\u6587", "\u5168\u6587", 1, SearchOptions.themes);
            CommonUtils.addItem("\u4f5c\u8005", "\u4f5c\u8005", "\u4f5c\u8005", 1, SearchOptions.themes);
            CommonUtils.addItem("\u5355\u4f4d", "\u5355\u4f4d", "\u5355\u4f4d", 1, SearchOptions.themes);
            CommonUtils.addItem("\u5173\u952e\u8bcd", "\u5173\u952e\u8bcd", "\u5173\u952e\u8bcd", 1, SearchOptions.themes);
            CommonUtils.addItem("\u6458\u8981", "\u6458\u8981", "\u6458\u8981", 1, SearchOptions.themes);
            CommonUtils.addItem("\u6765\u6e90", "\u6587\u732e\u6765\u6e90", "\u6765\u6e90", 1, SearchOptions.themes);
        }
        themeOptions = SearchOptions.themes;
        if (SearchOptions.sorts == null) {
            // The sort list is the one the relate row displays.
            CommonUtils.addItem("\u76f8\u5173\u5ea6", "relevant", "\u76f8\u5173\u5ea6", 1, SearchOptions.sorts = new ArrayList<>());
            CommonUtils.addItem("\u4e0b\u8f7d\u9891\u6b21", "\u4e0b\u8f7d\u9891\u6b21", "\u4e0b\u8f7d\u9891\u6b21", 1, SearchOptions.sorts);
            CommonUtils.addItem("\u88ab\u5f15\u9891\u6b21", "\u88ab\u5f15\u9891\u6b21", "\u88ab\u5f15\u9891\u6b21", 1, SearchOptions.sorts);
            CommonUtils.addItem("\u6700\u8fd1\u53d1\u8868", "\u6700\u65b0\u6587\u732e", "\u6700\u8fd1\u53d1\u8868", 1, SearchOptions.sorts);
            CommonUtils.addItem("\u5386\u53f2\u53d1\u8868", "\u5386\u5e74\u6587\u732e", "\u5386\u53f2\u53d1\u8868", 1, SearchOptions.sorts);
        }
        relateOptions = SearchOptions.sorts;
        if (SearchOptions.genres == null) {
            // This first genre entry passes null as its second value, while every other entry
            // passes a string.
            CommonUtils.addItem("\u5168\u90e8", null, "\u5168\u90e8", 1, SearchOptions.genres = new ArrayList<>());
            CommonUtils.addItem("\u5168\u90e8\u671f\u520a", "CJFDTOTAL", "\u5168\u90e8\u671f\u520a", 1, SearchOptions.genres);
            CommonUtils.addItem("\u6838\u5fc3\u671f\u520a", "CJFDTOTAL", "\u6838\u5fc3\u671f\u520a", 2, SearchOptions.genres);
            CommonUtils.addItem("SCI\uff08\u79d1\u5b66\u5f15\u6587\u7d22\u5f15\uff09", "CJFDTOTAL", "SCI", 2, SearchOptions.genres);
            CommonUtils.addItem("EI\uff08\u5de5\u7a0b\u7d22\u5f15\uff09", "CJFDTOTAL", "EI", 2, SearchOptions.genres);
            CommonUtils.addItem("CSSCI\uff08\u4e2d\u6587\u793e\u4f1a\u79d1\u5b66\u5f15\u6587\u7d22\u5f15\uff09", "CJFDTOTAL", "CSSCI",
                    2, SearchOptions.genres);
            CommonUtils.addItem("\u5b66\u4f4d\u8bba\u6587", "CDFDTOTAL,CMFDTOTAL", "\u5b66\u4f4d\u8bba\u6587", 1, SearchOptions.genres);
            CommonUtils.addItem("\u535a\u58eb\u8bba\u6587", "CDFDTOTAL", "\u535a\u58eb\u8bba\u6587", 2, SearchOptions.genres);
            CommonUtils.addItem("\u7855\u58eb\u8bba\u6587", "CMFDTOTAL", "\u7855\u58eb\u8bba\u6587", 2, SearchOptions.genres);
            CommonUtils.addItem("\u4f1a\u8bae\u8bba\u6587", "CPFDTOTAL", "\u4f1a\u8bae\u8bba\u6587", 1, SearchOptions.genres);
            CommonUtils.addItem("\u91cd\u8981\u62a5\u7eb8", "CCNDTOTAL", "\u91cd\u8981\u62a5\u7eb8", 1, SearchOptions.genres);
        }
        genreOptions = SearchOptions.genres;
        // get(0) needs each list to hold at least one entry, which the blocks above ensure when
        // they build the lists.
        selectedTheme = themeOptions.get(0);
        selectedRelate = relateOptions.get(0);
        selectedGenre = genreOptions.get(0);
        slideUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_uper);
        slideDownAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_down);
        // A new adapter is made for each created view. In this class its items are assigned only
        // in onFilter.
        filterAdapter = new SearchTermAdapter();
        // Touches on the shadow layer go to an ArticleShadowListener that is given this fragment.
        mShadowLayer.setOnTouchListener(new ArticleShadowListener(this));

        FragmentManager manager = getChildFragmentManager();
        ArticleSubsFragment fragment = new ArticleSubsFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes any fragment already in the holder, so re-creating the view swaps in the
        // new ArticleSubsFragment instead of stacking it. onClick later finds it by this holder
        // id.
        transaction.replace(R.id.mix_search_article_content_holder, fragment);
        // commit is asynchronous, so the child reaches the holder only after the transaction runs.
        // A switch tap before then finds no fragment.
        transaction.commit();
    }
}

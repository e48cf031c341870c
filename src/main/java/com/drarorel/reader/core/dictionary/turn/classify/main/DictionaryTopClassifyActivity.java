/*
 * Shows the categories under one dictionary category code and the results for the chosen one. init
 * reads the code, title and an optional preselected code from the intent, and requestClassifyList
 * then fetches the subcategories. On success, showClassifyList builds the chip list, putting first
 * an entry made from the screen's own code and title, then picks the selection and calls
 * showResultFragment. Chip picks, the sort buttons and the results fragment's listener callbacks
 * all update the shared selectedItem and sortOrder, and each change builds a fresh
 * DictionaryTopClassifyFragment from them. The ViewAnimator shows child 0 before a request, child
 * 1 once categories arrive and child 2 on any failure.
 */
package com.drarorel.reader.core.dictionary.turn.classify.main;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DTC.DTC0001;
import com.drarorel.reader.core.dictionary.turn.classify.subs.DictionaryTopClassifyFragment;
import com.yc.library.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import adapter2.CategoryChipAdapter;
import app.ui.base2.StatusBarActivity;
import image.ImageLoader;
import app.util2.HtmlHighlighter;
import http.HttpCallback;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import log.Logger2;
import util.StringUtil;
import app.util.AppUtils;

public class DictionaryTopClassifyActivity extends StatusBarActivity implements DictionaryTopClassifyFragment.OnCategoryChangeListener {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.dictionary_top_classify_title)
    public TextView mTitleView;
    @BindView(R.id.dictionary_top_classify_switcher)
    public ViewAnimator mSwitcherView;
    @BindView(R.id.dictionary_top_classify_condition_root)
    public RelativeLayout mTipRootView;
    @BindView(R.id.dictionary_top_classify_tip)
    public TextView mTipView;
    @BindView(R.id.dictionary_top_classify_condition_layout)
    public ConstraintLayout mConditionLayout;
    @BindView(R.id.dictionary_top_classify_flow)
    public TagFlowLayout mClassifyView;
    @BindView(R.id.dictionary_top_classify_relevant)
    public TextView mRelevantView;
    @BindView(R.id.dictionary_top_classify_newest)
    public TextView mNewestView;

    public DTC0001 selectedItem;
    public String title;
    public String code;
    /**
     * Read from "SELECT_CODE". When it is not blank, showClassifyList selects the fetched category
     * with this code instead of the leading entry.
     */
    public String selectCode;
    /**
     * True when the code has at most two characters. For example, a two-character code requests
     * level 2 and a four-character code requests level 3.
     */
    public boolean isTopLevel;
    /**
     * The current sort label, passed to each results fragment and shown in the tip. The two sort
     * buttons switch it between "相关" and "最新", and it starts as "相关".
     */
    public String sortOrder = "相关";

    /**
     * The chip entries: the screen's own entry first, then the fetched categories. The same list
     * is handed to each results fragment.
     */
    public List<DTC0001> classifyList;
    /**
     * Holds the single selected entry and is shared with the chip adapter through selectedItems,
     * so it is cleared and refilled on a new pick.
     */
    public List<DTC0001> selectedList;

    public CategoryChipAdapter adapter;

    /**
     * Called through the fragment listener. The null check covers a call that arrives after the
     * view bindings were cleared.
     */
    @Override
    public void hideCondition() {
        if (mConditionLayout != null) {
            mConditionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view) {
        // Any scroll of the results list collapses the condition panel.
        if (mConditionLayout.getVisibility() != View.GONE) {
            mConditionLayout.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        // Without a LinearLayoutManager the first visible position cannot be read, so the tip bar
        // is left as it is.
        if (manager == null)
            return;
        int first = manager.findFirstVisibleItemPosition();
        // The tip bar appears once the first visible item is past position 0 and hides again at
        // the top. Its text is rewritten only on the change from hidden to visible, not on every
        // later scroll event.
        if (first>0){
            if (mTipRootView.getVisibility()!= View.VISIBLE) {
                mTipRootView.setVisibility(View.VISIBLE);
                showTipText();
            }
        }else mTipRootView.setVisibility(View.GONE);
    }

    /**
     * The tip label is the chosen entry's other name if it has one. Otherwise it is "全部" for an
     * entry that reports isTopSort, or else the entry's name. For example, a non-top entry with a
     * blank other name and the name "A", with sortOrder "最新", gives "A • 最新". With nothing chosen,
     * a fixed label is shown whatever sortOrder is.
     */
    private void showTipText() {
        String title = selectedItem == null ? null
                : AppUtils.isBlank(selectedItem.getOthername())
                ? selectedItem.isTopSort() ? "全部" : selectedItem.getName()
                : selectedItem.getOthername();
        mTipView.setText(selectedItem == null
                ? "全部内容 • 相关" : AppUtils.formatLocale("%s • %s", title, sortOrder));
    }

    @OnClick({R.id.dictionary_top_classify_condition_root, R.id.dictionary_top_classify_relevant, R.id.dictionary_top_classify_newest, R.id.dictionary_top_classify_finish, R.id.dictionary_top_classify_search, R.id.dictionary_top_classify_content_failure})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.dictionary_top_classify_finish:
                ActivityFinisher.finishWithSlideOut(this);
                break;
            // Tapping the tip bar reopens the condition panel that scrolling collapsed.
            case R.id.dictionary_top_classify_condition_root:
                mConditionLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.dictionary_top_classify_relevant:
                // Tapping the sort that is already active does nothing, so the results fragment is
                // not rebuilt.
                if (!"相关".equals(sortOrder)) {
                    changeSortOrder("相关");
                    sortOrder = "相关";
                }
                break;
            case R.id.dictionary_top_classify_newest:
                if (!"最新".equals(sortOrder))
                    changeSortOrder("最新");
                break;
            case R.id.dictionary_top_classify_search:
                ActivityLauncher.launchDictionarySearch(this);
                break;
            // Retry: switch back to child 0 and request the categories again.
            case R.id.dictionary_top_classify_content_failure:
                if (mSwitcherView != null)
                    mSwitcherView.setDisplayedChild(0);
                requestClassifyList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSortChanged(String sort) {
        // A sort change reported by the results fragment takes the same path as the buttons. An
        // unchanged value is skipped so the fragment is not replaced for nothing.
        if (!sort.equals(sortOrder)) {
            changeSortOrder(sort);
        }
    }

    @Override
    public void onCategorySelected(DTC0001 item) {
        // Compared by reference, so handing in the same entry object again changes nothing.
        if (selectedItem != item) {
            selectedItem = item;
            // The selection is kept to one entry: the list is emptied and refilled, then handed to
            // the adapter, and refresh redraws the chips.
            selectedList.clear();
            selectedList.add(selectedItem);
            adapter.selectedItems = selectedList;
            adapter.refresh();
            String title = AppUtils.isBlank(selectedItem.getOthername())
                    ? selectedItem.isTopSort() ? "全部" : selectedItem.getName()
                    : selectedItem.getOthername();
            mTipView.setText(selectedItem == null
                    ? "全部内容 • 相关" : AppUtils.formatLocale("%s • %s", title, sortOrder));
            // Both the tip bar and the condition panel are shown, so the new choice is visible as
            // the results fragment is swapped.
            mTipRootView.setVisibility(View.VISIBLE);
            mConditionLayout.setVisibility(View.VISIBLE);
            showResultFragment();
        }
    }

    /**
     * Stores the new sort first, because showTipText and showResultFragment both read sortOrder.
     * The chosen option's text gets R.color.C00B51D and the other gets R.color.c000000. A value
     * that matches neither label leaves both with the latter.
     */
    public final void changeSortOrder(String sort) {
        sortOrder = sort;
        mNewestView.setTextColor(HtmlHighlighter.getColor(this, "最新".equals(sort) ? R.color.C00B51D : R.color.c000000));
        mRelevantView.setTextColor(HtmlHighlighter.getColor(this, "相关".equals(sortOrder) ? R.color.C00B51D : R.color.c000000));
        showTipText();
        mTipRootView.setVisibility(View.VISIBLE);
        mConditionLayout.setVisibility(View.VISIBLE);
        showResultFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dictionary_top_classify;
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("CODE");
            title = intent.getStringExtra("NAME");
            selectCode = intent.getStringExtra("SELECT_CODE");
            // For example, a code of "12" makes this a top-level screen and "1203" does not.
            isTopLevel = code.length() <= 2;
        }
        mTitleView.setText(title);
        // The title is set before the request, so it is already in place while the categories
        // load.
        requestClassifyList();
    }

    /**
     * Posts the code, the level (2 for a top-level code, 3 otherwise), page 1 and rows 100 as
     * JSON. The callback turns the rows into DTC0001 entries and hands them to showClassifyList,
     * and it shows switcher child 2 on every failure path.
     */
    public final void requestClassifyList() {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("level", isTopLevel ? 2 : 3);
        json.put("page", 1);
        json.put("rows", 100);
        AppUtils.postJsonMediaType("V5", "https://service.example/m003/subject/index.action"
                , json.toJSONString(), new HttpCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        // On a network error the failure is logged, and the null check skips the
                        // switcher if the view fields were already cleared.
                        Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("分类获取失败:")));
                        if (mSwitcherView != null)
                            mSwitcherView.setDisplayedChild(2);
                    }

                    @Override
                    public void onSuccess(int code, Headers headers, Object object) {
                        String response = (String) object;
                        try {
                            Logger2.log("分类获取成功:" + response);
                            JSONObject root = JSON.parseObject(response);
                            // getBoolean returns a Boolean. If the key is missing, unboxing throws
                            // and the catch below shows the failure view.
                            if (root.getBoolean("success")) {
                                JSONArray rows = root.getJSONArray("rows");
                                // With no rows, the failure view is shown.
                                if (rows != null && rows.size() > 0) {
                                    // A top-level response carries one category per row, inside
                                    // its "entity" object, so three rows give three entries.
                                    if (isTopLevel) {
                                        List<DTC0001> list = new ArrayList<>();
                                        for (int i = 0; i < rows.size(); i++) {
                                            JSONObject row = rows.getJSONObject(i);
                                            JSONObject entity = row.getJSONObject("entity");
                                            list.add(JSON.parseObject(entity.toJSONString(), DTC0001.class));
                                        }
                                        showClassifyList(list);
                                    } else {
                                        // Below the top level only the first row is read, and its
                                        // "list" array holds every category.
                                        JSONObject row = rows.getJSONObject(0);
                                        JSONArray categories = row.getJSONArray("list");
                                        if (categories != null)
                                            showClassifyList(JSON.parseArray(categories.toJSONString(), DTC0001.class));
                                        else if (mSwitcherView != null)
                                            mSwitcherView.setDisplayedChild(2);
                                    }
                                } else if (mSwitcherView != null)
                                    mSwitcherView.setDisplayedChild(2);
                            } else if (mSwitcherView != null)
                                mSwitcherView.setDisplayedChild(2);
                        } catch (Exception e) {
                            // Any parse or cast error also ends on the failure view.
                            if (mSwitcherView != null)
                                mSwitcherView.setDisplayedChild(2);
                        }
                    }
                });
    }

    public final void showClassifyList(List<DTC0001> list) {
        // Skips a null list, and also a response that lands after the activity has started
        // finishing, so a closing screen is not touched.
        if (list != null && !isFinishing()) {
            // The screen's own code and title become the first chip, so 5 fetched categories
            // produce a chip list of 6 entries.
            DTC0001 item = new DTC0001(this.code, this.title, true);
            classifyList = new ArrayList<>();
            classifyList.add(item);
            classifyList.addAll(list);
            // Only the fetched entries are searched. If none carries selectCode, selectedItem
            // keeps whatever value it had before.
            if (!AppUtils.isBlank(selectCode)) {
                for (DTC0001 d : list) {
                    if (selectCode.equals(d.getCode())) {
                        selectedItem = d;
                        break;
                    }
                }
            } else selectedItem = item;
            selectedList = new ArrayList<>();
            selectedList.add(selectedItem);
            adapter = new CategoryChipAdapter(this, classifyList);
            adapter.selectedItems = selectedList;
            // The chip adapter reports a list of picked items, and only the first one becomes the
            // new selection.
            adapter.listener = items -> onCategorySelected((DTC0001) items.get(0));
            mClassifyView.setAdapter(adapter);

            mConditionLayout.setVisibility(View.VISIBLE);
            if (mSwitcherView != null)
                mSwitcherView.setDisplayedChild(1);
            showResultFragment();
        }
    }

    /**
     * Each call builds a new results fragment and gives it the category list, the selection and
     * the sort by plain field assignment, then replaces the holder's content with it.
     */
    public final void showResultFragment() {
        DictionaryTopClassifyFragment fragment = new DictionaryTopClassifyFragment();
        fragment.categoryList = classifyList;
        fragment.selectedCategory = selectedItem;
        fragment.sortOrder = sortOrder;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.dictionary_top_classify_holder, fragment);
        // commitAllowingStateLoss lets this run from the network callback after the activity's
        // state has been saved, where commit would throw.
        ft.commitAllowingStateLoss();
    }
}

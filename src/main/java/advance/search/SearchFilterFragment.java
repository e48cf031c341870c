/*
 * Hosts six search-filter sections (subject, level, org, hospital, author, mentor). Each section
 * has a layout, a clickable header, a ViewAnimator switcher, a grid and an adapter, and the user's
 * picks collect in selectedFilters for the host. onViewCreated reads FilterMode and ParamsBean
 * from the arguments, finds the views, shows the sections for that mode and wires each header and
 * grid to a listener object. Those listeners read and write this fragment's public fields
 * directly. Lists are fetched when a header is tapped; loadSubjects posts the subject request and
 * fills its grid. Done hands selectedFilters to the ParamsListener host, and Reset collapses every
 * section and empties the map.
 */
package advance.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

import app.dialog2.ActionClickListener;
import app.dialog2.ClickHandler;
import app.dialog2.DispatchClickListener;
import app.search.adapter.MulFilterGridAdapter;
import app.search.adapter.MulFilterListAdapter;
import app.search.adapter.MultiFilterAdapter;
import app.search.adapter.MultiFilterAdapterAlt;
import app.search.adapter.SinFilterAdapter;
import app.search.adapter.SingleFilterAdapter;
import app.util.AppUtils;
import util.StringUtil;
import http.HttpCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FilterBean;
import com.drarorel.reader.bean.TEM.ParamsBean;
import image.ImageLoader;
import app.listener2.ParamsListener;
import log.Logger2;
import okhttp3.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment showing the search filters.
 */

public class SearchFilterFragment extends Fragment {

    /**
     * Read from the "FilterMode" argument. Values 1, 2 and 3 choose the visible sections, and any
     * other value keeps the visibility set in the layout file.
     */
    public int filterMode;
    public ResetDoneListener buttonListener;
    /**
     * Request context that is serialized to JSON and sent as "SearchInfo" with each filter
     * request.
     */
    public ParamsBean params;
    /**
     * Cached filter lists that stay null until their request fills them. Reset does not clear
     * them.
     */
    public ArrayList<FilterBean> subjectItems;
    public ArrayList<FilterBean> levelItems;
    public ArrayList<FilterBean> orgItems;
    public ArrayList<FilterBean> hospitalItems;
    public ArrayList<FilterBean> authorItems;
    public ArrayList<FilterBean> mentorItems;
    // filter adapters
    public MultiFilterAdapterAlt subjectAdapter;
    /**
     * Each adapter exposes filterType and filters. The listeners set 3 with the full list when
     * expanding, 1 with a single picked item, and 2 with null when collapsing or resetting.
     */
    public MulFilterGridAdapter levelAdapter;
    public MultiFilterAdapter orgAdapter;
    public MulFilterListAdapter hospitalAdapter;
    public SinFilterAdapter authorAdapter;
    public SingleFilterAdapter mentorAdapter;
    // selected filters
    public HashMap<String, String> selectedFilters;
    // layout components
    public LinearLayout subjectFilterLayout;
    public LinearLayout levelFilterLayout;
    public LinearLayout orgFilterLayout;
    public LinearLayout hospitalFilterLayout;
    public LinearLayout authorFilterLayout;
    public LinearLayout mentorFilterLayout;
    /**
     * Holders are the section headers. Their click listeners load or toggle the section.
     */
    public RelativeLayout subjectHolder;
    public RelativeLayout levelHolder;
    public RelativeLayout orgHolder;
    public RelativeLayout hospitalHolder;
    public RelativeLayout authorHolder;
    public RelativeLayout mentorHolder;
    /**
     * In each switcher, child 0 is shown when collapsed, reset or on a failed load, and child 2
     * once a list is displayed.
     */
    public ViewAnimator subjectSwitcher;
    public ViewAnimator levelSwitcher;
    public ViewAnimator orgSwitcher;
    public ViewAnimator hospitalSwitcher;
    public ViewAnimator authorSwitcher;
    public ViewAnimator mentorSwitcher;
    public MuxGridView subjectGrid;
    public MuxGridView levelGrid;
    public MuxGridView orgGrid;
    public MuxGridView hospitalGrid;
    public MuxGridView authorGrid;
    public MuxGridView mentorGrid;
    public TextView resetButton;       // button to reset all filters
    public TextView doneButton;        // button to proceed search
    // listener to return param to parent
    public ParamsListener callback;

    /**
     * Goes through getView(), so it only works after onCreateView has returned a view. Called
     * earlier, it throws NullPointerException.
     */
    public final View findViewById(int ViewId) {
        return getView().findViewById(ViewId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes implementing ParamsListener a requirement on the host; any other host
        // fails here with ClassCastException.
        this.callback = (ParamsListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_general_search_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new map is made each time the view is created, so picks do not survive view
        // re-creation.
        selectedFilters = new HashMap<>();

        // receive params to fetch data
        filterMode = getArguments().getInt("FilterMode");
        // Both arguments must be supplied. With no arguments bundle at all, getArguments() returns
        // null and this line throws.
        params = (ParamsBean) getArguments().getSerializable("ParamsBean");

        // loading components
        subjectFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_sub_filter);
        levelFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_lev_filter);
        orgFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_org_filter);
        hospitalFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_hos_filter);
        authorFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_aut_filter);
        mentorFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_men_filter);
        subjectHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_sub_holder);
        levelHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_lev_holder);
        orgHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_org_holder);
        hospitalHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_hos_holder);
        authorHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_aut_holder);
        mentorHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_men_holder);
        subjectSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_sub_switcher);
        levelSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_lev_switcher);
        orgSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_org_switcher);
        hospitalSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_hos_switcher);
        authorSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_aut_switcher);
        mentorSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_men_switcher);
        subjectGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_sub_gridview);
        levelGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_lev_gridview);
        orgGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_org_gridview);
        hospitalGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_hos_gridview);
        authorGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_aut_gridview);
        mentorGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_men_gridview);
        resetButton = (TextView) findViewById(R.id.fragment_general_search_filter_reset);
        doneButton = (TextView) findViewById(R.id.fragment_general_search_filter_dones);

        // handle different filter mode
        switch (filterMode) {
            // Mode 3 example: subject, level, hospital and author are shown, while org and mentor
            // are GONE and take no space.
            case 3: {
                subjectFilterLayout.setVisibility(View.VISIBLE);
                levelFilterLayout.setVisibility(View.VISIBLE);
                orgFilterLayout.setVisibility(View.GONE);
                hospitalFilterLayout.setVisibility(View.VISIBLE);
                authorFilterLayout.setVisibility(View.VISIBLE);
                mentorFilterLayout.setVisibility(View.GONE);
                break;
            }
            // Mode 2 swaps the author and hospital sections for mentor.
            case 2: {
                subjectFilterLayout.setVisibility(View.VISIBLE);
                levelFilterLayout.setVisibility(View.VISIBLE);
                orgFilterLayout.setVisibility(View.GONE);
                hospitalFilterLayout.setVisibility(View.GONE);
                authorFilterLayout.setVisibility(View.GONE);
                mentorFilterLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Mode 1 shows org and author next to subject and level.
            case 1: {
                subjectFilterLayout.setVisibility(View.VISIBLE);
                levelFilterLayout.setVisibility(View.VISIBLE);
                orgFilterLayout.setVisibility(View.VISIBLE);
                hospitalFilterLayout.setVisibility(View.GONE);
                authorFilterLayout.setVisibility(View.VISIBLE);
                mentorFilterLayout.setVisibility(View.GONE);
                break;
            }
        }

        // One listener instance serves both buttons and tells them apart by view id.
        buttonListener = new ResetDoneListener();

        // initialize adapters
        subjectAdapter = new MultiFilterAdapterAlt(getActivity());
        // The adapters start empty. The subject adapter is only attached to its grid in
        // loadSubjects, after data arrives.
        levelAdapter = new MulFilterGridAdapter(getActivity());
        orgAdapter = new MultiFilterAdapter(getActivity());
        hospitalAdapter = new MulFilterListAdapter(getActivity());
        authorAdapter = new SinFilterAdapter(getActivity());
        mentorAdapter = new SingleFilterAdapter(getActivity());

        resetButton.setOnClickListener(buttonListener);
        doneButton.setOnClickListener(buttonListener);
        // Header listeners toggle each section or start its load. The subject and level headers
        // use the classes shown in this package.
        subjectHolder.setOnClickListener(new SubjectHolderClick(this));
        levelHolder.setOnClickListener(new LevelHolderClick(this));
        orgHolder.setOnClickListener(new app.ui.list.ClickHandler(this, 14));
        hospitalHolder.setOnClickListener(new DispatchClickListener(this, 23));
        authorHolder.setOnClickListener(new ClickHandler(this, 14));
        mentorHolder.setOnClickListener(new ActionClickListener(this, 18));
        // One item-click class serves two grids: mode 0 is subject and mode 1 is author. Both
        // index the fragment's cached lists by tapped position.
        subjectGrid.setOnItemClickListener(new SourceAuthorItemClick(this, 0));
        levelGrid.setOnItemClickListener(new DocCodeTutorItemClick(this, 0));
        orgGrid.setOnItemClickListener(new FilterItemClickListener(this, 2));
        hospitalGrid.setOnItemClickListener(new SponsorItemClickListener(this, 1));
        authorGrid.setOnItemClickListener(new SourceAuthorItemClick(this, 1));
        mentorGrid.setOnItemClickListener(new DocCodeTutorItemClick(this, 1));
    }

    /**
     * Posts the subject filter request. The callback then fills subjectItems and shows the grid,
     * or falls back to switcher child 0 on any failure.
     */
    public final void loadSubjects() {
        // The local map shadows the field of the same name, so this.params is used for the
        // ParamsBean.
        Map params = ImageLoader.createParams(subjectSwitcher, 1);
        Logger2.log(JSON.toJSONString(this.params));
        params.put("id", "subject");
        params.put("SearchInfo", JSON.toJSONString(this.params));
        AppUtils.postApiWithParams("V5", "https://search.example/m002/api/search/filter", params, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // On a network failure the section collapses and the host gets a retry message
                // through onSearchText.
                Logger2.log(ImageLoader.appendMessage(e, StringUtil.newBuilder("subject onFailure:")));
                subjectSwitcher.setDisplayedChild(0);
                callback.onSearchText("学科加载失败，请重试！");
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                String response = (String) object;
                try {
                    Logger2.log("subject onSuccess:" + response);
                    JSONObject jsRoot = JSON.parseObject(response);
                    // Only errorcode 1 counts as success. Any other code, a missing or empty
                    // "rows", or an exception while parsing shows child 0 instead.
                    int code = jsRoot.getIntValue("errorcode");
                    if (code == 1) {
                        JSONArray jsSubs = jsRoot.getJSONArray("rows");
                        if (jsSubs != null && jsSubs.size() > 0) {
                            // A new list replaces any earlier cache rather than appending to it.
                            subjectItems = new ArrayList<>();

                            for (int ii = 0; ii < jsSubs.size(); ii++) {
                                JSONObject jsSub = jsSubs.getJSONObject(ii);
                                // A missing Code or Name becomes "" and a missing Count becomes 0.
                                // For example, {"Code":"A01","Count":"12"} yields
                                // FilterBean("A01", "", 12).
                                String subCode = jsSub.getString("Code") == null ? "" : jsSub.getString("Code");
                                String subName = jsSub.getString("Name") == null ? "" : jsSub.getString("Name");
                                int subTotal = jsSub.getString("Count") == null ? 0 : jsSub.getIntValue("Count");

                                FilterBean item = new FilterBean(subCode, subName, subTotal);
                                subjectItems.add(item);
                            }
                            // The adapter gets filterType 3 and the full list before being
                            // attached, so the grid's first draw already shows every subject.
                            MultiFilterAdapterAlt adapter = subjectAdapter;
                            adapter.filterType = 3;
                            adapter.filters = subjectItems;
                            adapter.notifyDataSetChanged();
                            subjectGrid.setAdapter(subjectAdapter);
                            subjectGrid.setVisibility(View.VISIBLE);
                            // Child 2 marks the loaded state that SubjectHolderClick and the
                            // item-click handler check later.
                            subjectSwitcher.setDisplayedChild(2);

                            Logger2.log(subjectItems.toString());
                        } else {
                            subjectSwitcher.setDisplayedChild(0);
                        }
                    } else {
                        subjectSwitcher.setDisplayedChild(0);
                        // if request error
                    }
                } catch (Exception e) {
                    // This catches exceptions from parsing and filling the list. The cast on the
                    // response happens before the try, so it is not covered.
                    subjectSwitcher.setDisplayedChild(0);
                    e.printStackTrace();
                }
            }
        });
    }

    // events controller in onclick callback
    public class ResetDoneListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Dispatch is by view id. A click from any other view does nothing.
            int viewId = view.getId();
            if (viewId == R.id.fragment_general_search_filter_dones) {
                Logger2.log(selectedFilters.toString());
                // The host receives this fragment's own map instance, so a later Reset's clear()
                // also empties any reference the host kept.
                callback.onParamsReady(selectedFilters);
            } else if (viewId == R.id.fragment_general_search_filter_reset) {
                // Every section is collapsed the same way whether or not it was loaded. Its
                // adapter goes to filterType 2 with null filters, its switcher returns to child 0
                // and is made VISIBLE again (item picks set it INVISIBLE), and its grid goes GONE.
                if (subjectItems != null) {
                    MultiFilterAdapterAlt adapter = subjectAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    subjectSwitcher.setDisplayedChild(0);
                    subjectSwitcher.setVisibility(View.VISIBLE);
                    subjectGrid.setVisibility(View.GONE);
                } else {
                    MultiFilterAdapterAlt adapter = subjectAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    subjectSwitcher.setDisplayedChild(0);
                    subjectSwitcher.setVisibility(View.VISIBLE);
                    subjectGrid.setVisibility(View.GONE);
                }
                if (levelItems != null) {
                    MulFilterGridAdapter adapter = levelAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    levelSwitcher.setDisplayedChild(0);
                    levelSwitcher.setVisibility(View.VISIBLE);
                    levelGrid.setVisibility(View.GONE);
                } else {
                    MulFilterGridAdapter adapter = levelAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    levelSwitcher.setDisplayedChild(0);
                    levelSwitcher.setVisibility(View.VISIBLE);
                    levelGrid.setVisibility(View.GONE);
                }
                if (orgItems != null) {
                    MultiFilterAdapter adapter = orgAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    orgSwitcher.setDisplayedChild(0);
                    orgSwitcher.setVisibility(View.VISIBLE);
                    orgGrid.setVisibility(View.GONE);
                } else {
                    MultiFilterAdapter adapter = orgAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    orgSwitcher.setDisplayedChild(0);
                    orgSwitcher.setVisibility(View.VISIBLE);
                    orgGrid.setVisibility(View.GONE);
                }
                if (hospitalItems != null) {
                    MulFilterListAdapter adapter = hospitalAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    hospitalSwitcher.setDisplayedChild(0);
                    hospitalSwitcher.setVisibility(View.VISIBLE);
                    hospitalGrid.setVisibility(View.GONE);
                } else {
                    MulFilterListAdapter adapter = hospitalAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    hospitalSwitcher.setDisplayedChild(0);
                    hospitalSwitcher.setVisibility(View.VISIBLE);
                    hospitalGrid.setVisibility(View.GONE);
                }
                if (authorItems != null) {
                    SinFilterAdapter adapter = authorAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    authorSwitcher.setDisplayedChild(0);
                    authorSwitcher.setVisibility(View.VISIBLE);
                    authorGrid.setVisibility(View.GONE);
                } else {
                    SinFilterAdapter adapter = authorAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    authorSwitcher.setDisplayedChild(0);
                    authorSwitcher.setVisibility(View.VISIBLE);
                    authorGrid.setVisibility(View.GONE);
                }
                if (mentorItems != null) {
                    SingleFilterAdapter adapter = mentorAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    mentorSwitcher.setDisplayedChild(0);
                    mentorSwitcher.setVisibility(View.VISIBLE);
                    mentorGrid.setVisibility(View.GONE);
                } else {
                    SingleFilterAdapter adapter = mentorAdapter;
                    adapter.filterType = 2;
                    adapter.filters = null;
                    adapter.notifyDataSetChanged();
                    mentorSwitcher.setDisplayedChild(0);
                    mentorSwitcher.setVisibility(View.VISIBLE);
                    mentorGrid.setVisibility(View.GONE);
                }
                // The map is cleared after the views are reset, so pressing Done right after Reset
                // sends an empty map.
                selectedFilters.clear();
            }
        }
    }
}

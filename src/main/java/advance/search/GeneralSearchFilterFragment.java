/*
 * Shows a panel of search filters and turns the user's choices into a parameter map for the host
 * activity. onViewCreated reads the mode and query passed to newInstance, works out the year
 * labels from the current year, binds all views, shows the filter sections that fit the mode and
 * attaches listeners. The host activity must implement ParamsListener, because onAttach casts it.
 * Done checks the year fields, writes them into selectedParams and hands the map to onParamsReady;
 * bad input goes to onSearchText instead. loadSubjects posts paramsBean to the server and fills
 * the subject grid. The range-click listener and the text watcher keep the preset-range highlight
 * in step with the two year fields.
 */
package advance.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.base.views.MuxGridView;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.FilterBean;
import com.drarorel.reader.bean.TEM.ParamsBean;

import app.dialog2.ClickHandler;
import app.dialog2.DispatchClickListener;
import app.folder.MultiItemClickListener;
import app.search.adapter.MulFilterGridAdapter;
import app.search.adapter.MulFilterListAdapter;
import app.search.adapter.MultiFilterAdapter;
import app.search.adapter.MultiFilterAdapterAlt;
import app.search.adapter.SinFilterAdapter;
import app.search.adapter.SingleFilterAdapter;
import app.doctype.DocumentType;
import app.listener2.ParamsListener;
import app.util.AppUtils;
import app.ui.list.CommonUtils;
import util.StringUtil;
import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

public class GeneralSearchFilterFragment extends Fragment {

	public TextView resetButton, doneButton;
	public EditText startYearInput, finishYearInput;

	/**
	 * The three preset range rows. Their ids name fixed years, but their labels and the ranges
	 * they fill are worked out from currentYear at run time.
	 */
	public LinearLayout yearRange2013Layout, yearRange2005Layout, yearRange1915Layout;

	/**
	 * Each filter section has a row that the mode shows or hides, a holder that takes clicks, a
	 * switcher and a grid; the switcher shows child 2 after a successful load and child 0 on
	 * empty, failed or reset state.
	 */
	public LinearLayout subFilterLayout, levelFilterLayout, organFilterLayout, hospitalFilterLayout, authorFilterLayout, categoryFilterLayout;
	public RelativeLayout subFilterHolder, levelFilterHolder, organFilterHolder, hospitalFilterHolder, authorFilterHolder, categoryFilterHolder;
	public ViewAnimator subSwitcher, levelSwitcher, organSwitcher, hospitalSwitcher, authorSwitcher, categorySwitcher;
	public MuxGridView subGrid, levelGrid, organGrid, hospitalGrid, authorGrid, categoryGrid;

	public MultiFilterAdapterAlt subjectAdapter;
	public MulFilterGridAdapter levelAdapter;
	public MultiFilterAdapter organAdapter;
	public MulFilterListAdapter hospitalAdapter;
	public SinFilterAdapter authorAdapter;
	public SingleFilterAdapter categoryAdapter;

	/**
	 * These lists stay null until filled from a server response; in this class only loadSubjects
	 * assigns one of them.
	 */
	public ArrayList<FilterBean> subjectFilters, levelFilters, organFilters, hospitalFilters, authorFilters, categoryFilters;
	/**
	 * Filter key to value map handed to callback; done writes the key "发表时间" as "start-finish" and
	 * reset empties the map.
	 */
	public HashMap<String, String> selectedParams;

	/* The current year and the start years of the preset ranges. */
	public int currentYear;
	/**
	 * Text of currentYear, currentYear - 4 and currentYear - 9, so both presets include both ends;
	 * for 2024 they are "2024", "2020" and "2015".
	 */
	public String currentYearText, fiveYearsAgoText, tenYearsAgoText;

	/**
	 * Set in onAttach to the host activity; every result and every message to the user goes
	 * through it.
	 */
	public ParamsListener callback;
	/**
	 * Read from the arguments in onViewCreated; it picks which filter sections are visible.
	 */
	public int filterMode;
	public ParamsBean paramsBean;
	public ResetDoneClickListener resetDoneListener;
	public YearRangeClickListener yearClickListener;

	/**
	 * Stores the query and the document mode in the arguments, so they survive recreation of the
	 * fragment; onViewCreated reads them back under the same keys "ParamsBean" and "FilterMode".
	 */
	public static Fragment newInstance(ParamsBean bean, DocumentType dt) {
		Fragment fragment = new GeneralSearchFilterFragment();
		Bundle args = new Bundle();
		args.putSerializable("ParamsBean", bean);
		args.putInt("FilterMode", dt.getMode());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement ParamsListener, so any host
		// of this fragment must implement it.
		callback = (ParamsListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_advance_search_filter, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new map on each view creation, so selections do not outlive the fragment's view.
		selectedParams = new HashMap<>();
		filterMode = getArguments().getInt("FilterMode");
		paramsBean = (ParamsBean) getArguments().getSerializable("ParamsBean");
		// The year is clamped to at least 2017; a device clock that reads 2010 gives currentYear
		// 2017 and the labels "2013-2017" and "2008-2017".
		currentYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), 2017);
		currentYearText = String.valueOf(currentYear);
		fiveYearsAgoText = String.valueOf(currentYear - 4);
		tenYearsAgoText = String.valueOf(currentYear - 9);

		// findViewById goes through getView, which is only set once onCreateView has returned, so
		// views are bound here and not in onCreate.
		subFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_sub_filter);
		levelFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_lev_filter);
		organFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_org_filter);
		hospitalFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_hos_filter);
		authorFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_aut_filter);
		categoryFilterLayout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_men_filter);
		subFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_sub_holder);
		levelFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_lev_holder);
		organFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_org_holder);
		hospitalFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_hos_holder);
		authorFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_aut_holder);
		categoryFilterHolder = (RelativeLayout) findViewById(R.id.fragment_general_search_filter_men_holder);
		subSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_sub_switcher);
		levelSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_lev_switcher);
		organSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_org_switcher);
		hospitalSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_hos_switcher);
		authorSwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_aut_switcher);
		categorySwitcher = (ViewAnimator) findViewById(R.id.fragment_general_search_filter_men_switcher);
		subGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_sub_gridview);
		levelGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_lev_gridview);
		organGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_org_gridview);
		hospitalGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_hos_gridview);
		authorGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_aut_gridview);
		categoryGrid = (MuxGridView) findViewById(R.id.fragment_general_search_filter_men_gridview);

		yearRange2013Layout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_2013_2016);
		yearRange2005Layout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_2005_2016);
		yearRange1915Layout = (LinearLayout) findViewById(R.id.fragment_general_search_filter_1915_2004);
		startYearInput = (EditText) findViewById(R.id.fragment_general_search_filter_start_year);
		finishYearInput = (EditText) findViewById(R.id.fragment_general_search_filter_finsh_year);
		resetButton = (TextView) findViewById(R.id.fragment_general_search_filter_reset);
		doneButton = (TextView) findViewById(R.id.fragment_general_search_filter_dones);
		TextView year5Years = (TextView) findViewById(R.id.fragment_general_search_filter_five_year);
		TextView year10Years = (TextView) findViewById(R.id.fragment_general_search_filter_ten_years);
		TextView year105Years = (TextView) findViewById(R.id.fragment_general_search_filter_all_years);
		// With currentYear 2024 the three labels read "2020-2024", "2015-2024" and "1915-2024".
		year5Years.setText(String.format(Locale.CANADA, "%s-%s", fiveYearsAgoText, currentYearText));
		year10Years.setText(String.format(Locale.CANADA, "%s-%s", tenYearsAgoText, currentYearText));
		year105Years.setText(String.format(Locale.CANADA, "%s-%s", 1915, currentYearText));
		// The finish field starts filled. If the user leaves start empty, done takes the "only
		// finish year" path and sends "1914-<finish>".
		finishYearInput.setText(currentYearText);

		// Mode 3 shows subject, level, hospital and author; mode 1 shows subject, level, organ and
		// author; mode 2 shows subject, level and category. Any other mode leaves the visibility
		// set in the layout.
		switch (filterMode) {
			case 3:
				subFilterLayout.setVisibility(View.VISIBLE);
				levelFilterLayout.setVisibility(View.VISIBLE);
				organFilterLayout.setVisibility(View.GONE);
				hospitalFilterLayout.setVisibility(View.VISIBLE);
				authorFilterLayout.setVisibility(View.VISIBLE);
				categoryFilterLayout.setVisibility(View.GONE);
				break;
			case 1:
				subFilterLayout.setVisibility(View.VISIBLE);
				levelFilterLayout.setVisibility(View.VISIBLE);
				organFilterLayout.setVisibility(View.VISIBLE);
				hospitalFilterLayout.setVisibility(View.GONE);
				authorFilterLayout.setVisibility(View.VISIBLE);
				categoryFilterLayout.setVisibility(View.GONE);
				break;
			case 2:
				subFilterLayout.setVisibility(View.VISIBLE);
				levelFilterLayout.setVisibility(View.VISIBLE);
				organFilterLayout.setVisibility(View.GONE);
				hospitalFilterLayout.setVisibility(View.GONE);
				authorFilterLayout.setVisibility(View.GONE);
				categoryFilterLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}

		// One click listener is shared by the three range rows and another by the reset and done
		// buttons; each one branches on the view id. Each year field gets its own watcher, and
		// both watchers read both fields.
		yearClickListener = new YearRangeClickListener();
		resetDoneListener = new ResetDoneClickListener();
		subjectAdapter = new MultiFilterAdapterAlt(getActivity());
		levelAdapter = new MulFilterGridAdapter(getActivity());
		organAdapter = new MultiFilterAdapter(getActivity());
		hospitalAdapter = new MulFilterListAdapter(getActivity());
		authorAdapter = new SinFilterAdapter(getActivity());
		categoryAdapter = new SingleFilterAdapter(getActivity());

		yearRange2013Layout.setOnClickListener(yearClickListener);
		yearRange2005Layout.setOnClickListener(yearClickListener);
		yearRange1915Layout.setOnClickListener(yearClickListener);
		startYearInput.addTextChangedListener(new YearRangeTextWatcher());
		finishYearInput.addTextChangedListener(new YearRangeTextWatcher());
		resetButton.setOnClickListener(resetDoneListener);
		doneButton.setOnClickListener(resetDoneListener);

		subFilterHolder.setOnClickListener(new UnitFilterClickListener(this, 0));
		levelFilterHolder.setOnClickListener(new LevelFilterClickListener(this, 0));
		organFilterHolder.setOnClickListener(new UnitFilterClickListener(this, 1));
		hospitalFilterHolder.setOnClickListener(new DispatchClickListener(this, 22));
		authorFilterHolder.setOnClickListener(new ClickHandler(this, 13));
		categoryFilterHolder.setOnClickListener(new LevelFilterClickListener(this, 1));

		subGrid.setOnItemClickListener(new MultiItemClickListener(this, 2));
		levelGrid.setOnItemClickListener(new AuthorItemClickListener(this, 1));
		organGrid.setOnItemClickListener(new FilterItemClickListener(this, 1));
		hospitalGrid.setOnItemClickListener(new SponsorItemClickListener(this, 0));
		authorGrid.setOnItemClickListener(new AuthorItemClickListener(this, 0));
		categoryGrid.setOnItemClickListener(new FilterItemClickListener(this, 0));
	}

	/**
	 * Must run after onViewCreated, since it uses subSwitcher, paramsBean and subjectAdapter. It
	 * builds the request from ImageLoader.createParams, adds id "subject" and the query as JSON,
	 * and posts it. The result only changes the subject section: a grid on success, switcher child
	 * 0 otherwise.
	 */
	public final void loadSubjects() {
		Map<String, String> params = ImageLoader.createParams(subSwitcher, 1);
		Logger2.debug(JSON.toJSONString(paramsBean));
		params.put("id", "subject");
		/* 查询主体条件 */
		params.put("SearchInfo", JSON.toJSONString(paramsBean));
		AppUtils.postApiWithParams("V5", "https://api.example/m002/api/search/filter", params, new HttpCallback() {
			@Override
			public void onSuccess(int statusCode, Headers headers, Object result) {
				String body = (String) result;
				try {
					Logger2.debug("subject onSuccess:" + body);
					JSONObject jsonObj = JSON.parseObject(body);
					// count is declared next to errorCode and reused for each row.
					int count, errorCode = jsonObj.getIntValue("errorcode");
					// Only errorcode 1 counts as success; a missing key reads as 0 through
					// getIntValue and leads to the status view.
					if (errorCode == 1) {
						JSONArray jsonArray = jsonObj.getJSONArray("rows");
						if (jsonArray != null && jsonArray.size() > 0) {
							subjectFilters = new ArrayList<>();
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject filterJson = jsonArray.getJSONObject(i);
								// A null Code or Name becomes "" and a missing Count becomes 0;
								// the row {"Code":"A","Name":"X"} gives FilterBean("A", "X", 0).
								String code = filterJson.getString("Code") == null ? "" : filterJson.getString("Code");
								String name = filterJson.getString("Name") == null ? "" : filterJson.getString("Name");
								count = filterJson.getString("Count") == null ? 0 : filterJson.getIntValue("Count");
								subjectFilters.add(new FilterBean(code, name, count));
							}
							// The load sets filterType 3 and reset sets 2; the adapter reads this
							// value, and the filters are assigned before notifyDataSetChanged and
							// setAdapter.
							subjectAdapter.filterType = 3;
							subjectAdapter.filters = subjectFilters;
							subjectAdapter.notifyDataSetChanged();
							subGrid.setAdapter(subjectAdapter);
							subGrid.setVisibility(View.VISIBLE);
							subSwitcher.setDisplayedChild(2);
							Logger2.debug(subjectFilters.toString());
						} else
							subSwitcher.setDisplayedChild(0);
					} else subSwitcher.setDisplayedChild(0);

				} catch (Exception e) {
					// Any exception while parsing, such as a body that is not JSON, falls back to
					// switcher child 0 like an empty result.
					e.printStackTrace();
					subSwitcher.setDisplayedChild(0);
				}
			}

			@Override
			public void onFailure(Exception error) {
				// On a network failure the error is logged, the status view is shown and the user
				// is asked through the callback to retry.
				Logger2.debug(ImageLoader.appendMessage(error, StringUtil.newBuilder("subject onFailure:")));
				subSwitcher.setDisplayedChild(0);
				callback.onSearchText("学科加载失败，请重试！");
			}
		});
	}

	/**
	 * Shortcut method for find view by its id.
	 *
	 * @param id id of view.
	 * @return view.
	 */
	public final View findViewById(int id) {
		// getView() is null before onCreateView and after onDestroyView, so calling this at those
		// times throws NullPointerException.
		return getView().findViewById(id);
	}

	/**
	 * To dispatch the reset or done click event among the views.
	 */
	public class ResetDoneClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Done checks and commits the year range. Reset clears every section, restores the
			// default years and empties selectedParams without calling the callback.
			switch (view.getId()) {
				case R.id.fragment_general_search_filter_dones:
					// Both texts are trimmed, so a field holding only spaces counts as empty in
					// the four cases below.
					String startYearText = CommonUtils.getTrimmedText(startYearInput);
					String finishYearText = CommonUtils.getTrimmedText(finishYearInput);

					Logger2.debug(selectedParams.toString());
					// A year is accepted when isYearString passes and it lies between 1915 and
					// currentYear. Invalid input only shows a message and skips onParamsReady, so
					// the earlier selectedParams stay as they were.
					if (startYearText.length() == 0 && finishYearText.length() != 0) {
						/* Only filling in Finish year. */
						if (AppUtils.isYearString(finishYearText) && Integer.valueOf(finishYearText) <= currentYear
								&& Integer.valueOf(finishYearText) > 1914) {
							// Writes the trimmed value back into the field, and the text watcher
							// then refreshes the highlight.
							finishYearInput.setText(finishYearText);
							// With only a finish year the range starts at 1914; finish 2010 gives
							// "1914-2010".
							selectedParams.put("发表时间", "1914" + "-" + finishYearText);
							callback.onParamsReady(selectedParams);
						} else callback.onSearchText("请输入合法结束年份");
					} else if (startYearText.length() != 0 && finishYearText.length() == 0) {
						/* Only filling in Start year. */
						if (AppUtils.isYearString(startYearText) && Integer.valueOf(startYearText) <= currentYear
								&& Integer.valueOf(startYearText) > 1914) {
							// With only a start year the finish becomes the current year and is
							// shown in its field; start 2000 in 2024 gives "2000-2024".
							finishYearText = currentYearText;
							finishYearInput.setText(finishYearText);
							selectedParams.put("发表时间", startYearText + "-" + finishYearText);
							callback.onParamsReady(selectedParams);
						} else callback.onSearchText("请输入合法起始年份");
					} else if (startYearText.length() != 0 && finishYearText.length() != 0) {
						/* Filling in both Year1 and Year2. */
						if (AppUtils.isYearString(startYearText) && Integer.valueOf(startYearText) <= currentYear
								&& Integer.valueOf(startYearText) > 1914) {
							if (AppUtils.isYearString(finishYearText) && Integer.valueOf(finishYearText) <= currentYear
									&& Integer.valueOf(finishYearText) > 1914) {
								// If the years are reversed, the fields are swapped and the value
								// is stored in order; start 2020 and finish 2010 give "2010-2020".
								if (Integer.valueOf(startYearText) <= Integer.valueOf(finishYearText)) {
									/* for year selection commit. */
									selectedParams.put("发表时间", startYearText + "-" + finishYearText);
								} else {
									/* The start year larger than finish year. */
									startYearInput.setText(finishYearText);
									finishYearInput.setText(startYearText);
									selectedParams.put("发表时间", finishYearText + "-" + startYearText);
								}
								callback.onParamsReady(selectedParams);
							} else callback.onSearchText("请输入合法结束年份");
						} else callback.onSearchText("请输入合法起始年份");
					} else if (startYearText.length() == 0 && finishYearText.length() == 0) {
						// With both fields empty the year key is removed, so no year limit is
						// sent.
						selectedParams.remove("发表时间");
						callback.onParamsReady(selectedParams);
					}

					break;
				// Every section's adapter gets filterType 2 and null filters, its switcher goes
				// back to child 0 and its grid is hidden, whether or not its list was loaded.
				case R.id.fragment_general_search_filter_reset:
					/* Clear every filter section and show its status view instead of the grid. */
					if (subjectFilters != null) {
						subjectAdapter.filterType = 2;
						subjectAdapter.filters = null;
						subjectAdapter.notifyDataSetChanged();
						subSwitcher.setDisplayedChild(0);
						subSwitcher.setVisibility(View.VISIBLE);
						subGrid.setVisibility(View.GONE);
					} else {
						subjectAdapter.filterType = 2;
						subjectAdapter.filters = null;
						subjectAdapter.notifyDataSetChanged();
						subSwitcher.setDisplayedChild(0);
						subSwitcher.setVisibility(View.VISIBLE);
						subGrid.setVisibility(View.GONE);
					}
					if (levelFilters != null) {
						levelAdapter.filterType = 2;
						levelAdapter.filters = null;
						levelAdapter.notifyDataSetChanged();
						levelSwitcher.setDisplayedChild(0);
						levelSwitcher.setVisibility(View.VISIBLE);
						levelGrid.setVisibility(View.GONE);
					} else {
						levelAdapter.filterType = 2;
						levelAdapter.filters = null;
						levelAdapter.notifyDataSetChanged();
						levelSwitcher.setDisplayedChild(0);
						levelSwitcher.setVisibility(View.VISIBLE);
						levelGrid.setVisibility(View.GONE);
					}
					if (organFilters != null) {
						organAdapter.filterType = 2;
						organAdapter.filters = null;
						organAdapter.notifyDataSetChanged();
						organSwitcher.setDisplayedChild(0);
						organSwitcher.setVisibility(View.VISIBLE);
						organGrid.setVisibility(View.GONE);
					} else {
						organAdapter.filterType = 2;
						organAdapter.filters = null;
						organAdapter.notifyDataSetChanged();
						organSwitcher.setDisplayedChild(0);
						organSwitcher.setVisibility(View.VISIBLE);
						organGrid.setVisibility(View.GONE);
					}
					if (hospitalFilters != null) {
						hospitalAdapter.filterType = 2;
						hospitalAdapter.filters = null;
						hospitalAdapter.notifyDataSetChanged();
						hospitalSwitcher.setDisplayedChild(0);
						hospitalSwitcher.setVisibility(View.VISIBLE);
						hospitalGrid.setVisibility(View.GONE);
					} else {
						hospitalAdapter.filterType = 2;
						hospitalAdapter.filters = null;
						hospitalAdapter.notifyDataSetChanged();
						hospitalSwitcher.setDisplayedChild(0);
						hospitalSwitcher.setVisibility(View.VISIBLE);
						hospitalGrid.setVisibility(View.GONE);
					}
					if (authorFilters != null) {
						authorAdapter.filterType = 2;
						authorAdapter.filters = null;
						authorAdapter.notifyDataSetChanged();
						authorSwitcher.setDisplayedChild(0);
						authorSwitcher.setVisibility(View.VISIBLE);
						authorGrid.setVisibility(View.GONE);
					} else {
						authorAdapter.filterType = 2;
						authorAdapter.filters = null;
						authorAdapter.notifyDataSetChanged();
						authorSwitcher.setDisplayedChild(0);
						authorSwitcher.setVisibility(View.VISIBLE);
						authorGrid.setVisibility(View.GONE);
					}
					if (categoryFilters != null) {
						categoryAdapter.filterType = 2;
						categoryAdapter.filters = null;
						categoryAdapter.notifyDataSetChanged();
						categorySwitcher.setDisplayedChild(0);
						categorySwitcher.setVisibility(View.VISIBLE);
						categoryGrid.setVisibility(View.GONE);
					} else {
						categoryAdapter.filterType = 2;
						categoryAdapter.filters = null;
						categoryAdapter.notifyDataSetChanged();
						categorySwitcher.setDisplayedChild(0);
						categorySwitcher.setVisibility(View.VISIBLE);
						categoryGrid.setVisibility(View.GONE);
					}

					// 1915 to the current year is the third preset, so the text watcher highlights
					// that row after reset. Focus is cleared from both fields.
					startYearInput.setText(String.valueOf(1915));
					startYearInput.clearFocus();
					finishYearInput.setText(currentYearText);
					finishYearInput.clearFocus();
					selectedParams.clear();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * To dispatch the yearInput new range click from the range UI.
	 */
	public class YearRangeClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// All three highlights are cleared first, then the tapped row toggles. If the fields
			// already hold its range, both are emptied; otherwise they are filled and the row is
			// highlighted. With 2024, a first tap on the five-year row sets 2020 and 2024, and a
			// second tap empties both fields.
			yearRange2013Layout.setBackgroundResource(R.drawable.xxx);
			yearRange2005Layout.setBackgroundResource(R.drawable.xxx);
			yearRange1915Layout.setBackgroundResource(R.drawable.xxx);

			switch (view.getId()) {
				case R.id.fragment_general_search_filter_2013_2016:
					// The fields are compared without trimming, unlike in the watcher and in done,
					// so a value with spaces is treated as not matching and the range is filled.
					if (fiveYearsAgoText.equals(startYearInput.getText().toString())
							&& currentYearText.equals(finishYearInput.getText().toString())) {
						startYearInput.setText("");
						finishYearInput.setText("");
						yearRange2013Layout.setBackgroundResource(R.drawable.xxx);
					} else {
						// setText runs the watchers at once, and the background set after it
						// leaves the tapped row highlighted.
						startYearInput.setText(fiveYearsAgoText);
						finishYearInput.setText(currentYearText);
						yearRange2013Layout.setBackgroundResource(R.drawable.aaaa);
					}
					break;
				case R.id.fragment_general_search_filter_2005_2016:
					if (tenYearsAgoText.equals(startYearInput.getText().toString())
							&& currentYearText.equals(finishYearInput.getText().toString())) {
						startYearInput.setText("");
						finishYearInput.setText("");
						yearRange2005Layout.setBackgroundResource(R.drawable.xxx);
					} else {
						startYearInput.setText(tenYearsAgoText);
						finishYearInput.setText(currentYearText);
						yearRange2005Layout.setBackgroundResource(R.drawable.aaaa);
					}
					break;
				case R.id.fragment_general_search_filter_1915_2004:
					if ("1915".equals(startYearInput.getText().toString())
							&& currentYearText.equals(finishYearInput.getText().toString())) {
						startYearInput.setText("");
						finishYearInput.setText("");
						yearRange1915Layout.setBackgroundResource(R.drawable.xxx);
					} else {
						startYearInput.setText("1915");
						finishYearInput.setText(currentYearText);
						yearRange1915Layout.setBackgroundResource(R.drawable.aaaa);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Highlights the preset range that matches the typed start and finish years.
	 */
	public class YearRangeTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		/**
		 * Runs on every change to either field and reads both fields. At most one row is
		 * highlighted, and only when the pair matches a preset exactly; any other pair clears all
		 * three. With 2024, start "2015" and finish "2024" highlight the ten-year row.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String startYearText = CommonUtils.getTrimmedText(startYearInput);
			String finishYearText = CommonUtils.getTrimmedText(finishYearInput);

			if (fiveYearsAgoText.equals(startYearText) && currentYearText.equals(finishYearText)) {

				yearRange2013Layout.setBackgroundResource(R.drawable.aaaa);
				yearRange2005Layout.setBackgroundResource(R.drawable.xxx);
				yearRange1915Layout.setBackgroundResource(R.drawable.xxx);

			} else if (tenYearsAgoText.equals(startYearText) && currentYearText.equals(finishYearText)) {

				yearRange2013Layout.setBackgroundResource(R.drawable.xxx);
				yearRange2005Layout.setBackgroundResource(R.drawable.aaaa);
				yearRange1915Layout.setBackgroundResource(R.drawable.xxx);

			} else if ("1915".equals(startYearText) && currentYearText.equals(finishYearText)) {

				yearRange2013Layout.setBackgroundResource(R.drawable.xxx);
				yearRange2005Layout.setBackgroundResource(R.drawable.xxx);
				yearRange1915Layout.setBackgroundResource(R.drawable.aaaa);
			} else {
				yearRange2013Layout.setBackgroundResource(R.drawable.xxx);
				yearRange2005Layout.setBackgroundResource(R.drawable.xxx);
				yearRange1915Layout.setBackgroundResource(R.drawable.xxx);
			}
		}

		/**
		 * Nothing is needed here because the highlight is computed in onTextChanged.
		 */
		@Override
		public void afterTextChanged(Editable s) {

		}
	}

}

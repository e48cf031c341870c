/*
 * Shows a paged list of download log entries for one card, filtered by a search text, with 20 rows
 * per page. onViewCreated reads the "ID" and "VALUE" arguments, sets up the list and its load-more
 * hook, and requests the first page. Scrolling to the end and the reload button both call loadData
 * again. The static showResults and showLoadError take the fragment as a parameter so request
 * callbacks can report back, and page always names the next page to fetch.
 */
package app.cardsearch;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDL.CDL0000;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import common.ImageUtils;
import util.StringUtil;
import app.databinding.MonitorAnimatorBinding;
import app.callback2.UiCallback;
import app.fragment.BaseFragment;
import app.lists.CdlAdapter;
import app.listener.ScrollCallback;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.widget2.LinearDividerItemDecoration;
import image.ImageLoader;

public class CardDownloadSearchFragment extends BaseFragment
		implements View.OnClickListener, ScrollCallback {

	public MonitorAnimatorBinding binding;

	public String cardId;
	public String query;
	public List<CDL0000> items;
	/**
	 * Starts at 1 and is raised only by showResults after a non-empty batch, so failures and empty
	 * replies leave it on the page that needs fetching.
	 */
	public int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_down_search, container, false);
		binding.setClickHandler(this);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without arguments cardId stays null, and loadData then returns without sending any
		// request.
		if (null != getArguments()) {
			cardId = getArguments().getString("ID");
			query = getArguments().getString("VALUE");
		}
		items = new ArrayList<>();
		binding.mMonitorView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.mMonitorView.addItemDecoration(
				new LinearDividerItemDecoration(getContext(), R.drawable.item_divider, false));
		CdlAdapter adapter = new CdlAdapter(items);
		adapter.title = query;
		adapter.footerListener = new UiCallback(this, 11);
		binding.mMonitorView.setCompatAdapter(adapter);
		binding.mMonitorView.setLoadMoreListener(this);
		loadData();
	}

	@Override
	public void onScroll() {
		loadData();
	}

	public final void loadData() {
		// A null or empty card id sends nothing, so the view keeps its initial state.
		if (TextUtils.isEmpty(cardId)) return;
		// Digits-only ids such as "1024" use the article endpoint. An id such as "A-7" uses the
		// account log command. The empty string would also match but was already rejected above.
		if (StringUtil.matches("^[0-9]*$", cardId)) {
			HashMap<String, String> map = new LinkedHashMap<>();
			map.put("q", query);
			map.put("card", cardId);
			map.put("size", String.valueOf(20));
			map.put("page", String.valueOf(page));
			map.put("username", UserPrefs.getLoginName());
			AppUtils.postJsonWithBody("https://api.example/m017/card/article.action", map, new DownLogListCallback(this));
		} else {
			LinkedHashMap<String, String> maps = ImageLoader.mapOf("cmd", "get_log_detail");
			StringBuilder builder = StringUtil.newBuilder("userName=");
			builder.append(UserPrefs.getLoginName());
			builder.append("&logType=download&startDate=");
			// The window ends today. startDate is derived from today with an offset of -9 * 365 =
			// -3285 as the last shiftDate argument.
			builder.append(AppUtils.shiftDate("yyyy-MM-dd", AppUtils.today(), 0, 0, -9 * 365));
			builder.append("&endDate=");
			builder.append(AppUtils.today());
			builder.append("&pageIndex=");
			// Uses the same page size of 20 as the other branch, which the under-20 check in
			// showResults depends on.
			ImageUtils.appendParams(builder, page, "&pageSize=", 20, "&cardID=");
			// The query is URI-encoded because it is nested as a value inside this query-string
			// parameter, while cardId is appended as is.
			maps.put("parameters", builder.append(cardId)
					.append("&objectName=")
					.append(Uri.encode(query))
					.toString());
			AppUtils.postJsonMediaType("V8", "https://api.example/m014/api/account/log", JSON.toJSONString(maps), new DownLogResultCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Reload shows the first animator child and requests the current page again, which has not
		// advanced since the failure.
		if (v.getId() == R.id.click_reload_view) {
			if (binding.mViewAnimator != null) {
				binding.mViewAnimator.setDisplayedChild(0);
			}
			loadData();
		}
	}

	/**
	 * A first-page failure swaps the whole view to child 2. A later-page failure only marks the
	 * list footer as failed, so rows already loaded stay visible.
	 */
	public static void showLoadError(CardDownloadSearchFragment fragment) {
		if (fragment.page == 1) {
			if (fragment.binding.mViewAnimator != null) {
				fragment.binding.mViewAnimator.setDisplayedChild(2);
			}
		} else {
			fragment.binding.mMonitorView.setFailure();
		}
	}

	public static void showResults(CardDownloadSearchFragment fragment, List list) {
		// Results that arrive after the fragment is detached are dropped.
		if (!fragment.isAdded()) return;
		int size = list.size();
		if (size <= 0) { // not exist data
			if (fragment.page == 1) {
				if (fragment.binding.mViewAnimator != null) {
					fragment.binding.mViewAnimator.setDisplayedChild(3);
				}
			} else {
				fragment.binding.mMonitorView.setNoMore();
			}
			return;
		}
		// The first page clears old rows and resets the list state before appending, so a reload
		// does not stack duplicates.
		if (fragment.page == 1) {
			fragment.items.clear();
			fragment.binding.mMonitorView.reset();
			fragment.binding.mMonitorView.setProcess(false);
			if (fragment.binding.mViewAnimator != null) {
				fragment.binding.mViewAnimator.setDisplayedChild(1);
			}
		}
		fragment.page++;
		fragment.binding.mMonitorView.setSuccess(list);
		// A short batch ends paging, for example 13 rows on page 3. A full batch of 20 allows one
		// more request, and an empty reply then reaches setNoMore through the branch above.
		if (list.size() < 20) {
			fragment.binding.mMonitorView.setNoMore();
		}
	}
}

/*
 * Shows a paged list of scholars tied to the SubjectBean passed in the intent, and opens a
 * scholar's detail page on tap. init builds the adapter, the two footer views and the scroll
 * listener, then calls loadAuthors for the first page. Scrolling to the end calls loadAuthors
 * again for the next page. The fields page, totalPages and hasMore are shared by loadAuthors, the
 * scroll listener and the static appendAuthors and showLoadError. Those two static methods take
 * the activity as an argument and update its list, footers and flipper.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ScholarBean;
import com.drarorel.reader.bean.TEM.SubjectBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.JaldaZaAdapter;
import com.drarorel.reader.subs.param.model.Column;
import com.drarorel.reader.subs.param.model.Commander;

import app.ui.base2.ConditionalStatusBarActivity;

import app.jaldaza.JaldaZaInfoCallback;
import app.jaldaza.JaldaZaListCallback;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.databinding.ListPageBinding;
import util.StringUtil;
import common.ImageUtils;
import app.ui.list.CommonUtils;
import log.Logger2;

import java.util.ArrayList;
import java.util.List;

public class JaldaZaActivity extends ConditionalStatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public ListPageBinding binding;

	public JaldaZaAdapter adapter;

	public JaldaZaActivity.ScrollListener scrollListener;

	/**
	 * page is the next page to request. It starts at 1 and only appendAuthors advances it, after a
	 * non-empty batch; totalPages bounds further loads.
	 */
	public int page = 1, totalPages;

	/**
	 * While false, the scroll listener starts no request; loadAuthors clears it at the start of
	 * each request.
	 */
	public boolean hasMore = true;

	public View loadingFooter, noMoreFooter;

	public SubjectBean subject;

	public List<ScholarBean> scholars;

	@Override
	public void beforeSetContent() {
		binding = DataBindingUtil.setContentView(this , R.layout.activity_rss_author);

		binding.setClickHandler(this);
		binding.setItemClickHandler(this);
	}

	/**
	 * Merges one batch of scholars into the list. s must not be null, since size() is called on it
	 * directly. An empty batch on page 1 shows flipper child 2; on a later page it only takes the
	 * loading footer away.
	 */
	public static void appendAuthors(JaldaZaActivity activity , List s) {
		if (s.size() > 0) {
			if (activity.page == 1) {
				// 第一页
				activity.scholars = s;
				// The activity and the adapter now hold the same list object, so addAll on later
				// pages shows in the adapter once notifyDataSetChanged runs.
				activity.adapter.scholars = s;

				// 防止加载更多占位View重复addFooterView失效
				activity.binding.listView.addFooterView(activity.loadingFooter , null , false);
				// A footer is added before setAdapter and removed right after. This makes the
				// ListView wrap the adapter for footers, so footers added on later pages still
				// appear.
				activity.binding.listView.setAdapter(activity.adapter);
				activity.binding.listView.removeFooterView(activity.loadingFooter);

				// After each non-empty batch, page names the next page to fetch; for example,
				// loading page 1 leaves it at 2.
				activity.page ++;
				if (activity.binding.flipper != null) {
					activity.binding.flipper.setDisplayedChild(1);
				}
				// 刷新数据
			} else {
				activity.scholars.addAll(s);
				activity.adapter.notifyDataSetChanged();
				activity.page ++;
			}

			// 加载更多
			if (activity.page > activity.totalPages) {
				// 没有更多
				activity.binding.listView.removeFooterView(activity.loadingFooter);
				// With totalPages 3, loading page 3 leaves page at 4, past the last page, so the
				// loading footer is swapped for the no-more footer.
				activity.binding.listView.addFooterView(activity.noMoreFooter , null , false);
			}
		} else {
			if (activity.page == 1) {
				// 第一页（没有数据）
				if (activity.binding.flipper != null) {
					activity.binding.flipper.setDisplayedChild(2);
				}
			} else if (activity.binding.listView.getFooterViewsCount() != 0) {
				activity.binding.listView.removeFooterView(activity.loadingFooter);
			}
		} // end outer-if
	}

	/**
	 * Error path. On the first page it shows flipper child 2, the same child as an empty result.
	 * On later pages it only removes the loading footer and keeps the rows already shown.
	 */
	public static void showLoadError(JaldaZaActivity activity) {
		if (activity.page == 1) {
			if (activity.binding.flipper != null) {
				activity.binding.flipper.setDisplayedChild(2);
			}
		} else if (activity.binding.listView.getFooterViewsCount() != 0) {
			activity.binding.listView.removeFooterView(activity.loadingFooter);
		}
	}

    @Override
    public void init() {
	    // May be null; loadAuthors then sends nothing.
	    subject = (SubjectBean) this.getIntent().getSerializableExtra("SubjectBean");
	    adapter = new JaldaZaAdapter(this);

		LayoutInflater inflater = LayoutInflater.from(this);
	    scholars = new ArrayList<>();

		scrollListener = new JaldaZaActivity.ScrollListener();

		// Inflated with no parent so each can be attached to and detached from the list as a
		// footer later.
		loadingFooter = inflater.inflate(R.layout.list_footer_view_loading , null);
		noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores , null);

		binding.titleView.setText("相关学者");
		binding.listView.setOnScrollListener(scrollListener);

		loadAuthors();
    }

	@Override
	public void onClick(View view) {
    	int id = view.getId();
		if (id == R.id.rss_author_finish) {
			ActivityFinisher.finishWithSlideOut(this);
		} else if (id == R.id.click_reload_view) {
			if (binding.flipper != null) {
				// Returns to child 0 before retrying. page is unchanged, so the retry asks for the
				// same page that failed.
				binding.flipper.setDisplayedChild(0);
			}
			loadAuthors();
		}
	}

	/**
	 * Sends one page request, choosing the endpoint by whether the subject has a code. Without a
	 * code it posts a search command by name; with one it asks for that subject's author list.
	 * Both ask for 10 rows at the current page and pass the response to a callback built with this
	 * activity.
	 */
	public final void loadAuthors() {
		String postUrl , json = "";
		if (subject != null) {
			// 重置是否更信息
			hasMore = false;
			if (AppUtils.isBlank(subject.getCode())) {
				postUrl = "https://api.service.example/m026/shell/command";

				String searchContent = subject.getName();
				if (searchContent != null) {
					// Doubles single quotes so a name such as a'b becomes a''b inside the quoted
					// values of the where clause.
					searchContent = searchContent.replace("'", "''");
				}
				// %% is the format escape for a literal %, so each condition reads as
				// field%='value' with the same name in both.
				String where = String.format("学者%%='%s' OR 研究领域%%='%s'", searchContent, searchContent);

				// V5
				Commander commander = new Commander();
				commander.setCommand("CustomizeSearch");

				Commander.Parameter parameter = new Commander.Parameter();
				ArrayList<String> databases = new ArrayList<>();
				ArrayList<Column> columns = new ArrayList<>();
				parameter.setDatabase(databases);
				parameter.setColumns(columns);
				// The where clause is sent Base64-encoded with NO_WRAP, so the encoded text has no
				// line breaks.
				parameter.setWhere(!AppUtils.isBlank(where) ? Base64.encodeToString(where.getBytes(), Base64.NO_WRAP) : "");
				parameter.setOrder("学者 DESC");
				parameter.setPage(page);
				parameter.setRows(10);

				databases.add("cnki_scholar");
				columns.add(new Column("学者", "xz"));
				columns.add(new Column("学者代码", "xzdm"));
				columns.add(new Column("学者单位", "xzdw"));
				columns.add(new Column("学者机构代码", "xzjgdm"));
				columns.add(new Column("学者职称", "xzzc"));
				columns.add(new Column("研究领域", "yjly"));

				commander.setParameter(parameter);

				json = JSON.toJSONString(commander);
				Logger2.debug(StringUtil.concat("json -> ", json));

				JaldaZaListCallback callback = new JaldaZaListCallback(this);
				// The name search posts with a JSON media type and JaldaZaListCallback; the code
				// branch below uses postJsonSimple and JaldaZaInfoCallback instead.
				AppUtils.postJsonMediaType("V5" , postUrl , json , callback);
			} else {
				postUrl = "https://api.service.example/m002/api/author/authorlist";

				String code = subject.getCode();
				JSONObject object = ImageUtils.jsonOf("subject", code);
				// Paging values go out as strings; page 2 is sent as "2".
				object.put("page", String.valueOf(page));
				object.put("rows", "10");
				object.put("code", "");

				JaldaZaInfoCallback callback = new JaldaZaInfoCallback(this);
				AppUtils.postJsonSimple(postUrl, CommonUtils.putAndSerialize(object, "Action", "", "keyword", ""), callback);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 显示学者的详情
		ScholarBean scholar = adapter.scholars.get(position);
		// position indexes adapter.scholars directly. The footers were added as not selectable, so
		// taps on them do not reach this handler.
		ActivityLauncher.launchAuthorDetail(this , scholar.getScholarCode() , scholar.getScholarName());
	}

	public class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Loads the next page once the last item is visible, for example first 12 plus visible
			// 8 equals total 20. It does so only while pages remain and hasMore is set.
			if (page <= totalPages && firstVisibleItem + visibleItemCount == totalItemCount && hasMore) {
				// 添加footer
				if (binding.listView.getFooterViewsCount() == 0) {
					// The loading footer is added only when no footer is attached, so it is never
					// added twice.
					binding.listView.addFooterView(loadingFooter , null , false);
				}
				loadAuthors();
			}
		}
	}
}

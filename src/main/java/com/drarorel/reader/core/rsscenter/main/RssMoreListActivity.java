/*
 * Shows journals found by a code and keyword search, 20 at a time, and opens a journal or
 * newspaper entry on tap. init reads the Code and Keyword extras, registers the
 * subscription-change receiver, builds the adapter, footers and scroll listener, and loads page 1.
 * The scroll listener loads later pages. loadMagazines posts every request to the shared
 * responseCallback, which computes totalPages, builds PressBean objects field by field and passes
 * each batch to appendJournals. Error codes, parse errors and failed requests go to showLoadError.
 * hasMore is set back to true on every response, failures included.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.PressBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssListAdapter;

import app.ui.base2.ConditionalStatusBarActivity;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.databinding.ListPageBinding2;
import http.HttpCallback;
import util.StringUtil;
import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class RssMoreListActivity  extends ConditionalStatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public ListPageBinding2 binding;

	public RssListAdapter adapter;

	public List<PressBean> journals;

	public int page = 1, totalPages;

	/**
	 * Cleared when a request starts. responseCallback sets it again on success or failure, so the
	 * scroll listener can retry.
	 */
	public boolean hasMore = true;
	
	public RssMoreListActivity.LoadMoreListener scrollListener;

	public RssMoreListActivity.JournalChangeReceiver changeReceiver;

	public View loadingFooter, noMoreFooter;

	/**
	 * Taken from the intent in init and sent unchanged with every page request.
	 */
	public String code, keyword;

	@Override
	public void beforeSetContent() {
		binding = DataBindingUtil.setContentView(this , R.layout.activity_rss_list);

		binding.setClickListener(this);
		binding.setItemClickListener(this);
	}

	/**
	 * Merges one batch into the list. j must not be null, since size() is called directly. An
	 * empty first page shows switcher child 2, and an empty later page drops the loading footer.
	 */
	public static void appendJournals(RssMoreListActivity activity , List j) {
		if (j.size() > 0) {
			if (activity.page == 1) {
				// 第一页
				activity.journals = j;
				// The activity and the adapter share this list object, so the addAll below reaches
				// the adapter.
				activity.adapter.presses = j;

				// 防止加载更多占位View重复addFooterView失效
				activity.binding.listView.addFooterView(activity.loadingFooter , null , false);
				activity.binding.listView.setAdapter(activity.adapter);
				activity.binding.listView.removeFooterView(activity.loadingFooter);

				activity.page ++;
				if (activity.binding.switcher != null) {
					activity.binding.switcher.setDisplayedChild(1);
				}
				// 刷新数据
			} else {
				activity.journals.addAll(j);
				activity.adapter.notifyDataSetChanged();
				activity.page ++;
			}

			// 加载更多
			if (activity.page > activity.totalPages) {
				// 没有更多
				activity.binding.listView.removeFooterView(activity.loadingFooter);
				// For example, total 30 gives totalPages 2. After page 2 loads, page is 3, so the
				// no-more footer replaces the loading footer.
				activity.binding.listView.addFooterView(activity.noMoreFooter , null , false);
			}
		} else {
			if (activity.page == 1) {
				// 第一页（没有数据）
				if (activity.binding.switcher != null) {
					activity.binding.switcher.setDisplayedChild(2);
				}
			} else if (activity.binding.listView.getFooterViewsCount() != 0) {
				activity.binding.listView.removeFooterView(activity.loadingFooter);
			}
		} // end outer-if
	}

	/**
	 * Shared error path for error codes, parse errors, request failures and empty later pages. It
	 * shows child 2 on the first page; otherwise it only removes the loading footer.
	 */
	public static void showLoadError(RssMoreListActivity activity) {
		if (activity.page == 1) {
			if (activity.binding.switcher != null) {
				activity.binding.switcher.setDisplayedChild(2);
			}
		} else if (activity.binding.listView.getFooterViewsCount() != 0) {
			activity.binding.listView.removeFooterView(activity.loadingFooter);
		}
	}

    @Override
    public void init() {
	    code = getIntent().getStringExtra("Code");
	    keyword = getIntent().getStringExtra("Keyword");
	    
	    changeReceiver = new RssMoreListActivity.JournalChangeReceiver();
	    AppUtils.registerLocalReceiver(this, changeReceiver, StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change"));
	    
	    journals = new ArrayList<>();
	    adapter = new RssListAdapter(this);
		scrollListener = new LoadMoreListener();

	    LayoutInflater inflater = LayoutInflater.from(this);
	    loadingFooter = inflater.inflate(R.layout.list_footer_view_loading , null);
	    noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores , null);

	    binding.titleText.setText(keyword);
		binding.listView.setOnScrollListener(scrollListener);

	    binding.titleText.setText("相关期刊");
	    loadMagazines();
    }

	@Override
	public void onClick(View view) {
    	int id = view.getId();
		if (id == R.id.rss_list_finish) {
			ActivityFinisher.finishWithSlideOut(this);
		} else if (id == R.id.click_reload_view) {
			// 点击重新加载
			if (binding.switcher != null) {
				// Back to child 0 before retrying. page is unchanged, so the same page is
				// requested again.
				binding.switcher.setDisplayedChild(0);
			}
			loadMagazines();
		}
	}

	/**
	 * Builds the search body from code, keyword, 20 rows and the current page, and posts it with
	 * the V5 JSON media type. The reply is handled by responseCallback.
	 */
	public final void loadMagazines() {
    	String postUrl;
		// 重置是否更信息
		hasMore = false;

		postUrl = "https://api.service.example/m004/api/search/magaizne";

		LinkedHashMap<String, String> param = new LinkedHashMap<String, String>();
		param.put("ecode", code);
		param.put("keyword", keyword);
		param.put("rows", String.valueOf(20));
		param.put("page", String.valueOf(page));

		String json = JSON.toJSONString(param);

		AppUtils.postJsonMediaType("V5", postUrl, json, responseCallback);

	}
   

	/**
	 * Built as a field initializer, so it exists before init calls loadMagazines; one instance
	 * serves every page request.
	 */
	public HttpCallback responseCallback = new HttpCallback() {
		@Override
		public void onSuccess(int statusCode, Headers headers, Object res) {
			String json = (String) res;
			// Set before parsing, so every response re-enables scrolling even if parsing then
			// fails.
			hasMore = true;
			try {
				Logger2.debug(json);
				JSONObject body = JSON.parseObject(json);
				int errorcode = body.getInteger("errorcode");
				if (1 == errorcode) {
					int total = body.getInteger("total");
					// Ceiling division by the 20-row page size; for example, total 21 gives 20 /
					// 20 + 1 = 2 pages.
					totalPages = (total - 1) / 20 + 1;
					
					// 将data中的数据组装成PressBean
					JSONArray data = body.getJSONArray("rows");
					if (data != null && data.size() > 0) {
						// Rows are mapped by hand from response keys to PressBean setters; for
						// example, CSCORE goes to setCore and CSEI to setEi.
						List journals = new ArrayList<PressBean>();
						for (int i = 0; i < data.size(); i++) {
							JSONObject jsonObject = data.getJSONObject(i);
							// This local code shadows the activity's search code only inside the
							// loop body.
							String code = jsonObject.getString("MagazineCode");
							String name = jsonObject.getString("MagazineName");
							String publisher = jsonObject.getString("MagazinePublisher");
							String language = jsonObject.getString("Language");
							String exclusive = jsonObject.getString("Exclusive");
							String priority = jsonObject.getString("Priority");
							String cscore = jsonObject.getString("CSCORE");
							String sci = jsonObject.getString("SCI");
							String cssci = jsonObject.getString("CSSCI");
							String cseI = jsonObject.getString("CSEI");
							String awards = jsonObject.getString("Awards");
							String netFirst = jsonObject.getString("NetFirst");
							String publicationType = jsonObject.getString("PublicationType");
							String latestPeriod = jsonObject.getString("LatestPeriod");
							String grade = jsonObject.getString("Grade");

							PressBean p = new PressBean();
							p.setCode(code);
							p.setName(name);
							p.setPublisher(publisher);
							p.setLanguage(language);
							p.setExclusive(exclusive);
							p.setPriority(priority);
							p.setCore(cscore);
							p.setSci(sci);
							p.setCSSci(cssci);
							p.setEi(cseI);
							p.setAwards(awards);
							p.setNetFirst(netFirst);
							p.setPublicationType(publicationType);
							p.setLatestPeriod(latestPeriod);
							p.setGrade(grade);
							journals.add(p);
						}
						appendJournals(RssMoreListActivity.this, journals);
					} else {
						// 第一页（没有数据）
						if (page == 1) {
							if (binding.switcher != null) {
								// An empty first page shows switcher child 3. An empty later page
								// with a footer attached goes through showLoadError, which removes
								// the loading footer.
								binding.switcher.setDisplayedChild(3);
							}
						} else if (binding.listView.getFooterViewsCount() != 0) {
							showLoadError(RssMoreListActivity.this);
						}
					}
				} else {
					// Any errorcode other than 1 is handled the same way as a failed request.
					showLoadError(RssMoreListActivity.this);
				}
			} catch (Exception e) {
				showLoadError(RssMoreListActivity.this);
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(Exception e) {
			showLoadError(RssMoreListActivity.this);
			// Restored after showLoadError, so a later scroll to the end can request the same page
			// again.
			hasMore = true;
		}
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
		// Types other than "p" and "n" fall through the switch and open nothing.
		PressBean press = (PressBean) binding.listView.getItemAtPosition(position);
		switch (press.getPublicationType()) {
			// 期刊
			case "p" :
				ActivityLauncher.launchJournalDetailHomeFromPress(this, press);
				break;
			// 报纸
			case "n" :
				ActivityLauncher.launchNewsCatalogFromPress(this, press);
				break;
		}
	}

	@Override
	public void onDestroy() {
		// Removes the receiver registered in init before the base class tears down.
		AppUtils.unregisterLocalReceiver(this, changeReceiver);
		super.onDestroy();
	}

	public class JournalChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context , Intent intent) {
			if ("com.drarorel.reader.journal.sub.change".equals(intent.getAction())) {
				// Redraws the rows from the current list so a changed subscription state shows.
				adapter.notifyDataSetChanged();
			}
		}
	}

	public class LoadMoreListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view , int scrollState) { }

		@Override
		public void onScroll(AbsListView view , int firstVisibleItem , int visibleItemCount , int totalItemCount) {
			// Fires once the last item is visible, for example 15 + 5 = 20. It needs page within
			// totalPages and hasMore set, so only one request runs at a time.
			if (page <= totalPages && firstVisibleItem + visibleItemCount == totalItemCount && hasMore) {
				// 添加footer
				if (binding.listView.getFooterViewsCount() == 0) {
					// Added only when no footer is attached, so the loading footer is never
					// doubled.
					binding.listView.addFooterView(loadingFooter , null , false);
				}
				loadMagazines();
			}
		}
	}
}

/*
 * Shows the journals of one subject, 20 at a time, and opens a journal or newspaper entry on tap.
 * init reads the SubjectBean, registers a local receiver for the subscription-change action, and
 * builds the adapter, footers and scroll listener. It then loads page 1, and the scroll listener
 * loads later pages. loadJournals posts each request; its inline callback sets totalPages and
 * passes every batch to appendJournals, which fills the list and moves page forward. The receiver
 * registered in init is unregistered in onDestroy.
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
import com.drarorel.reader.bean.TEM.SubjectBean;
import com.drarorel.reader.core.rsscenter.subs.adapter.RssListAdapter;

import app.ui.base2.ConditionalStatusBarActivity;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.databinding.ListPageBinding2;
import image.ImageLoader;
import http.HttpCallback;
import util.StringUtil;
import log.Logger2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class RssListActivity extends ConditionalStatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public ListPageBinding2 binding;

	public RssListAdapter adapter;

	public LoadMoreListener scrollListener;
	
	/**
	 * Redraws the list when the subscription-change broadcast arrives.
	 */
	public JournalChangeReceiver changeReceiver;
	
	public int page = 1, totalPages;

	/**
	 * Cleared when a request starts and set again by appendJournals after a non-empty batch; while
	 * false, the scroll listener starts no request.
	 */
	public boolean hasMore = true;

	public View loadingFooter, noMoreFooter;

	public SubjectBean subject;

	/**
	 * Subject code, copied once in init and reused for every page request.
	 */
	public String code;

	public List<PressBean> journals;

	@Override
	public void beforeSetContent() {
		binding = DataBindingUtil.setContentView(this , R.layout.activity_rss_list);

		binding.setClickListener(this);
		binding.setItemClickListener(this);
	}

	/**
	 * Merges one batch into the list. It accepts null, which the callback passes for an empty
	 * later page. That case, like an empty list, removes the loading footer on later pages, while
	 * on page 1 it shows switcher child 2.
	 */
	public static void appendJournals(RssListActivity activity , List journals) {
		if (journals != null && journals.size() > 0) {
			if (activity.page == 1) {
				// 第一页
				activity.journals = journals;
				// The activity and the adapter share this list object, so the addAll below reaches
				// the adapter.
				activity.adapter.presses = journals;

				// 防止加载更多占位View重复addFooterView失效
				activity.binding.listView.addFooterView(activity.loadingFooter , null , false);
				activity.binding.listView.setAdapter(activity.adapter);
				activity.binding.listView.removeFooterView(activity.loadingFooter);

				activity.page ++;
				// Re-enables the scroll listener now that this request has finished with rows.
				activity.hasMore = true;

				if (activity.binding.switcher != null) {
					activity.binding.switcher.setDisplayedChild(1);
				}

				// 刷新数据
			} else {
				activity.journals.addAll(journals);
				activity.adapter.notifyDataSetChanged();
				activity.page ++;
				activity.hasMore = true;
			}

			// 加载更多
			if (activity.page > activity.totalPages) {
				// 没有更多
				activity.binding.listView.removeFooterView(activity.loadingFooter);
				// With totalPages 2, loading page 2 leaves page at 3, so the no-more footer
				// replaces the loading footer.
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

    @Override
    public void init() {
    	changeReceiver = new JournalChangeReceiver();
	    // Listens only for the subscription-change action; onDestroy removes the same receiver.
	    AppUtils.registerLocalReceiver(this, changeReceiver, StringUtil.newIntentFilter("com.drarorel.reader.journal.sub.change"));
	    
	    adapter = new RssListAdapter(this);
	    
		LayoutInflater inflater = LayoutInflater.from(this);
	    journals = new ArrayList<>();

		scrollListener = new LoadMoreListener();

	    subject = (SubjectBean) getIntent().getSerializableExtra("SubjectBean");
	    loadingFooter = inflater.inflate(R.layout.list_footer_view_loading , null);
		noMoreFooter = inflater.inflate(R.layout.list_footer_view_nomores , null);

		// subject is dereferenced here, so the intent must carry a SubjectBean extra.
		code = subject.getCode();
		binding.titleText.setText(subject.getName());
	    binding.listView.setOnScrollListener(scrollListener);
		loadJournals(code, page);
		
    }

	@Override
	public void onClick(View view) {
    	int id = view.getId();
		if (id == R.id.rss_list_finish) {
			ActivityFinisher.finishWithSlideOut(this);
		} else if (id == R.id.click_reload_view) {
			// 点击重新加载
			if (binding.switcher != null) {
				binding.switcher.setDisplayedChild(0);
			}
			// Retries with page unchanged, that is, the page that failed.
			loadJournals(code, page);
		}
	}

	/**
	 * The page parameter hides the field of the same name, and every caller passes the field.
	 * hasMore stays false until appendJournals receives a non-empty batch, so an error or failed
	 * response leaves the scroll listener idle.
	 */
	public final void loadJournals(String code, int page) {
		// 重置是否更信息
		hasMore = false;

		String postUrl = "https://api.service.example/m002/api/subject/journallist";

		LinkedHashMap<String, String> param = ImageLoader.mapOf("subject", code);
		param.put("page", String.valueOf(page));
		// 20 rows per page, the same divisor used for totalPages below.
		param.put("rows", String.valueOf(20));

		String postParams = JSON.toJSONString(param);

		AppUtils.postJsonSimple(postUrl, postParams, new HttpCallback() {
			@Override
			public void onSuccess(int statusCode , Headers header , Object res) {
				String json = (String) res;
				try {
					Logger2.debug(json);
					JSONObject body = JSON.parseObject(json);
					// getInteger yields an Integer. A missing errorcode or total unboxes null and
					// falls into the catch, which shows switcher child 2.
					int errorcode = body.getInteger("errorcode");
					if (1 == errorcode) {
						int total = body.getInteger("total");
						// Ceiling division. Total 45 gives 44 / 20 + 1 = 3 pages and total 40
						// gives 39 / 20 + 1 = 2. Total 0 gives 1, because Java truncates -1 / 20
						// to 0.
						totalPages = (total - 1) / 20 + 1;
						//数据组装
						JSONArray rows = body.getJSONArray("rows");
						if (rows != null && rows.size() > 0) {
							List journals = JSON.parseArray(rows.toString(), PressBean.class);
							appendJournals(RssListActivity.this , journals);
						} else {
							// 没有数据
							if (page > 1) {
								// An empty later page goes through appendJournals with null, which
								// drops the loading footer. An empty first page shows switcher
								// child 3 instead.
								appendJournals(RssListActivity.this , null);
							} else if (binding.switcher != null) {
								binding.switcher.setDisplayedChild(3);
							}
						}
					}  else {
						if (binding.switcher != null) {
							// Any errorcode other than 1 shows switcher child 2, even when earlier
							// pages are already listed.
							binding.switcher.setDisplayedChild(2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (binding.switcher != null) {
						binding.switcher.setDisplayedChild(2);
					}
				}
			}

			@Override
			public void onFailure(Exception e) {
				if (binding.switcher != null) {
					binding.switcher.setDisplayedChild(2);
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent , View view , int position , long id) {
    	// Reads the item through the footer-wrapped adapter. Publication types other than "p" and
    	// "n" do nothing.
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
		public void onReceive(Context context, Intent intent) {
			if ("com.drarorel.reader.journal.sub.change".equals(intent.getAction())) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public class LoadMoreListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view , int scrollState) { }

		@Override
		public void onScroll(AbsListView view , int firstVisibleItem , int visibleItemCount , int totalItemCount) {
			// Loads the next page once the last item is visible, for example 10 + 10 = 20 items.
			// It does so only while page is within totalPages and no request is in flight.
			if (page <= totalPages && firstVisibleItem + visibleItemCount == totalItemCount && hasMore) {
				// 添加footer
				if (binding.listView.getFooterViewsCount() == 0) {
					// Added only when no footer is attached, so the loading footer is never
					// doubled.
					binding.listView.addFooterView(loadingFooter , null , false);
				}
				loadJournals(code, page);
			}
		}
	}
}

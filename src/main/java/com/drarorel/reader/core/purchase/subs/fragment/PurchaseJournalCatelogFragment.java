/*
 * Lists the issues of one journal year for the user. It reads "code" and "title" from the
 * arguments and posts the code's first four characters and its year to a period-list endpoint.
 * Each non-blank returned row becomes an ExpoPurchaseBean whose product code is the journal part,
 * the year and the row. Tapping an entry splits that code back apart, runs CheckJournalDialog, and
 * then opens the detail or shows a toast. A local broadcast receiver, registered in onViewCreated
 * and unregistered in onDestroyView, re-queries download records and redraws the list. The
 * ViewAnimator shows child 0 while retrying, 1 for the list and 2 for failure.
 */
package com.drarorel.reader.core.purchase.subs.fragment;

import http.HttpCallback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.ExpoPurchaseBean;
import com.drarorel.reader.core.purchase.subs.adapter.PurchaseJournalCatelogListAdapter;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.utils.library.ToastUtils;

import app.fragment.ButterKnifeFragment;
import app.download.DownloadUtils;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import app.session.UserPrefs;
import journal.check.CheckJournalDialog;
import log.Logger2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public class PurchaseJournalCatelogFragment extends ButterKnifeFragment implements View.OnClickListener {

    public static final int initialState = 0;
    @BindView(R.id.lv_purchase_journal_activity)
    public ListView mListView;
    @BindView(R.id.va_switcher_purchase_journal_state)
    public ViewAnimator mSwitchStateView;
    /**
     * code must have at least 8 characters: substring(0, 4) is the product code and substring(4,
     * 8) the year, so "ABCD2020" gives ABCD and 2020. userName is the login name captured when the
     * view is created.
     */
    public String code , title , userName;
    public PurchaseJournalCatelogListAdapter adapter;
    /**
     * Issue entries built from the server response; the positions reported by item clicks index
     * into this list.
     */
    public List<ExpoPurchaseBean> beans;
    /**
     * Each broadcast on "com.drarorel.reader.file.queues.change" re-queries the user's download
     * records and redraws the list.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(userName)) {
                queryCodes(userName);
                int state = initialState;
            }
            // The adapter only exists once the catalog has been loaded
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_catelog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here; a fragment created without them fails on the first
        // getString.
        Bundle bundle = getArguments();
        code = bundle.getString("code");
        title = bundle.getString("title");
        userName = UserPrefs.getLoginName();
        if (!TextUtils.isEmpty(userName)) {
            queryCodes(userName);
        }
        // Created before loadJournals because its success callback appends into this list.
        beans = new ArrayList<>();
        loadJournals();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarorel.reader.file.queues.change");
        // Paired with the unregister call in onDestroyView.
        AppUtils.registerLocalReceiver(getActivity(), receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.unregisterLocalReceiver(getActivity(), receiver);
    }

    @Override
    @OnClick(R.id.purchase_filter_failure)
    public void onClick(View v) {
        // Only the failure view is handled: it switches back to child 0 and requests the issue
        // list again.
        switch (v.getId()) {
            case R.id.purchase_filter_failure:
                // 刷新
                if (null != mSwitchStateView)
                    mSwitchStateView.setDisplayedChild(0);
                loadJournals();
                break;
        }
    }

    @OnItemClick(R.id.lv_purchase_journal_activity)
    public void OnItemClick(int postion) {

        // loadJournals builds product codes as 4 journal characters, then 4 year characters, then
        // the returned row. For example "ABCD2020" + "05" splits back into code ABCD, year 2020
        // and month 05.
        final ExpoPurchaseBean journal = beans.get(postion);
        JCU0100 node = new JCU0100();
        if (journal != null) {
            node.setCode(journal.getProductCode().substring(0, 4));
            node.setName(journal.getProductTitle());
            node.setType("p");
            node.setYear(journal.getProductCode().substring(4, 8));
            node.setMonth(journal.getProductCode().substring(8));
        }
        final JCU0100 finalNode = node;
        final String productCode = node.getCode();
        final String productYear = node.getYear();
        final String productMonth = node.getMonth();
        // The dialog result decides the outcome: a failed check shows a toast, no rows opens the
        // issue detail, and a count of 4 shows a not-downloadable toast instead of opening it.
        CheckJournalDialog.showCheckDialog(getParentFragmentManager(), productCode, productYear, productMonth, new CheckJournalDialog.CheckListener() {
            @Override
            public void onCheckFailed() {
                ToastUtils.showShortToast(getContext(), "检验失败");
            }

            @Override
            public void onNoRows() {
                ActivityLauncher.launchJournalDetail(getContext(), finalNode);
            }

            @Override
            public void onRowsCounted(int count) {
                if (count == 4) {
                    ToastUtils.showShortToast(getContext(), "该刊不支持下载阅读");
                } else {
                    ActivityLauncher.launchJournalDetail(getContext(), finalNode);
                }
            }
        });


    }

    /**
     * Collects the "code" column of each enabled download record whose key matches the argument,
     * ordered by last-modified timestamp; callers pass the login name. getColumnIndexOrThrow
     * throws if the cursor has no such column.
     */
    public final HashSet<String> queryCodes(final String code) {
        final HashSet<String> downloadedJournals = new HashSet<>();
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.key = code;
        query.orderBy("last_modified_timestamp", 2);
        Cursor cursor = DownloadUtils.downloadManager.query(query);
        final int columnIndex = cursor.getColumnIndexOrThrow("code");
        while (cursor.moveToNext()) {
            downloadedJournals.add(((DownloadManager.DownloadCursor) cursor).getString(columnIndex));
        }
        cursor.close();
        return downloadedJournals;
    }

    public final void loadJournals() {
        String productCode = this.code.substring(0, 4);
        String productYear = this.code.substring(4, 8);

        // The LinkedHashMap keeps code, year and openid in insertion order in the JSON body.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("code", productCode);
        params.put("year", productYear);
        params.put("openid", UserPrefs.getOpenid());
        // Copies for the callback, which joins them with each returned row to form product codes.
        final String currentCode = productCode, currentYear = productYear;
        AppUtils.postJsonSimple("https://bcd.reader.example/m002/api/cjfd/journalperiodlist", JSON.toJSONString(params), new HttpCallback() {

            @Override
            public void onFailure(Exception exception) {
                if (null != mSwitchStateView)
                    mSwitchStateView.setDisplayedChild(2);
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object result) {
                String response = (String) result;
                try {
                    Logger2.log(response);
                    JSONObject json = JSON.parseObject(response);
                    // Only errorcode 1 counts as success. A missing errorcode fails on unboxing,
                    // and the catch below turns that into the failure view like any other parse
                    // error.
                    if (null != json &&
                            json.getInteger("errorcode") == 1) {
                        JSONArray jArray = json.getJSONArray("rows");
                        List<ExpoPurchaseBean> beans = new ArrayList<>();
                        for (int i = 0; i < jArray.size(); i++) {
                            String catalogStr = jArray.getString(i);
                            // Blank rows are skipped, so a response made only of blanks shows an
                            // empty list.
                            if (catalogStr != null && catalogStr.trim().length() > 0) {
                                ExpoPurchaseBean bean = new ExpoPurchaseBean();
                                bean.setProductTitle(title);
                                bean.setProductCode(currentCode + currentYear + catalogStr);
                                beans.add(bean);
                            }
                        }
                        // If the fragment is no longer attached, the parsed rows are discarded.
                        // Otherwise they are appended to the field list and a new adapter is set
                        // over it.
                        if (getActivity() != null) {
                            PurchaseJournalCatelogFragment.this.beans.addAll(beans);
                            adapter = new PurchaseJournalCatelogListAdapter(getActivity(), PurchaseJournalCatelogFragment.this.beans);
                            mListView.setAdapter(adapter);
                            if (null != mSwitchStateView)
                                mSwitchStateView.setDisplayedChild(1);
                        }
                    } else {
                        if (null != mSwitchStateView)
                            mSwitchStateView.setDisplayedChild(2);
                    }
                } catch (Exception e) {
                    if (null != mSwitchStateView)
                        mSwitchStateView.setDisplayedChild(2);
                }
            }
        });
    }
}

/*
 * Lists the subjects of one organization ten rows at a time and opens OrgActivity for a tapped
 * row. init takes an OrganizationBean from the intent and starts the first request. loadSubjects
 * posts the current page, and its callback passes each batch to appendSubjects, or on any error to
 * showLoadFailure. page, total and the list's footers are shared state: page advances only when a
 * non-empty batch arrives, and the footer count acts as a lock. onScroll fetches only when no
 * footer is attached and adds the loading footer while a request runs; the no-more footer stays
 * once the last page is reached.
 */
package com.drarorel.reader.core.organize.main.activity;

import http.HttpCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.common.JsonParams;
import app.launcher.ActivityFinisher;
import log.Logger2;
import app.organize.OrgSubjectAdapter;
import app.ui.base2.StatusBarActivity;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ORG.OrgSubjectBean;
import com.drarorel.reader.bean.ORG.OrganizationBean;

import java.util.List;
import java.util.Objects;

import okhttp3.Headers;

public class OrgSubjectsActivity extends StatusBarActivity implements ListView.OnItemClickListener, ListView.OnScrollListener {
    /**
     * The 1-based page to request next; the callbacks also use it to tell a first-screen result
     * from a scroll result.
     */
    public int page = 1;
    /**
     * Row count reported by the server, minus any trailing J169 row; it decides which page is the
     * last.
     */
    public int total = 0;
    public View noMoreFooter;
    public View loadingFooter;
    public OrgSubjectAdapter adapter;
    public OrganizationBean organization;
    @BindView(R.id.tv_title_org_subjects)
    public TextView mTitleText;
    @BindView(R.id.lv_org_disciplines)
    public ListView mListView;
    @BindView(R.id.va_switcher_org_disciplines)
    public ViewAnimator mSwitcher;

    /**
     * On page 1 the failure screen is shown. Later pages only lose the loading footer, which
     * leaves the footer count at zero so scrolling to the end retries the same page.
     */
    public static void showLoadFailure(OrgSubjectsActivity activity) {
        if (activity.page == 1) {
            if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(2);
        } else {
            activity.mListView.removeFooterView(activity.loadingFooter);
        }
    }

    public static void appendSubjects(OrgSubjectsActivity activity, List<OrgSubjectBean> subjects) {
        // Page 1 also reveals the list and takes the title from the first row's DeptName; the
        // loading footer is not removed here because the first request never adds it.
        if (activity.page == 1) {
            if (activity.mSwitcher != null) activity.mSwitcher.setDisplayedChild(1);
            if (subjects != null && subjects.size() > 0) {
                String name = subjects.get(0).DeptName;
                activity.mTitleText.setText(name);
                OrgSubjectAdapter adapter = activity.adapter;
                Objects.requireNonNull(adapter);
                if (subjects.size() != 0) {
                    adapter.subjects.addAll(subjects);
                    adapter.notifyDataSetChanged();
                }
                // page moves on only when rows arrived, so an empty batch keeps requesting the
                // same page number.
                activity.page++;
            }
        } else {
            activity.mListView.removeFooterView(activity.loadingFooter);
            if (subjects != null && subjects.size() > 0) {
                OrgSubjectAdapter adapter = activity.adapter;
                Objects.requireNonNull(adapter);
                if (subjects.size() != 0) {
                    adapter.subjects.addAll(subjects);
                    adapter.notifyDataSetChanged();
                }
                activity.page++;
            }
        }
        int total = activity.total;
        // Ceiling division by the page size of 10. For example, total 23 gives 3 pages, so after
        // the third batch page is 4 and the no-more footer is added. With total 0 there are 0
        // pages, and the footer is added right after the first response.
        int pages = total % 10 == 0 ? total / 10 : (total / 10) + 1;
        if (activity.page > pages) {
            // This footer is never removed, so from here on onScroll always sees a footer and
            // stops requesting.
            activity.mListView.addFooterView(activity.noMoreFooter);
        }
    }

    public final void loadSubjects() {
        StringBuilder builder = new StringBuilder();
        String code = organization.getCode();
        // Only the part before the first semicolon is sent, e.g. "A;B" becomes "A".
        if (code.contains(";")) {
            builder.append(code, 0, code.indexOf(";"));
        } else {
            builder.append(organization.getCode());
        }
        JSONObject params = JsonParams.of("code", builder.toString());
        params.put("page", String.valueOf(page));
        // Must match the 10 used for the page count in appendSubjects.
        params.put("rows", String.valueOf(10));
        String url = "https://api.example/m002/api/dept/subjectlist";
        AppUtils.postJsonSimple(url, params.toJSONString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, Headers hs, Object t) {
                String content = (String) t;
                Logger2.log("sam success " + content);
                try {
                    JSONObject jsonObject = JSON.parseObject(content);
                    // Here success is errorcode equal to 1; any other value, a parse error or a
                    // network failure all lead to showLoadFailure.
                    if (jsonObject.getIntValue("errorcode") == 1) {
                        int tempTotal = jsonObject.getIntValue("total");
                        // A zero or missing total keeps the previous value, so a later page
                        // without a total does not reset the page count.
                        total = tempTotal > 0 ? tempTotal : total;
                        String rows = jsonObject.getString("rows");
                        List<OrgSubjectBean> subjects = JSON.parseArray(rows, OrgSubjectBean.class);
                        // A trailing J169 entry is not listed and not counted
                        if (subjects != null && subjects.size() > 0) {
                            OrgSubjectBean last = subjects.get(subjects.size() - 1);
                            if ("J169".equals(last.SubjectCode)) {
                                subjects.remove(subjects.size() - 1);
                                total -= 1;
                            }
                        }
                        appendSubjects(OrgSubjectsActivity.this, subjects);
                    } else {
                        showLoadFailure(OrgSubjectsActivity.this);
                    }
                } catch (Exception e) {
                    showLoadFailure(OrgSubjectsActivity.this);
                }
            }

            @Override
            public void onFailure(Exception e) {
                showLoadFailure(OrgSubjectsActivity.this);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_org_subjects;
    }

    @Override
    public void init() {
        organization = (OrganizationBean) getIntent().getSerializableExtra("OrganizationBean");
        // An empty code closes the screen before any view setup or request.
        if (TextUtils.isEmpty(organization.getCode())) {
            finish();
            Logger2.log("sam organization code is null or empty");
            return;
        }
        noMoreFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_nomores, null);
        loadingFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_view_loading, null);
        adapter = new OrgSubjectAdapter(this);
        // Adding a footer before setAdapter makes the list wrap the adapter in a footer-capable
        // one. On older platform versions, footers added after setAdapter are otherwise rejected.
        // The footer is removed again right away.
        mListView.addFooterView(loadingFooter);
        mListView.setAdapter(adapter);
        mListView.removeFooterView(loadingFooter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        loadSubjects();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Footer rows sit at positions equal to or past the adapter count, so this check keeps
        // taps on them from indexing the subject list.
        if (adapter != null && position < adapter.getCount()) {
            String code = adapter.subjects.get(position).DeptCode;
            String sCode = adapter.subjects.get(position).SubjectCode;
            if (code == null || sCode == null) return;
            Intent intent = new Intent(OrgSubjectsActivity.this, OrgActivity.class);
            intent.putExtra("orgCode", code);
            intent.putExtra("subCode", sCode);
            startActivity(intent);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row, footers included, is visible; requiring more than 1 item keeps
        // an empty first load, or one showing just a footer, from triggering it.
        if (totalItemCount > 1 && firstVisibleItem + visibleItemCount == totalItemCount) {
            if (mListView.getFooterViewsCount() == 0) {
                loadSubjects();
                // The loading footer marks the request as running, so scroll events during it do
                // not start a second request.
                mListView.addFooterView(loadingFooter);
            }
        }
    }

    @OnClick({R.id.ll_back_org_subjects, R.id.ll_failure_org_subjects})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back_org_subjects) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.ll_failure_org_subjects) {
            if (mSwitcher != null) mSwitcher.setDisplayedChild(0);
            loadSubjects();
        }
    }
}

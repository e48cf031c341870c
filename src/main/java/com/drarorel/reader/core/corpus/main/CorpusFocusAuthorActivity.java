/*
 * Lists the users followed by the owner of the CAD0100 passed as the bean extra, which
 * CorpusAuthorMoreActivity supplies. init requests a page of up to 50 entries and hands the
 * response to FollowListCallback. The static updateFooter takes the activity as a parameter and
 * isAuthor takes an item. Tapping a row opens that user's detail page.
 */
package com.drarorel.reader.core.corpus.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0100;
import com.drarorel.reader.bean.COR.COR0002;
import com.drarorel.reader.core.corpus.subs.adapter.FocusAuthorListAdapter;

import app.util.AppUtils;
import app.launcher.ActivityLauncher;
import app.ui.base.BaseActivity;
import app.client.module.ui.corpus.listener.FollowListCallback;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CorpusFocusAuthorActivity
        extends BaseActivity
        implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener
{
    @BindView(R.id.lv_corpus_focus_author)
    public ListView    mListView;
    @BindView(R.id.va_switcher_corpus_focus_author)
    public ViewAnimator mSwitcher;

    public View footerView;
    public FocusAuthorListAdapter adapter;

    public CAD0100 bean;
    /**
     * page is sent as the requested page in loadFollowList. In updateFooter it decides between
     * switching the whole view (page 1) and dropping the footer.
     */
    public int page = 1;
    public int totalCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_corpus_focus_author;
    }

    @Override
    public void init() {
        StatService.onEvent(this, "A00144", "关注的主编页");
        bean = (CAD0100) getIntent().getSerializableExtra("bean");
        // Without the extra there is nothing to request, so the activity closes at once.
        if (bean != null) {
            footerView = LayoutInflater.from(this).inflate(R.layout.list_footer_view_loading_search_result, null);
            adapter = new FocusAuthorListAdapter(this);
            mListView.setAdapter(adapter);
            mListView.setOnScrollListener(this);
            mListView.setOnItemClickListener(this);
            loadFollowList();
        } else {
            finish();
        }
    }

    /**
     * 获取关注的用户列表
     */
    public final void loadFollowList(){
        // The LinkedHashMap keeps page before PageSize in insertion order.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("PageSize", String.valueOf(50));
        String url = "https://bcd.example/" + "m013/z/api/userprofile/follow/" + bean.getUserId();
        AppUtils.getApiWithParams("V5", url, params, new FollowListCallback(this));
    }

    public static void updateFooter(CorpusFocusAuthorActivity activity){
        // On the first page the switcher moves to child 2. Later pages only drop the footer, which
        // keeps rows already shown.
        if (activity.page == 1){
            if (activity.mSwitcher != null){
                activity.mSwitcher.setDisplayedChild(2);
            }
        }else {
            if (activity.mListView.getFooterViewsCount() > 0) {
                activity.mListView.removeFooterView(activity.footerView);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so position indexes adapter.dataSet directly.
        ActivityLauncher.launchCorpusAuthorDetail(this, adapter.dataSet.get(position).getUserId());
    }

    /**
     * Its signature, including throws Exception, matches RxJava's Predicate.test, so it can be
     * used as a method reference in a filter.
     */
    public static boolean isAuthor(COR0002 item) throws Exception {
        return item.getUserType() == 1;
    }
}

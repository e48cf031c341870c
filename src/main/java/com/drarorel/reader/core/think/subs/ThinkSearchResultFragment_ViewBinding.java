/*
 * Binds ThinkSearchResultFragment's result list and view switcher and wires two handlers. Tapping
 * a result opens a detail screen chosen by the item's data source. The failure view's debounced
 * click shows switcher child 0 and reloads the current page. Both views are kept so unbind can
 * detach their listeners, and a second unbind throws.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.think.bean.TSR0000;

import app.launcher.ActivityLauncher;

public class ThinkSearchResultFragment_ViewBinding implements Unbinder {
    public ThinkSearchResultFragment target;
    public View resultListView;
    public View failureButton;

    public ThinkSearchResultFragment_ViewBinding(final ThinkSearchResultFragment fragment, View view) {
        this.target = fragment;
        // 获取检索结果列表控件
        View resultView = Utils.findRequiredView(view, R.id.fragment_corpus_search_result_list, "field 'mResultView' and method 'onItemClick'");
        fragment.mResultView = Utils.castView(resultView, R.id.fragment_corpus_search_result_list, "field 'mResultView'", ListView.class);
        resultListView = resultView;  // 设置 list item 点击监听器
        ((AdapterView) resultListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem goes through parent.getAdapter(), which is the list's header-wrapping
                // adapter once a header is added, so position already counts the header row and
                // needs no offset.
                TSR0000 item = (TSR0000) parent.getAdapter().getItem(position);
                // 通过数据来源判断需要跳转的页面
                switch (item.getDataSource()) {
                    case 0:
                        ActivityLauncher.launchCourseDetails(fragment.getContext(), item.getSku());
                        break;
                    case 1:
                        ActivityLauncher.launchZalsaNixDetail(fragment.getContext(), item.getSku());
                        break;
                    case 2:
                        ActivityLauncher.launchAudioBookDetail(fragment.getContext(), item.getSku());
                        break;
                    default:
                        break;
                }
            }
        });
        // 获取结果展示状态
        fragment.mSwitcher = Utils.findRequiredViewAsType(view, R.id.fragment_corpus_search_result_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // 获取失败加载重试按钮
        View retryView = Utils.findRequiredView(view, R.id.fragment_corpus_search_result_failure, "method 'ReLoad'");
        failureButton = retryView; // 设置重新加载点击监听器
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The null check covers a click after unbind cleared mSwitcher; currentPage
                // advances only on a successful page, so reusing it requests the failed page
                // again.
                if (fragment.mSwitcher != null) {
                    fragment.mSwitcher.setDisplayedChild(0);
                }
                // 重新加载当前页码数据
                fragment.loadPage(fragment.keyword, fragment.currentPage);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared; a repeated unbind throws here instead of
        // touching listener fields that are already null.
        ThinkSearchResultFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.mResultView = null;
        fragment.mSwitcher = null;

        ((AdapterView) resultListView).setOnItemClickListener(null);
        resultListView = null;
        failureButton.setOnClickListener(null);
        failureButton = null;
    }
}

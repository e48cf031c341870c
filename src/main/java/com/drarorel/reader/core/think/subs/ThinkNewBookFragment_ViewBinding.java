/*
 * Binds the new-book fragment's views and click handlers to an inflated layout. The constructor
 * looks up the switcher, the count text and the MonitorView list by id and stores them on the
 * fragment. It also wires two debounced clicks: a retry that shows the switcher's first child and
 * then calls loadData, and a more button that launches the new-book screen. unbind must run once
 * after the constructor; it clears the fragment's view fields and both listeners, and a second
 * call throws because target is already null.
 */
package com.drarorel.reader.core.think.subs;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

import app.launcher.ActivityLauncher;

public class ThinkNewBookFragment_ViewBinding implements Unbinder {
    public ThinkNewBookFragment target;
    public View reloadButton;
    public View enterMoreButton;

    /**
     * Each required lookup throws if its id is absent from source, so the layout must define all
     * five ids; the quoted description only names the field or method in that error.
     */
    public ThinkNewBookFragment_ViewBinding(final ThinkNewBookFragment target, View source) {
        this.target = target;
        // 获取 ViewAnimator 控件
        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.think_new_book_switcher, "field 'mSwitcher'", ViewAnimator.class);
        // 获取 TextView 内容框
        target.mNumView = Utils.findRequiredViewAsType(source, R.id.think_new_book_num, "field 'mNumView'", TextView.class);
        // 获取 MonitorView 列表
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_think_new_book_recycleView, "field 'mRecycleView'", MonitorView.class);
        // 设置点击事件通知
        View view = Utils.findRequiredView(source, R.id.think_new_book_failure, "method 'reLoad'");
        reloadButton = view;  // 建立重新加载监听器
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The null check covers a click that arrives after unbind cleared mSwitcher;
                // showing child 0 moves the switcher off the view that holds this button before
                // loadData runs.
                if (target.mSwitcher != null) {
                    target.mSwitcher.setDisplayedChild(0);
                }
                // 重新加载新书列表数据
                target.loadData();
            }
        });
        View moreView = Utils.findRequiredView(source, R.id.think_new_book_layout, "method 'enterMore'");
        enterMoreButton = moreView;  // 建立更多监听器
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {  // 前往更多新书页面
                ActivityLauncher.launchZalsaNixNewBook(target.getContext());
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the fragment's fields can still be
        // nulled; the null test makes a repeated unbind fail at once instead of dereferencing
        // listener fields that are already null.
        ThinkNewBookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;  // 解除绑定的控件

        target.mSwitcher = null;  // 解除 ViewAnimator 控件
        target.mNumView = null;  // 解除 TextView 内容框
        target.mRecycleView = null;  // 解除 MonitorView 列表
        // 解除重新加载监听器
        reloadButton.setOnClickListener(null);
        reloadButton = null;
        // 解除更多监听器
        enterMoreButton.setOnClickListener(null);
        enterMoreButton = null;
    }
}

package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

import butterknife.Unbinder;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the BooksFragment views by id and routes clicks to onClick or onMenuItemClick. Every click
 * passes through DebouncedClickListener.
 */
public class BooksFragment_ViewBinding implements Unbinder {
    public BooksFragment target;

    /**
     * Clickable views are kept here so unbind can detach their listeners.
     */
    public View loadSortView;
    public View shaderView;
    public View importView;
    public View searchView;
    public View purchaseView;
    public View wifiView;
    public View progressView;
    public View menuModeView;
    public View menuViewView;
    public View accountView;

    public BooksFragment_ViewBinding(final BooksFragment target, View source) {
        this.target = target;
        // 操作栏切换器
        target.mTopBarSwitcher = ViewFinder.castView(ViewFinder.requireView(source, R.id.bookshelf_top_container, "field 'mTopBarSwitcher'"), R.id.bookshelf_top_container, "field 'mTopBarSwitcher'", ViewAnimator.class);
        // 置顶View
        target.mTopOperaView = ViewFinder.castView(ViewFinder.requireView(source, R.id.bookshelf_top_operaview, "field 'mTopOperaView'"), R.id.bookshelf_top_operaview, "field 'mTopOperaView'", RelativeLayout.class);
        // 文件夹切换
        target.mShowLoadTitleView = ViewFinder.castView(loadSortView = ViewFinder.requireView(source, R.id.bookshelf_load_sort, "field 'mShowLoadTitleView' and method 'onClick'"), R.id.bookshelf_load_sort, "field 'mShowLoadTitleView'", TextView.class);
        ((View) loadSortView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onClick(v);
            }
        });
        // 列表/网格模式
        target.mLoadModeView = ViewFinder.castView(ViewFinder.requireView(source, R.id.bookshelf_mode_icon, "field 'mLoadModeView'"), R.id.bookshelf_mode_icon, "field 'mLoadModeView'", ImageView.class);
        // 展开菜单
        target.mBookShelfLeftMenuView = ViewFinder.requireView(source, R.id.bookshelf_left_menu, "field 'mBookShelfLeftMenuView'");
        // 左滑灰色阴影
        target.mBookShelfShaderView = ViewFinder.castView(shaderView = ViewFinder.requireView(source, R.id.bookshelf_shader, "field 'mBookShelfShaderView' and method 'onClick'"), R.id.bookshelf_shader, "field 'mBookShelfShaderView'", ShadowView.class);
        ((View) shaderView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onClick(v);
            }
        });
        // 用户头像
        target.mIconView = ViewFinder.castView(ViewFinder.requireView(source, R.id.bookshelf_account_icon, "field 'mIconView'"), R.id.bookshelf_account_icon, "field 'mIconView'", CircleImageView.class);
        // 导入
        target.mImportView = ViewFinder.castView(importView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_import, "field 'mImportView' and method 'onMenuItemClick'"), R.id.bookshelf_left_menu_import, "field 'mImportView'", TextView.class);
        ((View) importView).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                target.onMenuItemClick(v);
            }
        });
        // 导入分隔线
        target.mImportDividerView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_import_divider, "field 'mImportDividerView'");
        // 搜索
        (searchView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_search, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 购买
        (purchaseView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_purcha, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 无线传送
        (wifiView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_wifi, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 阅读进度
        (progressView = ViewFinder.requireView(source, R.id.bookshelf_left_menu_progress, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onMenuItemClick(v);
                    }
                }
        );
        // 列表/网格切换
        (menuModeView = ViewFinder.requireView(source, R.id.bookshelf_menu_mode, "method 'onClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // 展开菜单
        (menuViewView = ViewFinder.requireView(source, R.id.bookshelf_menu_view, "method 'onClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // 账户
        (accountView = ViewFinder.requireView(source, R.id.bookshelf_account, "method 'onClick'")).setOnClickListener(
                new DebouncedClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        target.onClick(v);
                    }
                }
        );
    }

    /**
     * A second call throws IllegalStateException. target is cleared first, so later calls fail
     * fast. The fragment fields are nulled here, which is why BooksFragment null-checks the menu
     * and shader views.
     */
    @Override
    public void unbind() {
        BooksFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.mTopBarSwitcher = null;
            fragment.mTopOperaView = null;
            fragment.mShowLoadTitleView = null;
            fragment.mLoadModeView = null;
            fragment.mBookShelfLeftMenuView = null;
            fragment.mBookShelfShaderView = null;
            fragment.mIconView = null;
            fragment.mImportView = null;
            fragment.mImportDividerView = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // call into the fragment.
            loadSortView.setOnClickListener(null);
            loadSortView = null;
            shaderView.setOnClickListener(null);
            shaderView = null;
            importView.setOnClickListener(null);
            importView = null;
            searchView.setOnClickListener(null);
            searchView = null;
            purchaseView.setOnClickListener(null);
            purchaseView = null;
            wifiView.setOnClickListener(null);
            wifiView = null;
            progressView.setOnClickListener(null);
            progressView = null;
            menuModeView.setOnClickListener(null);
            menuModeView = null;
            menuViewView.setOnClickListener(null);
            menuViewView = null;
            accountView.setOnClickListener(null);
            accountView = null;
        }
    }
}

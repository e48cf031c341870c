/*
 * Connects the BooksFragment layout to the fragment: each required view is looked up by id, cast
 * to its field type and stored on the fragment, and ten clickable views get listeners that forward
 * to the fragment's onClick or onMenuItemClick. The clickable views are also kept in this object's
 * fields so unbind can detach their listeners and drop every reference, after which the fragment's
 * view fields are null. unbind may run only once.
 */
package com.drarorel.reader.core.navigator.subs.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.drarorel.base.views.ShadowView;
import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the BooksFragment views by id and routes clicks to onClick or onMenuItemClick. Every click
 * passes through DebouncingOnClickListener.
 */
public class BooksFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and a null here marks the bindings as
     * cleared.
     */
    public BooksFragment target;

    /**
     * Each clickable view is held here only so unbind can remove its listener; five route to
     * onClick and five to onMenuItemClick.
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

    /**
     * findRequiredView throws when the id is absent from source and castView throws when the view
     * has another type, so a layout missing any of these ids fails at bind time rather than later.
     * The description string names the field or method in that error.
     */
    public BooksFragment_ViewBinding(final BooksFragment target, View source) {
        this.target = target;
        // 操作栏切换器
        target.mTopBarSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.bookshelf_top_container, "field 'mTopBarSwitcher'"), R.id.bookshelf_top_container, "field 'mTopBarSwitcher'", ViewAnimator.class);
        // 置顶View
        target.mTopOperaView = Utils.castView(Utils.findRequiredView(source, R.id.bookshelf_top_operaview, "field 'mTopOperaView'"), R.id.bookshelf_top_operaview, "field 'mTopOperaView'", RelativeLayout.class);
        // 文件夹切换
        target.mShowLoadTitleView = Utils.castView(loadSortView = Utils.findRequiredView(source, R.id.bookshelf_load_sort, "field 'mShowLoadTitleView' and method 'onClick'"), R.id.bookshelf_load_sort, "field 'mShowLoadTitleView'", TextView.class);
        ((View) loadSortView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // 列表/网格模式
        target.mLoadModeView = Utils.castView(Utils.findRequiredView(source, R.id.bookshelf_mode_icon, "field 'mLoadModeView'"), R.id.bookshelf_mode_icon, "field 'mLoadModeView'", ImageView.class);
        // 展开菜单
        target.mBookShelfLeftMenuView = Utils.findRequiredView(source, R.id.bookshelf_left_menu, "field 'mBookShelfLeftMenuView'");
        // 左滑灰色阴影
        target.mBookShelfShaderView = Utils.castView(shaderView = Utils.findRequiredView(source, R.id.bookshelf_shader, "field 'mBookShelfShaderView' and method 'onClick'"), R.id.bookshelf_shader, "field 'mBookShelfShaderView'", ShadowView.class);
        ((View) shaderView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // 用户头像
        target.mIconView = Utils.castView(Utils.findRequiredView(source, R.id.bookshelf_account_icon, "field 'mIconView'"), R.id.bookshelf_account_icon, "field 'mIconView'", CircleImageView.class);
        // 导入
        target.mImportView = Utils.castView(importView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_import, "field 'mImportView' and method 'onMenuItemClick'"), R.id.bookshelf_left_menu_import, "field 'mImportView'", TextView.class);
        ((View) importView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuItemClick(v);
            }
        });
        // 导入分隔线
        target.mImportDividerView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_import_divider, "field 'mImportDividerView'");
        // 搜索
        (searchView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_search, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 购买
        (purchaseView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_purcha, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 无线传送
        (wifiView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_wifi, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onMenuItemClick(v);
                    }
                });
        // 阅读进度
        (progressView = Utils.findRequiredView(source, R.id.bookshelf_left_menu_progress, "method 'onMenuItemClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onMenuItemClick(v);
                    }
                }
        );
        // 列表/网格切换
        (menuModeView = Utils.findRequiredView(source, R.id.bookshelf_menu_mode, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // 展开菜单
        (menuViewView = Utils.findRequiredView(source, R.id.bookshelf_menu_view, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
        // 账户
        (accountView = Utils.findRequiredView(source, R.id.bookshelf_account, "method 'onClick'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                }
        );
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws IllegalStateException. target is cleared
        // first, then the fragment fields, then each listener is removed before its view reference
        // is dropped, so the views no longer hold listeners that capture the fragment.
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

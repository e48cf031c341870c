/*
 * Binds MineAccountFragment's views and sends clicks on four of them to its clickAction method.
 * The constructor finds each required view, throws if one is missing or has the wrong type, and
 * assigns the fragment's four fields. It keeps the four clickable views so unbind can remove their
 * listeners. unbind clears the fragment's fields and these references, and it can run only once.
 */
package com.drarorel.reader.core.account.subs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MineAccountFragment_ViewBinding implements Unbinder {

    public MineAccountFragment target;

    /**
     * These references are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    public View manageModeView;
    public View returnBackView;
    public View exitAccountView;
    public View viewIconView;

    public MineAccountFragment_ViewBinding(final MineAccountFragment target, View source) {
        this.target = target;
        // The manage-mode text is both a bound field and a click source, so one lookup serves
        // both.
        View self = Utils.findRequiredView(source, R.id.account_manage_mode, "field 'mManageText' and method 'clickAction'");
        target.mManageText = Utils.castView(self, R.id.account_manage_mode, "field 'mManageText'", TextView.class);
        manageModeView = self;
        // The debouncing listener drops rapid repeat clicks; clickAction then tells the four views
        // apart by view id.
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAction(v);
            }
        });
        // No cast is needed here, because the field is a plain View.
        target.mContainerView = Utils.findRequiredView(source, R.id.ll_container_account_manage, "field 'mContainerView'");
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.nslv_accountment, "field 'mListView'"), R.id.nslv_accountment, "field 'mListView'", MuxListView.class);
        target.mUserView = Utils.castView(Utils.findRequiredView(source, R.id.civ_user_icon_account, "field 'mUserView'"), R.id.civ_user_icon_account, "field 'mUserView'", CircleImageView.class);
        self = Utils.findRequiredView(source, R.id.account_manage_returnback, "method 'clickAction'");
        returnBackView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAction(v);
            }
        });
        self = Utils.findRequiredView(source, R.id.exit_account_container, "method 'clickAction'");
        exitAccountView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAction(v);
            }
        });
        self = Utils.findRequiredView(source, R.id.view_icon_account, "method 'clickAction'");
        viewIconView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAction(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineAccountFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mManageText = null;
        target.mContainerView = null;
        target.mListView = null;
        target.mUserView = null;

        // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
        manageModeView.setOnClickListener(null);
        manageModeView = null;
        returnBackView.setOnClickListener(null);
        returnBackView = null;
        exitAccountView.setOnClickListener(null);
        exitAccountView = null;
        viewIconView.setOnClickListener(null);
        viewIconView = null;
    }

}

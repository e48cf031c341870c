/*
 * Connects CheckStudentActivity to its layout. The constructor finds each required view by id in
 * source, casts it and stores it in the matching activity field. It then wires four click-only
 * views to the activity's OnClick through debouncing listeners. Those four views have no field on
 * the activity, so they are held here for unbind. unbind can run only once: it sets the six
 * activity fields to null, then removes and drops each click listener.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckStudentActivity_ViewBinding implements Unbinder {

    public CheckStudentActivity target;

    public View finishView;
    public View agreementView;
    public View agreeAgreementView;
    public View actionView;

    public CheckStudentActivity_ViewBinding(CheckStudentActivity target, View source) {
        this.target = target;

        // A missing id makes findRequiredView throw with the field named in the message, so every
        // one of these views must be in the layout.
        target.mProgressView = Utils.castView(Utils.findRequiredView(source,
                R.id.check_student_progress, "field 'mProgressView'"),
                R.id.check_student_progress, "field 'mProgressView'", ProgressBar.class);

        target.mWebView = Utils.castView(Utils.findRequiredView(source,
                R.id.check_student_webview, "field 'mWebView'"),
                R.id.check_student_webview, "field 'mWebView'", WebView.class);

        target.mBottom01 = Utils.castView(Utils.findRequiredView(source,
                R.id.bottom_notice_01, "field 'mBottom01'"),
                R.id.bottom_notice_01, "field 'mBottom01'", ConstraintLayout.class);

        target.mBottom02 = Utils.castView(Utils.findRequiredView(source,
                R.id.bottom_notice_02, "field 'mBottom02'"),
                R.id.bottom_notice_02, "field 'mBottom02'", ConstraintLayout.class);

        target.mBottom03 = Utils.castView(Utils.findRequiredView(source,
                R.id.bottom_notice_03, "field 'mBottom03'"),
                R.id.bottom_notice_03, "field 'mBottom03'", LinearLayoutCompat.class);

        target.mCheckBox = Utils.castView(Utils.findRequiredView(source,
                R.id.agree_box, "field 'mCheckBox'"),
                R.id.agree_box, "field 'mCheckBox'", CheckBox.class);

        // The finish, agreement, agreement-row and action views are click sources only; each one
        // forwards to OnClick, which tells them apart by id.
        finishView = Utils.findRequiredView(source, R.id.check_student_finish, "method 'OnClick'");

        // The debouncing listener filters rapid repeat taps before they reach OnClick.
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        agreementView = Utils.findRequiredView(source, R.id.agreement, "method 'OnClick'");

        agreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        agreeAgreementView = Utils.findRequiredView(source, R.id.agree_agreement_layout, "method 'OnClick'");

        agreeAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        actionView = Utils.findRequiredView(source, R.id.check_student_action, "method 'OnClick'");

        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        CheckStudentActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mProgressView = null;
        target.mWebView = null;
        target.mBottom01 = null;
        target.mBottom02 = null;
        target.mBottom03 = null;
        target.mCheckBox = null;

        // Listeners are cleared so the views no longer call into the activity after unbind.
        finishView.setOnClickListener(null);
        finishView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        agreeAgreementView.setOnClickListener(null);
        agreeAgreementView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }

}

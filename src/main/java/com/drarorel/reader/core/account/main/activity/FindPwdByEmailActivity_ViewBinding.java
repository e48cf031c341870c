/*
 * Binds FindPwdByEmailActivity's layout: a ViewAnimator switcher, name, email-info and code text
 * views, and the code and new-password fields. Clicks on the code text, the password clear and
 * reveal icons, and the back, no, yes and submit views all forward to the activity's onClick with
 * the clicked view. The password field's focus listener and text watcher instead act directly,
 * showing the clear icon only while the field both has focus and holds text. unbind must be called
 * once afterwards to clear the activity fields and detach every listener.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdByEmailActivity_ViewBinding implements Unbinder {
    public FindPwdByEmailActivity target;

    /**
     * Views kept so unbind can remove their listeners; the watcher is kept because removal needs
     * the same instance that was added.
     */
    public View codeTextView;
    public View passwordEditView;
    public TextWatcher passwordEditTextWatcher;
    public View cleanPwdView;
    public View lookPwdView;
    public View backView;
    public View noView;
    public View yesView;
    public View submitView;

    public FindPwdByEmailActivity_ViewBinding(FindPwdByEmailActivity target, View source) {
        this.target = target;

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.va_switcher_find_pwd_by_email, "field 'mSwitcher'", ViewAnimator.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_find_pwd_by_email, "field 'mNameText'", TextView.class);
        target.mEmailInfoText = Utils.findRequiredViewAsType(source, R.id.tv_email_info_find_pwd_by_email, "field 'mEmailInfoText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_code_find_pwd_by_email, "field 'mCodeText' and method 'onClick'");
        target.mCodeText = Utils.castView(view, R.id.tv_code_find_pwd_by_email, "field 'mCodeText'", TextView.class);
        codeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code_find_pwd_by_email, "field 'mCodeEdit'", EditText.class);
        // The label names pwdFoucusChange and onTextChanged, but the listeners below call no
        // activity method; they set the clear icon's visibility themselves.
        view = Utils.findRequiredView(source, R.id.et_new_pwd_by_email, "field 'mPasswordEdit', method 'pwdFoucusChange', and method 'onTextChanged'");
        target.mPasswordEdit = Utils.castView(view, R.id.et_new_pwd_by_email, "field 'mPasswordEdit'", EditText.class);
        passwordEditView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Shows the clear icon only when focus is gained on a field that already has text:
                // focusing with "ab" gives length 2, so VISIBLE; focusing an empty field or losing
                // focus gives GONE. mPwdCleanView is assigned later in this constructor, and the
                // listener reads it only when focus changes afterwards.
                target.mPwdCleanView.setVisibility(p1 && target.mPasswordEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        passwordEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule checked on each edit: typing the first character while focused
                // makes the length 1 and shows the icon, deleting back to empty hides it, and text
                // set while the field is unfocused leaves it GONE.
                target.mPwdCleanView.setVisibility(s.length() > 0 && target.mPasswordEdit.hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
        // The clear icon whose visibility the two listeners above control; its click goes to
        // onClick like the others.
        view = Utils.findRequiredView(source, R.id.iv_clean_new_pwd_by_email, "field 'mPwdCleanView' and method 'onClick'");
        target.mPwdCleanView = Utils.castView(view, R.id.iv_clean_new_pwd_by_email, "field 'mPwdCleanView'", ImageView.class);
        cleanPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The reveal icon has no visibility logic here; its click only forwards to onClick.
        view = Utils.findRequiredView(source, R.id.iv_look_new_pwd_by_email, "field 'mLookPwdView' and method 'onClick'");
        target.mLookPwdView = Utils.castView(view, R.id.iv_look_new_pwd_by_email, "field 'mLookPwdView'", ImageView.class);
        lookPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_find_pwd_by_email, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // No, yes and submit have no activity field and are kept only so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.btn_no_find_pwd_by_email, "method 'onClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes_find_pwd_by_email, "method 'onClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_find_pwd_by_email, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears the activity fields first, then detaches the listeners; the watcher has to be removed
     * through passwordEditTextWatcher before that reference is nulled.
     */
    @Override
    public void unbind() {
        FindPwdByEmailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSwitcher = null;
        target.mNameText = null;
        target.mEmailInfoText = null;
        target.mCodeText = null;
        target.mCodeEdit = null;
        target.mPasswordEdit = null;
        target.mPwdCleanView = null;
        target.mLookPwdView = null;

        codeTextView.setOnClickListener(null);
        codeTextView = null;
        // Both the focus listener and the watcher are removed from the password field before
        // passwordEditView is dropped.
        passwordEditView.setOnFocusChangeListener(null);
        ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
        passwordEditTextWatcher = null;
        passwordEditView = null;
        cleanPwdView.setOnClickListener(null);
        cleanPwdView = null;
        lookPwdView.setOnClickListener(null);
        lookPwdView = null;
        backView.setOnClickListener(null);
        backView = null;
        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

/*
 * Binds FindPwdByPhoneActivity's layout: a ViewAnimator switcher, name, phone and code text views,
 * the code and new-password fields, and a submit button. Clicks on the code text, the password
 * clear and reveal icons, submit, back, no and yes all forward to the activity's onViewClick with
 * the clicked view. The password field's focus listener and text watcher set the clear icon's
 * visibility directly, keeping it visible only while the field both has focus and contains text.
 * unbind must be called once afterwards to clear activity fields and remove every listener.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdByPhoneActivity_ViewBinding implements Unbinder {
    public FindPwdByPhoneActivity target;

    /**
     * Views kept so unbind can detach their listeners; the watcher is stored because
     * removeTextChangedListener needs the very instance that was added.
     */
    public View codeTextView;
    public View passwordEditView;
    public TextWatcher passwordEditTextWatcher;
    public View cleanPwdView;
    public View lookPwdView;
    public View submitView;
    public View backView;
    public View noView;
    public View yesView;

    public FindPwdByPhoneActivity_ViewBinding(FindPwdByPhoneActivity target, View source) {
        this.target = target;

        target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.va_switcher_find_pwd_by_phone, "field 'mSwitcher'", ViewAnimator.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name_find_pwd_by_phone, "field 'mNameText'", TextView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_find_pwd_by_phone, "field 'mPhoneText'", TextView.class);
        View view;
        // Tapping the code text goes to onViewClick like every other click in this binding.
        view = Utils.findRequiredView(source, R.id.tv_code_find_pwd_by_phone, "field 'mCodeText' and method 'onViewClick'");
        target.mCodeText = Utils.castView(view, R.id.tv_code_find_pwd_by_phone, "field 'mCodeText'", TextView.class);
        codeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code_find_pwd_by_phone, "field 'mCodeEdit'", EditText.class);
        // Despite the method names in the label, the listeners below call nothing on the activity;
        // they only toggle mPwdCleanView.
        view = Utils.findRequiredView(source, R.id.et_new_pwd_by_phone, "field 'mPasswordEdit', method 'pwdFoucusChange', and method 'onTextChanged'");
        target.mPasswordEdit = Utils.castView(view, R.id.et_new_pwd_by_phone, "field 'mPasswordEdit'", EditText.class);
        passwordEditView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Shows the clear icon only if focus is gained with text present: focusing a field
                // holding "1234" gives length 4, so VISIBLE; an empty field or lost focus gives
                // GONE. mPwdCleanView is bound further down, and this reads it only on a later
                // focus change.
                target.mPwdCleanView.setVisibility(p1 && target.mPasswordEdit.getText().length() > 0
                        ? View.VISIBLE : View.GONE);
            }
        });
        passwordEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Repeats the rule on every edit: the first typed character with focus shows the
                // icon, clearing the text hides it, and edits while unfocused keep it GONE.
                target.mPwdCleanView.setVisibility(s.length() > 0 && target.mPasswordEdit.hasFocus()
                        ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
        // The icon toggled by the two listeners above; its own click forwards to onViewClick.
        view = Utils.findRequiredView(source, R.id.iv_clean_new_pwd_by_phone, "field 'mPwdCleanView' and method 'onViewClick'");
        target.mPwdCleanView = Utils.castView(view, R.id.iv_clean_new_pwd_by_phone, "field 'mPwdCleanView'", ImageView.class);
        cleanPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_new_pwd_by_phone, "field 'mLookPwdView' and method 'onViewClick'");
        target.mLookPwdView = Utils.castView(view, R.id.iv_look_new_pwd_by_phone, "field 'mLookPwdView'", ImageView.class);
        lookPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Here the submit button is also stored on the activity as mSubmitBtn, unlike in the email
        // variant.
        view = Utils.findRequiredView(source, R.id.btn_submit_find_pwd_by_phone, "field 'mSubmitBtn' and method 'onViewClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.btn_submit_find_pwd_by_phone, "field 'mSubmitBtn'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_find_pwd_by_phone, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // No and yes have no activity field and are tracked only so unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.btn_no_find_pwd_by_phone, "method 'onViewClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_yes_find_pwd_by_phone, "method 'onViewClick'");
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdByPhoneActivity target = this.target;
        // A null target means bindings were already cleared, so a repeat call stops here instead
        // of reaching the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSwitcher = null;
        target.mNameText = null;
        target.mPhoneText = null;
        target.mCodeText = null;
        target.mCodeEdit = null;
        target.mPasswordEdit = null;
        target.mPwdCleanView = null;

        codeTextView.setOnClickListener(null);
        codeTextView = null;
        // The focus listener and the watcher are both detached from the password field before
        // passwordEditView is nulled, since that reference is the only path to them.
        passwordEditView.setOnFocusChangeListener(null);
        ((TextView) passwordEditView).removeTextChangedListener(passwordEditTextWatcher);
        passwordEditTextWatcher = null;
        passwordEditView = null;
        cleanPwdView.setOnClickListener(null);
        cleanPwdView = null;
        lookPwdView.setOnClickListener(null);
        lookPwdView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
        noView.setOnClickListener(null);
        noView = null;
        yesView.setOnClickListener(null);
        yesView = null;
    }
}

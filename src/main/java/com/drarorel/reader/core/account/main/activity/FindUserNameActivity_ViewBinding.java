/*
 * Binds the find-user-name screen to FindUserNameActivity. The constructor stores a view switcher,
 * an email field, an email label and a submit button in the activity. It adds a text watcher to
 * the email field that enables the submit button only while the text passes the email check, and
 * routes four buttons to the activity's onClick through debounced listeners. unbind clears the
 * activity fields, removes the watcher by its stored instance and detaches every click listener,
 * throwing if called a second time.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import app.support.lib.util.text.StringChecks;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindUserNameActivity_ViewBinding implements Unbinder {

    public FindUserNameActivity target;

    /**
     * Stored so unbind can reach the email field again to remove the watcher; the same view is
     * also kept as the activity's mEmailEdit until unbind clears that.
     */
    public View emailView;

    /**
     * The watcher instance must be kept because removeTextChangedListener removes only the exact
     * object that was added, unlike click listeners, whose single slot is cleared by passing null.
     */
    public TextWatcher emailWatcher;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    public View submitView;

    public View backView;

    public View openEmailView;

    public View loginView;

    /**
     * The four click listener classes differ only in name and target view; all forward to the
     * activity's shared onClick, which gets the clicked view to tell them apart.
     */
    public class SubmitClickListener extends DebouncingOnClickListener {

        public final FindUserNameActivity activity;

        public SubmitClickListener(FindUserNameActivity findUserNameActivity) {
            this.activity = findUserNameActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class BackClickListener extends DebouncingOnClickListener {

        public final FindUserNameActivity activity;

        public BackClickListener(FindUserNameActivity findUserNameActivity) {
            this.activity = findUserNameActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class OpenEmailClickListener extends DebouncingOnClickListener {

        public final FindUserNameActivity activity;

        public OpenEmailClickListener(FindUserNameActivity findUserNameActivity) {
            this.activity = findUserNameActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class LoginClickListener extends DebouncingOnClickListener {

        public final FindUserNameActivity activity;

        public LoginClickListener(FindUserNameActivity findUserNameActivity) {
            this.activity = findUserNameActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class EmailTextWatcher implements TextWatcher {

        public final FindUserNameActivity activity;

        public EmailTextWatcher(FindUserNameActivity findUserNameActivity) {
            this.activity = findUserNameActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        /**
         * Runs on every edit with the full new text, so the button's enabled state always matches
         * the current text rather than the edit just made. Example: typing until
         * StringChecks.isValidEmail accepts the text enables the button, and deleting a character
         * so it fails disables it again. If mSubmitBtn is null the update is skipped instead of
         * throwing.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            FindUserNameActivity findUserNameActivity = this.activity;
            Button button = findUserNameActivity.mSubmitBtn;
            if (button != null) {
                button.setEnabled(StringChecks.isValidEmail(charSequence.toString()));
            }
        }
    }

    public FindUserNameActivity_ViewBinding(FindUserNameActivity findUserNameActivity, View view) {
        this.target = findUserNameActivity;
        findUserNameActivity.mSwitcher = Utils.findRequiredViewAsType(view, R.id.va_switcher_find_user_name, "field 'mSwitcher'", ViewAnimator.class);
        // One lookup serves both the field and the watcher, so the view is found once and then
        // cast to EditText; the cast throws if the id belongs to another view type.
        View findRequiredView = Utils.findRequiredView(view, R.id.et_email_find_user_name, "field 'mEmailEdit' and method 'onTextChanged'");
        findUserNameActivity.mEmailEdit = Utils.castView(findRequiredView, R.id.et_email_find_user_name, "field 'mEmailEdit'", EditText.class);
        this.emailView = findRequiredView;
        EmailTextWatcher emailTextWatcher = new EmailTextWatcher(findUserNameActivity);
        this.emailWatcher = emailTextWatcher;
        ((TextView) findRequiredView).addTextChangedListener(emailTextWatcher);
        findUserNameActivity.mEmailText = Utils.findRequiredViewAsType(view, R.id.tv_email_find_username, "field 'mEmailText'", TextView.class);
        // The submit button is both stored as mSubmitBtn, which the email watcher toggles, and
        // wired for clicks.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_submit_find_user_name, "field 'mSubmitBtn' and method 'onClick'");
        findUserNameActivity.mSubmitBtn = Utils.castView(findRequiredView2, R.id.btn_submit_find_user_name, "field 'mSubmitBtn'", Button.class);
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SubmitClickListener(findUserNameActivity));
        // The back, open-email and login controls are bound for clicks only and are not stored in
        // the activity.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_back_find_user_name, "method 'onClick'");
        this.backView = findRequiredView3;
        findRequiredView3.setOnClickListener(new BackClickListener(findUserNameActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_open_email_find_user_name, "method 'onClick'");
        this.openEmailView = findRequiredView4;
        findRequiredView4.setOnClickListener(new OpenEmailClickListener(findUserNameActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.btn_login_find_user_name, "method 'onClick'");
        this.loginView = findRequiredView5;
        findRequiredView5.setOnClickListener(new LoginClickListener(findUserNameActivity));
    }

    @Override
    public void unbind() {
        FindUserNameActivity findUserNameActivity = this.target;
        if (findUserNameActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeat call fail at the check above.
        this.target = null;
        findUserNameActivity.mSwitcher = null;
        findUserNameActivity.mEmailEdit = null;
        findUserNameActivity.mEmailText = null;
        findUserNameActivity.mSubmitBtn = null;
        // emailView was stored as a plain View, so it is cast back to TextView to reach
        // removeTextChangedListener, mirroring the constructor.
        TextView textView = (TextView) this.emailView;
        TextWatcher textWatcher = this.emailWatcher;
        textView.removeTextChangedListener(textWatcher);
        this.emailWatcher = null;
        this.emailView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.openEmailView.setOnClickListener(null);
        this.openEmailView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
    }
}

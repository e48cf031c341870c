/*
 * Binds the login screen's views to LoginActivity. The username and password fields each get a
 * focus listener and a text watcher. Together these keep the matching clear icon visible only
 * while that field has focus and holds text. A saved-accounts list fills both fields from the
 * tapped entry, and twelve other controls forward clicks through debounced listeners to the
 * activity's onClick. These callbacks read activity fields that the constructor assigns, and
 * unbind undoes every binding once, throwing on a second call.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.core.view.MuxListView;
import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which sets it to null first and relies on that to
     * reject a repeat call.
     */
    public LoginActivity target;

    /**
     * Kept so unbind can remove both the focus listener and the text watcher from this same field.
     */
    public View pwdView;

    /**
     * Stored because removeTextChangedListener needs the exact watcher instance that was added.
     */
    public TextWatcher pwdWatcher;

    /**
     * Same pairing as pwdView and pwdWatcher, for the username field.
     */
    public View userView;

    public TextWatcher userWatcher;

    /**
     * Kept so unbind can clear the item click listener; it is the same object the activity holds
     * as mListView.
     */
    public View listView;

    /**
     * Views from here on are kept only to detach their click listeners in unbind; the two clear
     * icons are also stored in the activity, where the focus and text callbacks show or hide them.
     */
    public View userCleanView;

    public View pwdCleanView;

    public View loginView;

    public View registerView;

    /**
     * Three account-provider login buttons, routed to the same onClick as the rest of the
     * controls.
     */
    public View tencentLoginView;

    public View weixinLoginView;
    public View sinaLoginView;
    public View forgetPwdView;
    public View dropButtonView;
    public View pwdLookView;
    public View backView;
    public View privacyView;

    /**
     * Every click listener class below holds the activity and passes the clicked view to its
     * shared onClick; they differ only in name and in the view each is attached to.
     */
    public class UserCleanClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public UserCleanClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class PwdCleanClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public PwdCleanClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class LoginClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public LoginClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class RegisterClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public RegisterClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class TencentLoginClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public TencentLoginClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class WeixinLoginClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public WeixinLoginClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class SinaLoginClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public SinaLoginClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class ForgetPwdClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public ForgetPwdClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class DropButtonClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public DropButtonClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class PwdLookClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public PwdLookClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class BackClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public BackClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class PrivacyClickListener extends DebouncingOnClickListener {

        public final LoginActivity activity;

        public PrivacyClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class PwdFocusListener implements View.OnFocusChangeListener {

        public final LoginActivity activity;

        public PwdFocusListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        /**
         * Shows the clear icon (VISIBLE, 0) only when the password field gains focus with text
         * already in it, otherwise hides it (GONE, 8). Example: focusing a field that holds three
         * characters shows the icon, and moving focus away, with z false, hides it whatever the
         * text.
         */
        @Override
        public void onFocusChange(View view, boolean z) {
            LoginActivity loginActivity = this.activity;
            ImageView imageView = loginActivity.mPwdCleanView;
            imageView.setVisibility(z && loginActivity.mPwdEdit.getText().length() > 0 ? 0 : 8);
        }
    }

    public class PwdTextWatcher implements TextWatcher {

        public final LoginActivity activity;

        public PwdTextWatcher(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        /**
         * Tests the new text length together with the field's current focus, the same rule the
         * focus listener applies from the other side. This keeps the icon correct whichever event
         * comes last. Example: deleting the last character of a focused password drops the length
         * to 0 and hides the icon.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            LoginActivity loginActivity = this.activity;
            ImageView imageView = loginActivity.mPwdCleanView;
            imageView.setVisibility(charSequence.length() > 0 && loginActivity.mPwdEdit.hasFocus() ? 0 : 8);
        }
    }

    public class UserFocusListener implements View.OnFocusChangeListener {

        public final LoginActivity activity;

        public UserFocusListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        /**
         * Same rule as the password focus listener, applied to the username field and its clear
         * icon.
         */
        @Override
        public void onFocusChange(View view, boolean z) {
            LoginActivity loginActivity = this.activity;
            ImageView imageView = loginActivity.mUserCleanView;
            imageView.setVisibility(z && loginActivity.mUserEdit.getText().length() > 0 ? 0 : 8);
        }
    }

    public class UserTextWatcher implements TextWatcher {

        public final LoginActivity activity;

        public UserTextWatcher(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        /**
         * Username counterpart of the password watcher: the icon is shown only for non-empty text
         * in the focused field.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            LoginActivity loginActivity = this.activity;
            ImageView imageView = loginActivity.mUserCleanView;
            imageView.setVisibility(charSequence.length() > 0 && loginActivity.mUserEdit.hasFocus() ? 0 : 8);
        }
    }

    public class AccountItemClickListener implements AdapterView.OnItemClickListener {

        public final LoginActivity activity;

        public AccountItemClickListener(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        /**
         * Uses the tapped row's position i2 as an index into userInfoList, so the list order must
         * match the rows shown. Example: tapping the first row copies element 0's user name and
         * password. setText fires the watchers attached to both fields, so the clear icons are
         * updated before onAccountSelected runs.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i2, long j2) {
            LoginActivity loginActivity = this.activity;
            loginActivity.mUserEdit.setText(loginActivity.userInfoList.get(i2).getUserName());
            loginActivity.mPwdEdit.setText(loginActivity.userInfoList.get(i2).getPassWord());
            loginActivity.onAccountSelected();
        }
    }

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        this.target = loginActivity;
        // The password field carries three bindings, so it is looked up once and cast to EditText;
        // the cast throws if the id names another view type.
        View findRequiredView = Utils.findRequiredView(view, R.id.et_login_password, "field 'mPwdEdit', method 'pwdFoucusChange', and method 'pwdTextChanged'");
        loginActivity.mPwdEdit = Utils.castView(findRequiredView, R.id.et_login_password, "field 'mPwdEdit'", EditText.class);
        this.pwdView = findRequiredView;
        // Focus listeners are not kept in fields because setOnFocusChangeListener(null) in unbind
        // clears their single slot, whereas the watcher must be kept since a view can hold
        // several.
        PwdFocusListener pwdFocusListener = new PwdFocusListener(loginActivity);
        findRequiredView.setOnFocusChangeListener(pwdFocusListener);
        PwdTextWatcher pwdTextWatcher = new PwdTextWatcher(loginActivity);
        this.pwdWatcher = pwdTextWatcher;
        ((TextView) findRequiredView).addTextChangedListener(pwdTextWatcher);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.et_login_username, "field 'mUserEdit', method 'userFoucusChange', and method 'userTextChanged'");
        loginActivity.mUserEdit = Utils.castView(findRequiredView2, R.id.et_login_username, "field 'mUserEdit'", EditText.class);
        this.userView = findRequiredView2;
        UserFocusListener userFocusListener = new UserFocusListener(loginActivity);
        findRequiredView2.setOnFocusChangeListener(userFocusListener);
        UserTextWatcher userTextWatcher = new UserTextWatcher(loginActivity);
        this.userWatcher = userTextWatcher;
        ((TextView) findRequiredView2).addTextChangedListener(userTextWatcher);
        // The list is cast to MuxListView for the field and then to AdapterView for the item
        // listener, so the view must pass both casts or binding throws.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.lv_logined_userinfo, "field 'mListView' and method 'itemClick'");
        View view2 = findRequiredView3;
        loginActivity.mListView = Utils.castView(view2, R.id.lv_logined_userinfo, "field 'mListView'", MuxListView.class);
        this.listView = view2;
        ((AdapterView) view2).setOnItemClickListener(new AccountItemClickListener(loginActivity));
        // The drop icon is only stored here; the drop click listener goes on a separate view,
        // fl_login_drop_button, bound further down.
        loginActivity.mLoginDropView = Utils.findRequiredViewAsType(view, R.id.iv_login_drop_button, "field 'mLoginDropView'", ImageView.class);
        // Both clear icons are stored for the visibility callbacks above and also wired to
        // onClick.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.iv_login_clean, "field 'mUserCleanView' and method 'onClick'");
        loginActivity.mUserCleanView = Utils.castView(findRequiredView4, R.id.iv_login_clean, "field 'mUserCleanView'", ImageView.class);
        this.userCleanView = findRequiredView4;
        findRequiredView4.setOnClickListener(new UserCleanClickListener(loginActivity));
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_login_password_clean, "field 'mPwdCleanView' and method 'onClick'");
        loginActivity.mPwdCleanView = Utils.castView(findRequiredView5, R.id.iv_login_password_clean, "field 'mPwdCleanView'", ImageView.class);
        this.pwdCleanView = findRequiredView5;
        findRequiredView5.setOnClickListener(new PwdCleanClickListener(loginActivity));
        // The remaining ten views are bound for clicks only and are not stored in the activity.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.btn_login_login, "method 'onClick'");
        this.loginView = findRequiredView6;
        findRequiredView6.setOnClickListener(new LoginClickListener(loginActivity));
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_login_regist, "method 'onClick'");
        this.registerView = findRequiredView7;
        findRequiredView7.setOnClickListener(new RegisterClickListener(loginActivity));
        View findRequiredView8 = Utils.findRequiredView(view, R.id.login_by_tecent_account, "method 'onClick'");
        this.tencentLoginView = findRequiredView8;
        findRequiredView8.setOnClickListener(new TencentLoginClickListener(loginActivity));
        View findRequiredView9 = Utils.findRequiredView(view, R.id.login_by_weixin_account, "method 'onClick'");
        this.weixinLoginView = findRequiredView9;
        findRequiredView9.setOnClickListener(new WeixinLoginClickListener(loginActivity));
        View findRequiredView10 = Utils.findRequiredView(view, R.id.login_by_sina_account, "method 'onClick'");
        this.sinaLoginView = findRequiredView10;
        findRequiredView10.setOnClickListener(new SinaLoginClickListener(loginActivity));
        View findRequiredView11 = Utils.findRequiredView(view, R.id.btn_login_forgetpw, "method 'onClick'");
        this.forgetPwdView = findRequiredView11;
        findRequiredView11.setOnClickListener(new ForgetPwdClickListener(loginActivity));
        View findRequiredView12 = Utils.findRequiredView(view, R.id.fl_login_drop_button, "method 'onClick'");
        this.dropButtonView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DropButtonClickListener(loginActivity));
        View findRequiredView13 = Utils.findRequiredView(view, R.id.iv_login_password_look, "method 'onClick'");
        this.pwdLookView = findRequiredView13;
        findRequiredView13.setOnClickListener(new PwdLookClickListener(loginActivity));
        View findRequiredView14 = Utils.findRequiredView(view, R.id.act_login_back, "method 'onClick'");
        this.backView = findRequiredView14;
        findRequiredView14.setOnClickListener(new BackClickListener(loginActivity));
        View findRequiredView15 = Utils.findRequiredView(view, R.id.ll_privacy_content, "method 'onClick'");
        this.privacyView = findRequiredView15;
        findRequiredView15.setOnClickListener(new PrivacyClickListener(loginActivity));
    }

    @Override
    public void unbind() {
        LoginActivity loginActivity = this.target;
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else so a repeat call fails at the check above.
        this.target = null;
        // The activity fields are nulled first; the callbacks that read them are detached right
        // after, within this same call.
        loginActivity.mPwdEdit = null;
        loginActivity.mUserEdit = null;
        loginActivity.mListView = null;
        loginActivity.mLoginDropView = null;
        loginActivity.mUserCleanView = null;
        loginActivity.mPwdCleanView = null;
        // The focus listener and watcher are removed before the reference is dropped, because
        // afterwards this object has no way back to the view.
        this.pwdView.setOnFocusChangeListener(null);
        TextView textView = (TextView) this.pwdView;
        TextWatcher textWatcher = this.pwdWatcher;
        textView.removeTextChangedListener(textWatcher);
        this.pwdWatcher = null;
        this.pwdView = null;
        this.userView.setOnFocusChangeListener(null);
        TextView textView2 = (TextView) this.userView;
        TextWatcher textWatcher2 = this.userWatcher;
        textView2.removeTextChangedListener(textWatcher2);
        this.userWatcher = null;
        this.userView = null;
        ((AdapterView) this.listView).setOnItemClickListener(null);
        this.listView = null;
        this.userCleanView.setOnClickListener(null);
        this.userCleanView = null;
        this.pwdCleanView.setOnClickListener(null);
        this.pwdCleanView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.tencentLoginView.setOnClickListener(null);
        this.tencentLoginView = null;
        this.weixinLoginView.setOnClickListener(null);
        this.weixinLoginView = null;
        this.sinaLoginView.setOnClickListener(null);
        this.sinaLoginView = null;
        this.forgetPwdView.setOnClickListener(null);
        this.forgetPwdView = null;
        this.dropButtonView.setOnClickListener(null);
        this.dropButtonView = null;
        this.pwdLookView.setOnClickListener(null);
        this.pwdLookView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;
    }
}

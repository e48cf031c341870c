/*
 * Binds the change-password screen to ModifyPwdActivity. The old and new password fields each get
 * a focus listener and a text watcher that show that field's clear icon only while it is focused
 * and non-empty. The two clear icons send clicks to cleanAction, and the look icons, submit, back
 * and forget-password controls send them to onClickAction, all through debounced listeners. The
 * constructor stores seven views in the activity, and unbind removes every listener and watcher
 * once, throwing if called again.
 */
package com.drarorel.reader.core.account.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ModifyPwdActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind; unbind clears it first and uses null to reject a repeat call.
     */
    public ModifyPwdActivity target;

    /**
     * The old-password field and its watcher are kept together so unbind can remove exactly the
     * watcher it added.
     */
    public View oldPwdView;

    public TextWatcher oldPwdWatcher;

    /**
     * The click-bound views are kept only for detaching listeners in unbind; for the icons and
     * submit button, the matching activity fields hold the same objects.
     */
    public View cleanOldPwdView;

    public View lookOldPwdView;

    /**
     * Same field-and-watcher pairing as above, for the new-password field.
     */
    public View newPwdView;

    public TextWatcher newPwdWatcher;

    public View cleanNewPwdView;

    public View lookNewPwdView;

    public View submitView;

    public View backView;

    public View forgetPwdView;

    /**
     * Five of the click listener classes call onClickAction and two call cleanAction; the view
     * argument is what lets each shared handler tell its sources apart.
     */
    public class BackClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public BackClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClickAction(view);
        }
    }

    public class ForgetPwdClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public ForgetPwdClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClickAction(view);
        }
    }

    /**
     * Both clear icons share cleanAction, so the passed view is what separates old from new.
     */
    public class CleanOldPwdClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public CleanOldPwdClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.cleanAction(view);
        }
    }

    public class LookOldPwdClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public LookOldPwdClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClickAction(view);
        }
    }

    public class CleanNewPwdClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public CleanNewPwdClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.cleanAction(view);
        }
    }

    public class LookNewPwdClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public LookNewPwdClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClickAction(view);
        }
    }

    public class SubmitClickListener extends DebouncingOnClickListener {

        public final ModifyPwdActivity activity;

        public SubmitClickListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClickAction(view);
        }
    }

    public class OldPwdFocusListener implements View.OnFocusChangeListener {

        public final ModifyPwdActivity activity;

        public OldPwdFocusListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        /**
         * Old-password clear icon: VISIBLE (0) when focus arrives and the field already has text,
         * GONE (8) otherwise. Example: leaving a field that holds text hides the icon because z is
         * false.
         */
        @Override
        public void onFocusChange(View view, boolean z) {
            ModifyPwdActivity modifyPwdActivity = this.activity;
            ImageView imageView = modifyPwdActivity.mCleanOldPwdView;
            imageView.setVisibility(z && modifyPwdActivity.mOldPwdEdit.getText().length() > 0 ? 0 : 8);
        }
    }

    public class OldPwdTextWatcher implements TextWatcher {

        public final ModifyPwdActivity activity;

        public OldPwdTextWatcher(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        /**
         * Tests the new length against the field's current focus. Text set while the field is
         * unfocused leaves the icon hidden, because hasFocus is false.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            ModifyPwdActivity modifyPwdActivity = this.activity;
            ImageView imageView = modifyPwdActivity.mCleanOldPwdView;
            imageView.setVisibility(charSequence.length() > 0 && modifyPwdActivity.mOldPwdEdit.hasFocus() ? 0 : 8);
        }
    }

    public class NewPwdFocusListener implements View.OnFocusChangeListener {

        public final ModifyPwdActivity activity;

        public NewPwdFocusListener(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        /**
         * New-password counterpart of the old-password focus rule, driving mCleanNewPwdView.
         */
        @Override
        public void onFocusChange(View view, boolean z) {
            ModifyPwdActivity modifyPwdActivity = this.activity;
            ImageView imageView = modifyPwdActivity.mCleanNewPwdView;
            imageView.setVisibility(z && modifyPwdActivity.mNewPwdEdit.getText().length() > 0 ? 0 : 8);
        }
    }

    public class NewPwdTextWatcher implements TextWatcher {

        public final ModifyPwdActivity activity;

        public NewPwdTextWatcher(ModifyPwdActivity modifyPwdActivity) {
            this.activity = modifyPwdActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        }

        /**
         * Example: typing a first character into the focused new-password field raises the length
         * from 0 to 1 and shows the icon, and deleting it hides the icon again.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
            ModifyPwdActivity modifyPwdActivity = this.activity;
            ImageView imageView = modifyPwdActivity.mCleanNewPwdView;
            imageView.setVisibility(charSequence.length() > 0 && modifyPwdActivity.mNewPwdEdit.hasFocus() ? 0 : 8);
        }
    }

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity modifyPwdActivity, View view) {
        this.target = modifyPwdActivity;
        // Found once and then cast to EditText, because one view carries the field, the focus
        // listener and the watcher; the cast throws if the id names another view type.
        View findRequiredView = Utils.findRequiredView(view, R.id.et_old_pwd_modify_pwd, "field 'mOldPwdEdit', method 'oldPwdFoucusChange', and method 'oldPwdTextChanged'");
        modifyPwdActivity.mOldPwdEdit = Utils.castView(findRequiredView, R.id.et_old_pwd_modify_pwd, "field 'mOldPwdEdit'", EditText.class);
        this.oldPwdView = findRequiredView;
        OldPwdFocusListener oldPwdFocusListener = new OldPwdFocusListener(modifyPwdActivity);
        findRequiredView.setOnFocusChangeListener(oldPwdFocusListener);
        OldPwdTextWatcher oldPwdTextWatcher = new OldPwdTextWatcher(modifyPwdActivity);
        this.oldPwdWatcher = oldPwdTextWatcher;
        ((TextView) findRequiredView).addTextChangedListener(oldPwdTextWatcher);
        // The clear icon is stored for the visibility callbacks and also wired to cleanAction.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.iv_clean_old_pwd_modify_pwd, "field 'mCleanOldPwdView' and method 'cleanAction'");
        modifyPwdActivity.mCleanOldPwdView = Utils.castView(findRequiredView2, R.id.iv_clean_old_pwd_modify_pwd, "field 'mCleanOldPwdView'", ImageView.class);
        this.cleanOldPwdView = findRequiredView2;
        findRequiredView2.setOnClickListener(new CleanOldPwdClickListener(modifyPwdActivity));
        // The look icons are stored in the activity as well as wired to onClickAction.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_look_old_pwd_modify_pwd, "field 'mLookOldPwdView' and method 'onClickAction'");
        modifyPwdActivity.mLookOldPwdView = Utils.castView(findRequiredView3, R.id.iv_look_old_pwd_modify_pwd, "field 'mLookOldPwdView'", ImageView.class);
        this.lookOldPwdView = findRequiredView3;
        findRequiredView3.setOnClickListener(new LookOldPwdClickListener(modifyPwdActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.et_new_pwd_modify_pwd, "field 'mNewPwdEdit', method 'newPwdFoucusChange', and method 'newPwdTextChanged'");
        modifyPwdActivity.mNewPwdEdit = Utils.castView(findRequiredView4, R.id.et_new_pwd_modify_pwd, "field 'mNewPwdEdit'", EditText.class);
        this.newPwdView = findRequiredView4;
        NewPwdFocusListener newPwdFocusListener = new NewPwdFocusListener(modifyPwdActivity);
        findRequiredView4.setOnFocusChangeListener(newPwdFocusListener);
        NewPwdTextWatcher newPwdTextWatcher = new NewPwdTextWatcher(modifyPwdActivity);
        this.newPwdWatcher = newPwdTextWatcher;
        ((TextView) findRequiredView4).addTextChangedListener(newPwdTextWatcher);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_clean_new_pwd_modify_pwd, "field 'mCleanNewPwdView' and method 'cleanAction'");
        modifyPwdActivity.mCleanNewPwdView = Utils.castView(findRequiredView5, R.id.iv_clean_new_pwd_modify_pwd, "field 'mCleanNewPwdView'", ImageView.class);
        this.cleanNewPwdView = findRequiredView5;
        findRequiredView5.setOnClickListener(new CleanNewPwdClickListener(modifyPwdActivity));
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_look_new_pwd_modify_pwd, "field 'mLookNewPwdView' and method 'onClickAction'");
        modifyPwdActivity.mLookNewPwdView = Utils.castView(findRequiredView6, R.id.iv_look_new_pwd_modify_pwd, "field 'mLookNewPwdView'", ImageView.class);
        this.lookNewPwdView = findRequiredView6;
        findRequiredView6.setOnClickListener(new LookNewPwdClickListener(modifyPwdActivity));
        // Submit is stored as mSubmitBtn besides being clickable.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_submit_modify_pwd, "field 'mSubmitBtn' and method 'onClickAction'");
        modifyPwdActivity.mSubmitBtn = Utils.castView(findRequiredView7, R.id.btn_submit_modify_pwd, "field 'mSubmitBtn'", Button.class);
        this.submitView = findRequiredView7;
        findRequiredView7.setOnClickListener(new SubmitClickListener(modifyPwdActivity));
        // Back and forget-password are click-only bindings with no activity field.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.iv_back_modify_pwd, "method 'onClickAction'");
        this.backView = findRequiredView8;
        findRequiredView8.setOnClickListener(new BackClickListener(modifyPwdActivity));
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_forget_pwd_modify_pwd, "method 'onClickAction'");
        this.forgetPwdView = findRequiredView9;
        findRequiredView9.setOnClickListener(new ForgetPwdClickListener(modifyPwdActivity));
    }

    @Override
    public void unbind() {
        ModifyPwdActivity modifyPwdActivity = this.target;
        if (modifyPwdActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a repeat call fails at the check above instead of
        // dereferencing views already set to null.
        this.target = null;
        modifyPwdActivity.mOldPwdEdit = null;
        modifyPwdActivity.mCleanOldPwdView = null;
        modifyPwdActivity.mNewPwdEdit = null;
        modifyPwdActivity.mCleanNewPwdView = null;
        modifyPwdActivity.mLookOldPwdView = null;
        modifyPwdActivity.mLookNewPwdView = null;
        modifyPwdActivity.mSubmitBtn = null;
        // The focus slot is cleared with null, but the watcher has to be removed by instance,
        // which is why oldPwdWatcher was kept.
        this.oldPwdView.setOnFocusChangeListener(null);
        TextView textView = (TextView) this.oldPwdView;
        TextWatcher textWatcher = this.oldPwdWatcher;
        textView.removeTextChangedListener(textWatcher);
        this.oldPwdWatcher = null;
        this.oldPwdView = null;
        this.cleanOldPwdView.setOnClickListener(null);
        this.cleanOldPwdView = null;
        this.lookOldPwdView.setOnClickListener(null);
        this.lookOldPwdView = null;
        // Same teardown for the new-password field, using newPwdWatcher.
        this.newPwdView.setOnFocusChangeListener(null);
        TextView textView2 = (TextView) this.newPwdView;
        TextWatcher textWatcher2 = this.newPwdWatcher;
        textView2.removeTextChangedListener(textWatcher2);
        this.newPwdWatcher = null;
        this.newPwdView = null;
        this.cleanNewPwdView.setOnClickListener(null);
        this.cleanNewPwdView = null;
        this.lookNewPwdView.setOnClickListener(null);
        this.lookNewPwdView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.forgetPwdView.setOnClickListener(null);
        this.forgetPwdView = null;
    }
}

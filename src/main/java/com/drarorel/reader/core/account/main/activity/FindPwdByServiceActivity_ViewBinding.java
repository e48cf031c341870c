/*
 * Connects the views of the password-recovery-by-service screen to FindPwdByServiceActivity. The
 * constructor looks up a name label and an address field and stores them in the activity's fields.
 * It then attaches debounced click listeners to three buttons, and each one forwards to the
 * activity's single onClick method. unbind reverses every step and succeeds only once.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdByServiceActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared first in unbind; unbind uses a null value here to detect
     * that it already ran.
     */
    public FindPwdByServiceActivity target;

    /**
     * This and the next two views are kept only so unbind can detach the click listener from the
     * same view objects it attached them to.
     */
    public View callView;

    public View submitView;

    public View backView;

    /**
     * Each of the three listener classes holds the activity and passes the clicked view to the
     * same onClick, so that view is the only thing telling the handler which button fired.
     */
    public class CallClickListener extends DebouncingOnClickListener {

        public final FindPwdByServiceActivity activity;

        public CallClickListener(FindPwdByServiceActivity findPwdByServiceActivity) {
            this.activity = findPwdByServiceActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class SubmitClickListener extends DebouncingOnClickListener {

        public final FindPwdByServiceActivity activity;

        public SubmitClickListener(FindPwdByServiceActivity findPwdByServiceActivity) {
            this.activity = findPwdByServiceActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    public class BackClickListener extends DebouncingOnClickListener {

        public final FindPwdByServiceActivity activity;

        public BackClickListener(FindPwdByServiceActivity findPwdByServiceActivity) {
            this.activity = findPwdByServiceActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Each lookup throws if the layout lacks the id, and the typed lookups also throw if the view
     * has another type; the quoted string names the bound member in that error message.
     */
    public FindPwdByServiceActivity_ViewBinding(FindPwdByServiceActivity findPwdByServiceActivity, View view) {
        this.target = findPwdByServiceActivity;
        findPwdByServiceActivity.mNameText = Utils.findRequiredViewAsType(view, R.id.tv_name_find_pwd_by_service, "field 'mNameText'", TextView.class);
        findPwdByServiceActivity.mEditText = Utils.findRequiredViewAsType(view, R.id.et_addr_find_pwd_by_service, "field 'mEditText'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_call_find_pwd_by_service, "method 'onClick'");
        this.callView = findRequiredView;
        findRequiredView.setOnClickListener(new CallClickListener(findPwdByServiceActivity));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_submit_find_pwd_by_service, "method 'onClick'");
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SubmitClickListener(findPwdByServiceActivity));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_back_find_pwd_by_service, "method 'onClick'");
        this.backView = findRequiredView3;
        findRequiredView3.setOnClickListener(new BackClickListener(findPwdByServiceActivity));
    }

    @Override
    public void unbind() {
        FindPwdByServiceActivity findPwdByServiceActivity = this.target;
        // A second call finds target null and fails at once instead of detaching listeners from
        // views whose references are already gone.
        if (findPwdByServiceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        findPwdByServiceActivity.mNameText = null;
        findPwdByServiceActivity.mEditText = null;
        this.callView.setOnClickListener(null);
        this.callView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}

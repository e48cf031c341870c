/*
 * Wires LoginBindActivity's cancel TextView into its field and routes clicks on it to
 * cancelAction. unbind releases the activity, the field and the click listener, and may run only
 * once.
 */
package com.drarorel.reader.core.unite.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginBindActivity_ViewBinding implements Unbinder {

    public LoginBindActivity target;

    public View cancelView;

    public LoginBindActivity_ViewBinding(LoginBindActivity activity, View source) {
        this.target = activity;

        // The description string appears in the error thrown when the layout lacks this view.
        View view = Utils.findRequiredView(source, R.id.activity_login_bind_cancle, "field 'mCancelText' and method 'cancelAction'");
        activity.mCancelText = Utils.castView(view, R.id.activity_login_bind_cancle, "field 'mCancelText'", TextView.class);
        this.cancelView = view;
        // The debouncing listener keeps rapid repeated taps from calling cancelAction several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.cancelAction();
            }
        });
    }

    @Override
    public void unbind() {
        LoginBindActivity activity = this.target;
        // A second unbind finds target already cleared and throws instead of touching released
        // views.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.mCancelText = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

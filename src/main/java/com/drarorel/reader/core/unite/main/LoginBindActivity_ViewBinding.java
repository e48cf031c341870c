package com.drarorel.reader.core.unite.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

public class LoginBindActivity_ViewBinding implements Unbinder {

    public LoginBindActivity target;

    public View cancelView;

    public LoginBindActivity_ViewBinding(LoginBindActivity activity, View source) {
        this.target = activity;

        View view = ViewFinder.findRequiredView(source, R.id.activity_login_bind_cancle, "field 'mCancelText' and method 'cancelAction'");
        activity.mCancelText = ViewFinder.castView(view, R.id.activity_login_bind_cancle, "field 'mCancelText'", TextView.class);
        this.cancelView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onViewClick(View v) {
                activity.cancelAction();
            }
        });
    }

    @Override
    public void unbind() {
        LoginBindActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.mCancelText = null;

        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

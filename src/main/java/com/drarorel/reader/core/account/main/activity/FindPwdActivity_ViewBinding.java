/*
 * Binds FindPwdActivity's name field and sends clicks on its back and next views to the activity's
 * onClick. unbind must follow once to clear the field and both listeners; a second call throws.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {
    public FindPwdActivity target;

    public View backView;
    public View nextView;

    /**
     * Only mNameEdit is stored on the activity; back and next are kept here solely so unbind can
     * detach their listeners.
     */
    public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
        this.target = target;

        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.et_name_find_pwd, "field 'mNameEdit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_find_pwd, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both views pass the clicked view, so onClick must branch on which one it
                // received.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_find_pwd, "method 'onClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails here before touching the
        // nulled view fields.
        FindPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mNameEdit = null;

        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}

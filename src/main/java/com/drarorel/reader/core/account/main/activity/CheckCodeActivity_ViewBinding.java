/*
 * Binds CheckCodeActivity to its verification-code layout. The constructor looks up each required
 * view, stores typed references on the activity, and wires focus and text events on the code field
 * plus click listeners on the clear, submit and back views. Every callback only forwards to an
 * activity method, and submit and back share onClickAction. unbind must run once afterwards to
 * clear the fields, remove each listener including the stored TextWatcher, and drop the
 * references.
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
import com.drarorel.reader.core.account.view.VerifyCodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckCodeActivity_ViewBinding implements Unbinder {
    public CheckCodeActivity target;

    public View codeEditView;
    /**
     * The exact watcher instance added to the code field; removeTextChangedListener needs this
     * same object to detach it.
     */
    public TextWatcher codeEditTextWatcher;
    public View cleanCodeView;
    public View submitView;
    public View backView;

    public CheckCodeActivity_ViewBinding(CheckCodeActivity target, View source) {
        this.target = target;

        View view;
        // This one view carries three bindings: the mCodeEdit field, a focus listener and a text
        // watcher.
        view = Utils.findRequiredView(source, R.id.et_code_modify_pwd, "field 'mCodeEdit', method 'codeFoucusChange', and method 'codeTextChanged'");
        target.mCodeEdit = Utils.castView(view, R.id.et_code_modify_pwd, "field 'mCodeEdit'", EditText.class);
        codeEditView = view;
        ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Forwards only the new focus state; the view argument is ignored because this
            // listener sits on a single field.
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.codeFoucusChange(p1);
            }
        });
        // Only onTextChanged forwards, passing the current text; the before and after callbacks
        // are required by TextWatcher and do nothing.
        codeEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.codeTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(codeEditTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_clean_code_modify_pwd, "field 'mCleanCodeView' and method 'cleanAction'");
        target.mCleanCodeView = Utils.castView(view, R.id.iv_clean_code_modify_pwd, "field 'mCleanCodeView'", ImageView.class);
        cleanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cleanAction(clickedView);
            }
        });
        // The VerifyCodeView gets no listener, so it is stored only on the activity and needs no
        // entry for unbind.
        target.mCodeText = Utils.findRequiredViewAsType(source, R.id.vtv_code_modify_pwd, "field 'mCodeText'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_modify_pwd, "field 'mSubmitBtn' and method 'onClickAction'");
        target.mSubmitBtn = Utils.castView(view, R.id.btn_submit_modify_pwd, "field 'mSubmitBtn'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
        // Back and submit both call onClickAction with the clicked view, so the activity must
        // distinguish them itself.
        view = Utils.findRequiredView(source, R.id.iv_back_modify_pwd, "method 'onClickAction'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CheckCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCodeEdit = null;
        target.mCleanCodeView = null;
        target.mCodeText = null;

        // The focus listener and the watcher are both detached before codeEditView is nulled,
        // since the view reference is the only way to reach them.
        codeEditView.setOnFocusChangeListener(null);
        ((TextView) codeEditView).removeTextChangedListener(codeEditTextWatcher);
        codeEditTextWatcher = null;
        codeEditView = null;
        cleanCodeView.setOnClickListener(null);
        cleanCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

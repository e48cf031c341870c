/*
 * Binds PhoneRegisterFragment's phone field and agreement checkbox, and wires four click sources.
 * The next button calls onNextAction, while the agreement text, the agreement link and the privacy
 * link call onPrivacyAction with the tapped view. Each lookup throws if its id is missing, and the
 * two field lookups also throw on a wrong view type. The four views are kept so unbind can remove
 * their listeners after clearing the fields.
 */
package com.drarorel.reader.core.account.subs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneRegisterFragment_ViewBinding implements Unbinder {

    public PhoneRegisterFragment target;

    /**
     * These references are kept only so unbind can remove the listeners set in the constructor.
     */
    public View nextButtonView;
    public View leftTextView;
    public View agreementView;
    public View privacyView;

    public PhoneRegisterFragment_ViewBinding(final PhoneRegisterFragment target, View source) {
        this.target = target;
        target.mPhoneEdit = Utils.castView(Utils.findRequiredView(source, R.id.et_register_phone_retister_fragment, "field 'mPhoneEdit'"), R.id.et_register_phone_retister_fragment, "field 'mPhoneEdit'", EditText.class);
        target.mCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.agree_box, "field 'mCheckBox'"), R.id.agree_box, "field 'mCheckBox'", CheckBox.class);
        View self = Utils.findRequiredView(source, R.id.btn_phone_register_fragment, "method 'onNextAction'");
        nextButtonView = self;
        // Rapid repeat taps are dropped before they reach onNextAction.
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextAction();
            }
        });
        // All three views share onPrivacyAction, which tells them apart by the id of the view
        // passed in.
        self = Utils.findRequiredView(source, R.id.agreement_left_text, "method 'onPrivacyAction'");
        leftTextView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyAction(v);
            }
        });
        self = Utils.findRequiredView(source, R.id.agreement, "method 'onPrivacyAction'");
        agreementView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyAction(v);
            }
        });
        self = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyAction'");
        privacyView = self;
        self.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrivacyAction(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegisterFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEdit = null;
        target.mCheckBox = null;

        // The listeners are removed before the references are dropped, so later taps cannot reach
        // the unbound fragment.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        leftTextView.setOnClickListener(null);
        leftTextView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }

}

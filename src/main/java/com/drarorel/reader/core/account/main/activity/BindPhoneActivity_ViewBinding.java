/*
 * Connects BindPhoneActivity to its layout. The constructor looks up each required view by id in
 * source, casts it to the field's type and stores it on the activity. For the four clickable ids
 * it installs a debouncing listener that forwards to the activity's OnClick. Those clickable views
 * are also kept here so unbind can remove their listeners later. unbind can run only once: it
 * clears the activity's view fields and this object's own references.
 */
package com.drarorel.reader.core.account.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.drarorel.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindPhoneActivity_ViewBinding implements Unbinder {

    public BindPhoneActivity target;

    public View clearMobileView;
    public View getCodeView;
    public View bindActionView;
    public View backView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Utils.findRequiredView throws, naming the field in its message, when the id is missing
        // from the layout, so every view here is required.
        target.mIconView = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_icon, "field 'mIconView'"), R.id.bind_phone_icon, "field 'mIconView'", CircleImageView.class);
        target.mUserNameView = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_username, "field 'mUserNameView'"), R.id.bind_phone_username, "field 'mUserNameView'", TextView.class);
        target.mInputMobileView = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_input_mobile, "field 'mInputMobileView'"), R.id.bind_phone_input_mobile, "field 'mInputMobileView'", EditText.class);
        // This view is both a field on the activity and a click source, so it is also kept in
        // clearMobileView for unbind.
        View clearView = Utils.findRequiredView(source, R.id.bind_phone_clear_mobile, "field 'mClearView' and method 'OnClick'");
        target.mClearView = Utils.castView(clearView, R.id.bind_phone_clear_mobile, "field 'mClearView'", ImageView.class);
        clearMobileView = clearView;

        // The debouncing listener filters rapid repeat taps before it forwards to OnClick, which
        // picks the action by view id.
        clearMobileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.OnClick(v); }
        });

        target.mInputCodeView = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_input_code, "field 'mInputCodeView'"), R.id.bind_phone_input_code, "field 'mInputCodeView'", EditText.class);
        View codeView = Utils.findRequiredView(source, R.id.bind_phone_get_code, "field 'mGetCodeView' and method 'OnClick'");
        target.mGetCodeView = Utils.castView(codeView, R.id.bind_phone_get_code, "field 'mGetCodeView'", TextView.class);
        getCodeView = codeView;

        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.OnClick(v); }
        });

        View actionView = Utils.findRequiredView(source, R.id.bind_phone_action, "field 'mBindActionView' and method 'OnClick'");
        target.mBindActionView = Utils.castView(actionView, R.id.bind_phone_action, "field 'mBindActionView'", TextView.class);
        bindActionView = actionView;

        bindActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.OnClick(v); }
        });

        target.mProcessView = Utils.castView(Utils.findRequiredView(source, R.id.bind_phone_process, "field 'mProcessView'"), R.id.bind_phone_process, "field 'mProcessView'", LinearLayoutCompat.class);

        // The back button has no field on the activity; it is only wired to OnClick.
        backView = Utils.findRequiredView(source, R.id.bind_phone_back, "method 'OnClick'");

        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.OnClick(v); }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and then set to null, so a second unbind finds null and
        // throws instead of clearing twice.
        BindPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // After this, the activity's view fields are null, and any code that touches them will see
        // null.
        target.mIconView = null;
        target.mUserNameView = null;
        target.mInputMobileView = null;
        target.mClearView = null;
        target.mInputCodeView = null;
        target.mGetCodeView = null;
        target.mBindActionView = null;
        target.mProcessView = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        clearMobileView.setOnClickListener(null);
        clearMobileView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        bindActionView.setOnClickListener(null);
        bindActionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

}

/*
 * Asks the user to type the code shown by a VerifyCodeView and reports the result to the caller
 * through the activity result. beforeSetContent inflates the layout with data binding and
 * registers this activity as its click listener. init then uses that binding to show the clear
 * icon only while the input is non-empty and focused. The finish button compares the typed text
 * with the view's code, ignoring case, and returns RESULT_OK on a match; the back button returns
 * RESULT_CANCELED.
 */
package com.drarorel.reader.core.account.main.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.core.account.view.VerifyCodeView;

import app.ui.base2.ConditionalStatusBarActivity;
import app.callback2.CheckCodeFocusListener;
import app.databinding.VerifyCodeBinding;

public class CheckCodeActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public VerifyCodeBinding binding;

    @Override
    public void beforeSetContent() {
        // init and onClick both read binding, so it has to exist before either one runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_code);
        binding.setClickListener(this);
    }


    @Override
    public void init() {
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The icon needs focus as well as text, so an unfocused field that holds text
                // keeps the icon hidden.
                boolean visible = charSequence.length() > 0 && binding.inputField.hasFocus();
                binding.closeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.inputField.setOnFocusChangeListener(new CheckCodeFocusListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_check_code) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.clean_check_code) {
            binding.inputField.setText("");
        } else if (id == R.id.check_code_finish) {
            Editable text = binding.inputField.getText();
            String inputCode = text.toString();
            // An empty field only shows a toast and the activity stays open.
            if (TextUtils.isEmpty(inputCode)) {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "请输入验证码");
            } else {
                VerifyCodeView verifyCodeView = binding.verifyCodeView;
                // The input is not trimmed: if the shown code is "aB3d", typing "AB3D" matches,
                // but " ab3d" with a leading space does not.
                if (!verifyCodeView.code.equalsIgnoreCase(inputCode)) {
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(this, "验证码有误");
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    }

}

/*
 * Handles the first step of phone registration: it checks the agreement box and the typed number,
 * then asks the server whether the number can be used. When the box is unticked, a RegisterDialog
 * is shown instead, with a DispatchCallback for this fragment and code 2. A valid number shows the
 * loading dialog created in onViewCreated and posts type "mobile" with the number as JSON. A
 * PhoneCheckResponseHandler handles the answer. A result of 889 for request 888 opens the guide
 * screen and closes this one.
 */
package com.drarorel.reader.core.account.subs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;

import app.dialog2.LoadingDialog2;
import app.dialog2.RegisterDialog;

import app.fragment.ButterKnifeFragment;

import app.callback2.DispatchCallback;

import account2.CheckedChangeRouter;
import account2.PhoneCheckResponseHandler;

import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

import app.ui.list.CommonUtils;
import app.util.AppUtils;
import app.util2.DensityUtils;

public class PhoneRegisterFragment extends ButterKnifeFragment {

    /**
     * Passed to CheckedChangeRouter as its code.
     */
    public static final int defaultCode = 0;

    @BindView(R.id.et_register_phone_retister_fragment)
    public EditText mPhoneEdit;

    @BindView(R.id.agree_box)
    public CheckBox mCheckBox;

    /**
     * Created in onViewCreated, so onNextAction depends on the view having been created first.
     */
    public LoadingDialog2 presenter;

    public CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_register;
    }

    @OnClick(R.id.btn_phone_register_fragment)
    public void onNextAction() {
        // Checks run in this order: agreement, blank number, then number format. Each failure
        // shows a single toast and stops.
        if (mCheckBox.isChecked()) {
            String phone = CommonUtils.getTrimmedText(mPhoneEdit);
            if (AppUtils.isBlank(phone)) {
                Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                if (!DensityUtils.isMobile(phone)) {
                    Toast.makeText(getActivity(), "请输入合法手机号", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.showCenter("");
                    JSONObject object = new JSONObject();
                    object.put("type", "mobile");
                    object.put("key", phone);
                    // The handler receives this fragment and the trimmed number it checked.
                    AppUtils.postJsonSimple("https://bcd.example/m014/api/account/checkeom", object.toJSONString(), new PhoneCheckResponseHandler(this, phone));
                }
            }
        } else RegisterDialog.show(getChildFragmentManager(), new DispatchCallback(PhoneRegisterFragment.this, 2));
    }

    @OnClick({R.id.agreement, R.id.agreement_left_text, R.id.privacy})
    public void onPrivacyAction(View view) {
        int id = view.getId();
        // Tapping the text beside the box toggles the box; the other two ids open the agreement
        // page or the privacy page in a web view.
        if (id == R.id.agreement_left_text) {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        } else if (id == R.id.agreement) {
            ActivityLauncher.launchCommonWebView(getContext(), "示例平台使用协议", "https://wap.example/touch/web/appagreement.html", false);
        } else if (id == R.id.privacy) {
            ActivityLauncher.launchCommonWebView(getContext(), "", "https://read.example/web/appPrivacy.html", false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of codes ends registration here, by opening the guide and closing
        // the activity with a slide.
        if (resultCode == 889 && requestCode == 888) {
            ActivityLauncher.launchGuide(getActivity());
            ActivityFinisher.finishWithSlideOut(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = LoadingDialog2.newInstance(getChildFragmentManager());
        // The checkbox changes go to a CheckedChangeRouter built with this fragment and
        // defaultCode.
        mCheckBox.setOnCheckedChangeListener(new CheckedChangeRouter(this, defaultCode));
    }

}

/*
 * Collects an institution user name and password and keeps the bind button enabled only while
 * neither trimmed field is blank. On click it hands a new InstBean to the hosting activity. The
 * host must implement InstViewListener, and text and click events arrive through the generated
 * view binding.
 */
package com.drarorel.reader.core.unite.subs.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.drarorel.reader.R;
import com.drarorel.reader.core.unite.bean.InstBean;

import app.inst.InstViewListener;

import app.fragment.ButterKnifeFragment;

import app.util.AppUtils;

import app.session.UserPrefs;

import app.ui.list.CommonUtils;

public class OrgLoginFragment extends ButterKnifeFragment {
    public InstViewListener listener;
    @BindView(R.id.fragment_org_login_user)
    public EditText mUserEdit;
    @BindView(R.id.fragment_org_login_pwd)
    public EditText mPwdEdit;
    @BindView(R.id.fragment_org_login_bind)
    public Button mBindBtn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_org_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host activity does not implement InstViewListener.
        listener = (InstViewListener) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnTextChanged({R.id.fragment_org_login_user, R.id.fragment_org_login_pwd})
    public void textChanged() {
        String user = CommonUtils.getTrimmedText(mUserEdit);
        String pwd = CommonUtils.getTrimmedText(mPwdEdit);
        // Runs on every edit in either field, so the button state always follows the latest text
        // of both.
        mBindBtn.setEnabled(!AppUtils.anyBlank(user, pwd));
    }

    @OnClick(R.id.fragment_org_login_bind)
    public void doBind() {
        String user = CommonUtils.getTrimmedText(mUserEdit);
        String pwd = CommonUtils.getTrimmedText(mPwdEdit);
        InstBean bean = new InstBean();
        // The account comes from the stored login name, not from the form.
        bean.setAccount(UserPrefs.getLoginName());
        bean.setInstUser(user);
        bean.setPassword(pwd);
        if (listener != null) listener.onInstPicked(bean);
    }
}

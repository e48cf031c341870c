/*
 * Registers an account by e-mail. A submit click checks the agreement box, then the address, then
 * the password, stopping with a toast at the first failure. It then posts the address in plain
 * text together with the RSA-encrypted name and password. An errorcode of 1 in the answer saves
 * the new account to prefs and to the account DAO, then shows the notice. The email and password
 * fields keep the values of the last submit, so onRegistered builds the account from what was sent
 * and not from what is typed now.
 */
package account2;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ACT.ACT0100;
import com.lanvarix.utils.library.ToastUtils;

import account.NoticeDialog;
import app.callback2.ActionCallback;
import app.callback2.DispatchCallback;
import app.database.AccountDao;
import app.dialog2.LoadingDialog2;
import app.dialog2.RegisterDialog;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;
import crypto.RsaCipher;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * Registration with an e-mail address and a password, under the same rules as the phone
 * registration: the agreement box ticked, a password of letters and digits without runs. A
 * registered account is signed in at once; confirming the notice goes on to the guide.
 */
public class EmailRegisterFragment extends Fragment implements View.OnClickListener {

    public static final String REGISTER_URL = "https://reader-api.example/m014/api/user/register";

    public CheckBox checkBox;
    public EditText emailInput;
    public EditText passwordInput;
    public LoadingDialog2 loadingDialog;
    public String email;
    public String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_email_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailInput = view.findViewById(R.id.email_register_email);
        passwordInput = view.findViewById(R.id.email_register_password);
        checkBox = view.findViewById(R.id.email_register_agree);
        view.findViewById(R.id.email_register_submit).setOnClickListener(this);
        TextView agreement = view.findViewById(R.id.email_register_agreement);
        SpannableString text = new SpannableString("我已阅读并同意《示例文库使用协议》和《隐私政策》");
        // The offsets count characters of the 24-character agreement text: 7 to 17 covers the
        // first bracketed title and 18 to 24 the second, brackets included and ends exclusive. Any
        // change to the wording means recomputing them.
        text.setSpan(new UserAgreementSpan(this), 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new PrivacyPolicySpan(this), 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(text);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The loading dialog sits on the child fragment manager.
        loadingDialog = LoadingDialog2.newInstance(getChildFragmentManager());
    }

    @Override
    public void onClick(View v) {
        if (!checkBox.isChecked()) {
            // Confirming the agreement dialog ticks the box (DispatchCallback kind 1).
            RegisterDialog.show(getChildFragmentManager(), new DispatchCallback(this, 1));
            // Nothing else runs on this click; none of the input is read while the box is
            // unticked.
            return;
        }
        // Both values are trimmed, so spaces at either end of a password are dropped before it is
        // checked and sent.
        email = emailInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        if (AppUtils.isBlank(email)) {
            ToastUtils.showInfoToast(getContext(), "请输入邮箱");
        } else if (!AppUtils.isValidEmail(email)) {
            ToastUtils.showInfoToast(getContext(), "请输入合法邮箱");
        } else if (AppUtils.isBlank(password)) {
            ToastUtils.showInfoToast(getContext(), "请输入密码");
        } else if (AppUtils.hasTripleSequence(password)) {
            ToastUtils.showErrorToast(getContext(), "密码连续、重复的数字或字母不得超过3个");
        } else if (!AppUtils.isValidPassword(password)) {
            ToastUtils.showInfoToast(getContext(), "密码须为6-20位字母与数字的组合");
        } else {
            // The loading dialog is shown before the request and dismissed in both HTTP outcomes.
            loadingDialog.showCenter("");
            JSONObject params = new JSONObject();
            params.put("RegType", "email");
            params.put("product", "");
            params.put("identifier", GuidManager.getGuid());
            params.put("Email", email);
            // The user name is the encrypted address, while Email carries it in plain text.
            params.put("UserName", RsaCipher.encrypt(email));
            params.put("UserPassword", RsaCipher.encrypt(password));
            AppUtils.postJsonSimple(REGISTER_URL, params.toJSONString(), new HttpCallback() {
                @Override
                public void onFailure(Exception e) {
                    loadingDialog.dismissAllowingStateLoss();
                    ToastUtils.showErrorToast(getContext(), "网络连接超时");
                }

                @Override
                public void onSuccess(int statusCode, Headers headers, Object response) {
                    loadingDialog.dismissAllowingStateLoss();
                    // The body is cast to String; onRegistered itself drops answers that arrive
                    // once the fragment is gone.
                    onRegistered((String) response);
                }
            });
        }
    }

    private void onRegistered(String response) {
        // The toasts and the notice need this fragment's context and its parent's manager, so late
        // answers are ignored.
        if (!isAdded()) return;
        try {
            Logger2.debug(response);
            // A body that is not JSON, or that parses to null and so throws on getIntValue, falls
            // through to the generic failure toast.
            JSONObject object = JSON.parseObject(response);
            if (object.getIntValue("errorcode") == 1) {
                // The stored account takes the typed address as its login name and keeps the plain
                // password, adding the server's username, uid, openid and userid.
                ACT0100 act = new ACT0100(email, password, object.getString("username"), object.getString("uid"),
                        object.getString("openid"), object.getIntValue("userid"), true);
                // The account is stored before the notice, so it stays saved even if the notice is
                // never confirmed.
                UserPrefs.saveLogin(act);
                AccountDao.getInstance().saveAccount(act);
                // The notice goes on the parent's manager with an empty title and an empty button
                // text, so NoticeDialog hides the title and shows its default label;
                // ActionCallback kind 0 receives the confirm click.
                NoticeDialog.showDialog(getParentFragmentManager(), "", String.format("您的示例平台用户名：%s", email), "",
                        new ActionCallback(this, 0));
                AppUtils.notifyAvatarChange();
            } else {
                // Any other errorcode shows the server's own message.
                ToastUtils.showErrorToast(getContext(), object.getString("errormessage"));
            }
        } catch (Exception e) {
            ToastUtils.showErrorToast(getContext(), "注册失败，请重试");
        }
    }
}

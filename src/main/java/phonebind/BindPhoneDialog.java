/*
 * Dialog for binding a phone number by SMS code. Tapping the code button validates the typed
 * number and posts it to an account check, whose callback is given the dialog and the number.
 * sendSms stores the number, disables the button and requests a code; BindSmsCallback then saves
 * the returned phone ticket and starts the resend countdown. Confirm posts the code, the stored
 * number and both tickets from BindStore. The static helpers check isAdded before touching views,
 * since replies can arrive after the dialog has gone.
 */
package phonebind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.lanvarix.cube.library.CubeDialog;
import com.lanvarix.utils.library.ToastUtils;

import java.util.LinkedHashMap;

import prefs.BindStore;
import app.util.AppUtils;
import app.util2.DensityUtils;
import app.session.UserPrefs;

public class BindPhoneDialog extends CubeDialog<BindPhoneDialog> implements View.OnClickListener {

    public ConstraintLayout progressLayout;
    public AppCompatTextView getCodeButton;
    public AppCompatEditText numInput;
    public AppCompatEditText codeInput;
    public AppCompatTextView codeNotice;
    public AppCompatTextView phoneNotice;
    public BindCallback listener;
    /**
     * Set only by sendSms and read by confirm; if confirm runs before any sendSms, the request
     * carries a null phone.
     */
    public String phone;

    // Resend countdown: 60 s in 1 s steps
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        // The argument is the milliseconds remaining despite its name, so 45000 shows as 45. The
        // button stays disabled until onFinish.
        @Override
        public void onTick(long second) {
            getCodeButton.setText((second / 1000) + " 秒");
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        }
    };

    /**
     * Both notice helpers show a toast, hide the progress overlay and reveal one notice view. For
     * a detached dialog they do nothing, because it no longer has a context or a usable layout.
     */
    public static void showCodeNotice(BindPhoneDialog dialog, String message) {
        if (dialog.isAdded()) {
            ToastUtils.showShortToast(dialog.getContext(), message);
            dialog.progressLayout.setVisibility(View.GONE);
            dialog.codeNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disables the code button before the request so that repeated taps cannot send twice.
     * BindSmsCallback re-enables it on a failure, an error reply or an exception; on success it
     * leaves that to the countdown.
     */
    public static void sendSms(BindPhoneDialog dialog, String phone) {
        dialog.phone = phone;
        dialog.getCodeButton.setEnabled(false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("sourceflag", 0);
        map.put("cnkiusername", UserPrefs.getLoginName());
        map.put("orgid", AppUtils.bindOrgId(dialog.getContext()));
        map.put("bindsmsticket", BindStore.getString(dialog.getContext(), "bind", "bind", "bindSmsTicket", ""));
        AppUtils.postJsonSimple("https://orglib.example/orglibapi/bind/sendsms", JSON.toJSONString(map), new BindSmsCallback(dialog));
    }

    public static void showPhoneNotice(BindPhoneDialog dialog, String message) {
        if (dialog.isAdded()) {
            ToastUtils.showShortToast(dialog.getContext(), message);
            dialog.progressLayout.setVisibility(View.GONE);
            dialog.phoneNotice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getCodeButton = (AppCompatTextView) findViewById(R.id.get_code);
        progressLayout = (ConstraintLayout) findViewById(R.id.progress);
        numInput = (AppCompatEditText) findViewById(R.id.input_num);
        codeInput = (AppCompatEditText) findViewById(R.id.input_code);
        codeNotice = (AppCompatTextView) findViewById(R.id.code_notice);
        phoneNotice = (AppCompatTextView) findViewById(R.id.phone_notice);

        getCodeButton.setOnClickListener(this);

        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismissAllowingStateLoss();
        } else if (id == R.id.get_code) {
            // getText can return null, so an empty string is used before trimming and validation.
            String num = numInput.getText() != null ? numInput.getText().toString() : "";
            num = num.trim();
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showShortToast(getContext(), "请输入手机号");
            } else if (!DensityUtils.isMobile(num)) {
                ToastUtils.showShortToast(getContext(), "请输入合法手机号");
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                JSONObject object = new JSONObject();
                object.put("key", num);
                object.put("type", "mobile");
                // Passes the trimmed number to CheckPhoneCallback; this branch itself does not
                // call sendSms.
                AppUtils.postJsonSimple("https://account.example/m014/api/account/checkeom", object.toJSONString(), new CheckPhoneCallback(this, num));
            }
        } else if (id == R.id.confirm) {
            String code = codeInput.getText() == null ? "" : codeInput.getText().toString();
            code = code.trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                progressLayout.setVisibility(View.VISIBLE);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("sms", code);
                // Uses the number recorded by sendSms, not the current input text, so editing the
                // field after requesting a code does not change what is confirmed.
                map.put("phone", phone);
                map.put("sourceflag", 0);
                map.put("cnkiusername", UserPrefs.getLoginName());
                map.put("orgid", AppUtils.bindOrgId(getContext()));
                map.put("bindsmsticket", BindStore.getString(getContext(), "bind", "bind", "bindSmsTicket", ""));
                // The phone ticket is the one BindSmsCallback saved after a successful send; if
                // none is stored, the empty default is sent.
                map.put("bindphoneticket", BindStore.getString(getContext(), "bind", "bind", "bindPhoneTicket", ""));
                AppUtils.postJsonSimple("https://orglib.example/orglibapi/bind/loginbyphone", JSON.toJSONString(map), new LoginByPhoneCallback(this));
            }
        }
    }

    public interface BindCallback {

    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is destroyed keeps onTick and onFinish from writing to a
        // detached button.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public int initContentView() {
        return R.layout.cube_phone_check;
    }

}

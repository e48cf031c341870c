/*
 * Binds the signed-in reader to an institution account, either with an institution username and
 * password or by network address, and then stores the returned binding. beforeSetContent inflates
 * the layout and must run before init, which wires focus and text listeners onto the bound views.
 * Each login click builds a JSON body, shows a loading dialog and posts the body with headers from
 * AppUtils.bindOrgId and bindTicket, passing the reply to a callback that receives this activity.
 * saveBindInfo writes the org id and ticket to private preferences and then moves on to the room
 * home screen.
 */
package com.drarorel.reader.core.reading.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ORG.ORG0001;
import com.drarorel.reader.core.room.main.RoomHomeActivity;

import app.ui.base2.ConditionalStatusBarActivity;
import app.databinding.AccountEditBinding;
import app.dialog2.LoadingDialog2;
import app.util2.DensityUtils;
import app.launcher.ActivityFinisher;
import org.zalvito.OrgBindCallback;
import org.zalvito.OrgBindFallbackCallback;
import org.zalvito.OrgBindHelper;
import app.reading.listener.ReadingLoginPasswordWatcher;
import app.reading.listener.ReadingLoginUserWatcher;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.LinkedHashMap;

public class ReadingLoginActivity extends ConditionalStatusBarActivity implements View.OnClickListener, View.OnFocusChangeListener, OrgBindHelper.BindHost {
    /**
     * Set by beforeSetContent and used by every other method, so it is null until the layout is
     * inflated.
     */
    public AccountEditBinding binding;
    public LoadingDialog2 loadingDialog;
    public static final int sourceFlag = 0;
    /**
     * Flipped on each tap of the look-password button; false means the password field uses the
     * hidden input type.
     */
    public boolean passwordVisible = false;

    @Override
    public void init() {
        // Created once and shared by both login paths; nothing in this class dismisses it after
        // showCenter.
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        binding.secondInput.setOnFocusChangeListener(this);
        binding.firstInput.setOnFocusChangeListener(this);
        // secondInput holds the user name and firstInput the password, as the login branch reads
        // them, and each field gets its own watcher.
        binding.secondInput.addTextChangedListener(new ReadingLoginUserWatcher(this));
        binding.firstInput.addTextChangedListener(new ReadingLoginPasswordWatcher(this));
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reading_login);
        binding.setClickListener(this);
    }

    @Override
    public boolean isStatusBarTintEnabled() {
        return false;
    }

    public final String getInputText(AppCompatEditText editText) {
        // Returns an empty string instead of null, so callers can call length() and trim()
        // directly.
        if (editText.getText() == null) return "";
        return editText.getText().toString();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A field's icon shows only while that field is focused and non-empty; losing focus always
        // hides it.
        if (v.getId() == R.id.input_login_username) {
            binding.secondIcon.setVisibility(hasFocus && getInputText(binding.secondInput).length() > 0 ? View.VISIBLE : View.GONE);
        } else if (v.getId() == R.id.input_login_password) {
            binding.firstIcon.setVisibility(hasFocus && getInputText(binding.firstInput).length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reading_login_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.login_username_clean) {
            binding.secondInput.setText("");
        } else if (id == R.id.login_password_clean) {
            binding.firstInput.setText("");
        } else if (id == R.id.look_login_password) {
            passwordVisible = !passwordVisible;
            // Changing the input type can reset the caret, so its position is saved first and
            // restored right after.
            int selection = binding.firstInput.getSelectionStart();
            // 0x91: visible password text, 0x81: hidden password text
            binding.firstInput.setInputType(passwordVisible ? 0x91 : 0x81);
            binding.firstInput.setSelection(selection);
        } else if (id == R.id.reading_login) {
            DensityUtils.hideKeyboard(this);
            if (!AppUtils.isNetworkConnected(this)) {
                Toast.makeText(this, "网络连接失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both values are trimmed, so input made only of spaces counts as empty and is
            // rejected below.
            String userName = getInputText(binding.secondInput).trim();
            String password = getInputText(binding.firstInput).trim();
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                Toast.makeText(this, "机构账号或密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            loadingDialog.showCenter("登录中...");
            // The password is not sent as typed: it is hashed with md5Upper, prefixed with the
            // user name and hashed again, so for user "u" and password "p" the sent value is
            // md5Upper("u" + md5Upper("p")).
            String hashedPassword = AppUtils.md5Upper(userName + AppUtils.md5Upper(password));
            // Both login paths build their headers from the same org id and ticket pair.
            LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(AppUtils.bindOrgId(this), AppUtils.bindTicket(this));

            // LinkedHashMap keeps insertion order, so the JSON fields are serialized in the order
            // they are put.
            LinkedHashMap<String, Object> body = new LinkedHashMap<>();
            body.put("pwd", hashedPassword);
            body.put("username", userName);
            body.put("sourceflag", 0);
            // Sends the app's signed-in login name alongside the institution credentials.
            body.put("cnkiusername", UserPrefs.getLoginName());
            AppUtils.postJsonWithKey("https://library.example/orglibapi/bind/login", headers, JSON.toJSONString(body), new OrgBindCallback(this));

        } else if (id == R.id.reading_ip_login) {
            DensityUtils.hideKeyboard(this);
            if (!AppUtils.isNetworkConnected(this)) {
                Toast.makeText(this, "网络连接失败，请检查网络设置", Toast.LENGTH_SHORT).show();
                return;
            }
            loadingDialog.showCenter("登录中...");

            // Address-based login sends no credentials, only the source flag and the app login
            // name, and its reply goes to OrgBindFallbackCallback instead of OrgBindCallback.
            LinkedHashMap<String, String> headers = AppUtils.buildAuthParams(AppUtils.bindOrgId(this), AppUtils.bindTicket(this));

            LinkedHashMap<String, Object> body = new LinkedHashMap<>();
            body.put("sourceflag", 0);
            body.put("cnkiusername", UserPrefs.getLoginName());

            AppUtils.postJsonWithKey("https://library.example/orglibapi/bind/loginbyip", headers, JSON.toJSONString(body), new OrgBindFallbackCallback(this));

        } else if (id == R.id.reading_cnki_qq) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever label1 currently shows, so the copied text follows the layout rather
            // than a constant in this class.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", binding.label1.getText()));
            com.lanvarix.utils.library.ToastUtils.showShortToast(this, "复制成功");
        } else if (id == R.id.reading_cnki_tel) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")));
        }
    }

    /**
     * Needs a non-null bindInfo; its org id and ticket may be empty and are stored as given.
     * Entries go to a private file named package + ".bind" under keys package + ".bind.orgId" and
     * package + ".bind.bindTicket", so for a package name p the ticket key is "p.bind.bindTicket".
     */
    public final void saveBindInfo(ORG0001 bindInfo) {
        final String KEY_BIND_ORG_ID = "orgId";
        final String KEY_BIND_TICKET = "bindTicket";
        final String KEY_BIND_FILE = "bind";

        if (!TextUtils.isEmpty(KEY_BIND_FILE)) {
            SharedPreferences.Editor edit = getSharedPreferences(getPackageName() + "." + KEY_BIND_FILE, Context.MODE_PRIVATE).edit();
            String orgId = bindInfo.getOrgId();
            if (edit != null && !TextUtils.isEmpty(KEY_BIND_FILE) && !TextUtils.isEmpty(KEY_BIND_ORG_ID)) {
                edit.putString(getPackageName() + "." + KEY_BIND_FILE + "." + KEY_BIND_ORG_ID, orgId);
            }
            String bindTicket = bindInfo.getBindTicket();
            if (edit != null && !TextUtils.isEmpty(KEY_BIND_FILE) && !TextUtils.isEmpty(KEY_BIND_TICKET)) {
                edit.putString(getPackageName() + "." + KEY_BIND_FILE + "." + KEY_BIND_TICKET, bindTicket);
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // the next screen can read them right away.
            edit.apply();
        }
        // Opens the room home and then closes the login screen once the binding is saved.
        startActivity(new Intent(this, RoomHomeActivity.class));
        ActivityFinisher.finishWithSlideOut(this);
    }
}

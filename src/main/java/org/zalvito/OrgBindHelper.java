/*
 * Turns bind responses into outcomes on the login screen and sends unbind requests.
 * handleBindResponse parses the JSON and routes to either showBindError or onBindSuccess. Both
 * cast the host to ReadingLoginActivity and dismiss its loading dialog first, so the host must be
 * that activity with loadingDialog set. unbind is independent: it reads the stored org id and
 * ticket and reports through UnbindListener.
 */
package org.zalvito;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.ORG.ORG0001;
import com.drarorel.reader.core.reading.main.ReadingLoginActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import http.HttpCallback;

import app.callback2.ActionCallback;
import app.callback2.MultiActionCallback;
import app.session.UserPrefs;
import app.util.AppUtils;

import log.Logger2;

import okhttp3.Headers;

import phonebind.BindPhoneDialog;
import phonebind.SingleButtonNoticeDialog;

/**
 * 机构绑定工具类
 * <p>
 * 统一处理：
 * 1、绑定接口响应解析
 * 2、绑定成功 / 失败回调
 * 3、解绑
 */
public class OrgBindHelper {

    /**
     * 绑定宿主接口，由 ReadingLoginActivity 实现
     */
    public interface BindHost {
    }

    /**
     * 处理绑定接口响应数据
     */
    public static void handleBindResponse(BindHost host, String json) {
        // Any exception while reading the response lands in the catch and shows a parse error with
        // code 0, for example a body that is not JSON or a success with no data object.
        try {
            Logger2.debug("onSuccess");

            JSONObject result = JSON.parseObject(json);
            String msg = result.getString("msg");
            int code = result.getIntValue("code");

            // 业务失败
            if (code != 0) {
                // The server's msg and code are shown as they are, and the data object is never
                // read.
                showBindError(host, code, msg);
                return;
            }

            JSONObject data = result.getJSONObject("data");
            // The inner code picks the ticket kind: 100 means a bind ticket, and any other value,
            // for example 0 or 200, means an SMS ticket.
            int c = data.getIntValue("code");
            String orgId = data.getString("orgid");

            ORG0001 org0001 = new ORG0001();
            org0001.setOrgId(orgId);

            // 返回绑定票据
            if (c == 100) {
                org0001.setBindTicket(data.getString("bindticket"));
                onBindSuccess(host, org0001);
            }
            // 返回短信绑定票据
            else {
                org0001.setBindSmsTicket(data.getString("bindsmsticket"));
                onBindSuccess(host, org0001);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showBindError(host, 0, "数据解析异常");
        }
    }


    /**
     * 显示绑定错误
     */
    public static void showBindError(BindHost host, int code, String msg) {
        if (host == null) return;
        // The cast requires a ReadingLoginActivity. Dismissing with state loss allowed keeps the
        // dismiss from throwing if the activity has already saved its state.
        ReadingLoginActivity activity = (ReadingLoginActivity) host;
        activity.loadingDialog.dismissAllowingStateLoss();
        SingleButtonNoticeDialog.show(activity.getSupportFragmentManager(), msg, "确认", MultiActionCallback.EXPORT_TAB);
    }

    /**
     * 绑定成功处理：有绑定票据时直接保存，否则保存短信票据并弹出手机号绑定框
     */
    public static void onBindSuccess(BindHost host, ORG0001 entity) {
        if (host == null) return;
        ReadingLoginActivity activity = (ReadingLoginActivity) host;
        activity.loadingDialog.dismissAllowingStateLoss();

        // A non-blank bind ticket means binding is complete, so the activity persists the entity.
        // Otherwise the SMS ticket is stored and phone verification follows.
        if (!AppUtils.isBlank(entity.getBindTicket())) {
            activity.saveBindInfo(entity);
        } else {
            if (!TextUtils.isEmpty("bind")) {
                // Org id and SMS ticket go to a private preferences file named after the package.
                // For package p the file is p.bind and the keys are p.bind.orgId and
                // p.bind.bindSmsTicket. apply writes in the background before the phone dialog
                // opens.
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName() + ".bind",
                        Context.MODE_PRIVATE).edit();
                String orgId = entity.getOrgId();
                if (editor != null && !TextUtils.isEmpty("bind") && !TextUtils.isEmpty("orgId")) {
                    editor.putString(activity.getPackageName() + ".bind.orgId", orgId);
                }
                String bindSmsTicket = entity.getBindSmsTicket();
                if (editor != null && !TextUtils.isEmpty("bind") && !TextUtils.isEmpty("bindSmsTicket")) {
                    editor.putString(activity.getPackageName() + ".bind.bindSmsTicket", bindSmsTicket);
                }
                editor.apply();
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            // The phone dialog is centered, cannot be cancelled and has no animation, so the user
            // can only leave it through its listener.
            ActionCallback callback = new ActionCallback(activity, 29);
            BindPhoneDialog dialog = new BindPhoneDialog();
            dialog.listener = callback;
            dialog.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(manager);
        }
    }

    /**
     * 解绑
     */
    public static void unbind(Context context, final UnbindListener listener) {
        String url = "https://bind.example/orglibapi/bind/unbind";
        // Both the auth header and the request body use the org id and bind ticket stored for this
        // context.
        LinkedHashMap header = AppUtils.buildAuthParams(AppUtils.bindOrgId(context), AppUtils.bindTicket(context));

        Map<String, Object> jsonObject = new LinkedHashMap<>();
        jsonObject.put("sourceflag", 0);
        jsonObject.put("orgid", AppUtils.bindOrgId(context));
        jsonObject.put("cnkiusername", UserPrefs.getLoginName());
        jsonObject.put("bindticket", AppUtils.bindTicket(context));
        AppUtils.postJsonWithKey(url, header, JSON.toJSONString(jsonObject), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (listener != null) listener.onError();
            }

            @Override
            public void onSuccess(int statusCode, Headers headers, Object object) {
                String json = (String) object;
                try {
                    // Only a top-level code of 0 calls onSuccess. A nonzero code, a transport
                    // failure or an unparsable body all call onError, and a null listener makes
                    // every outcome a no-op.
                    int code = JSON.parseObject(json).getIntValue("code");
                    if (listener != null) {
                        if (code == 0) {
                            listener.onSuccess();
                        } else listener.onError();
                    }
                } catch (Exception e) {
                    if (listener != null) listener.onError();
                }

            }
        });
    }

    public interface UnbindListener {

        void onError();

        void onSuccess();

    }
}

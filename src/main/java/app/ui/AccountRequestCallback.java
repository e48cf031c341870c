/*
 * HTTP callback for a request made from the user-equipment adapter. The response text is parsed as
 * JSON with code and msg fields. A code of 0 shows msg as a success toast, reloads the org account
 * fragment and broadcasts an org update; any other code shows msg as an error toast. Transport
 * failures and parse errors are logged and shown as an error toast.
 */
package app.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.account.main.adapter.UserEquipmentAdapter;

import account2.OrgAccountFragment;
import app.util.AppUtils;
import http.HttpCallback;
import log.Logger2;
import image.ImageLoader;
import util.StringUtil;

import okhttp3.Headers;

public class AccountRequestCallback extends HttpCallback {
    /**
     * Supplies the context for toasts and, through its listener, the fragment to reload.
     */
    public final UserEquipmentAdapter adapter;

    public AccountRequestCallback(UserEquipmentAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug(ImageLoader.appendMessage(e, StringUtil.newBuilder("")));
        com.lanvarix.utils.library.ToastUtils.showErrorToast(adapter.context, "");
    }

    @Override
    public void onSuccess(int statusCode, Headers headers, Object o) {
        // The body is taken as a String.
        String content = (String) o;
        try {
            Logger2.debug("" + content);
            JSONObject json = JSON.parseObject(content);
            // getInteger returns an Integer, so a missing code field unboxes null, throws, and
            // ends in the catch below.
            int State = json.getInteger("code");
            String Message = json.getString("msg");
            if (State == 0) {
                com.lanvarix.utils.library.ToastUtils.showSuccessToast(adapter.context, Message);
                ((OrgAccountFragment) adapter.listener).reload();
                AppUtils.notifyOrgUpdate();
            } else {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(adapter.context, Message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.debug(ImageLoader.appendMessage(e, new StringBuilder().append("")));
            com.lanvarix.utils.library.ToastUtils.showErrorToast(adapter.context, "");
        }
    }
}

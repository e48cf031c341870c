/*
 * Sends requests that edit the bookshelf and turns each reply into a callback. manageShelf shows
 * its own loading dialog and posts a JSON body to the shelf endpoint with authentication
 * parameters. The body holds the operation, type, user, organization, resource code and ids. The
 * reply's numeric code field selects the outcome: 0 is success, 1 is duplicate, 2 shows a warning
 * toast, and any other value is an error carrying the server's msg.
 */
package app.shelf;

import androidx.fragment.app.FragmentManager;
import android.content.Context;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.dialog2.LoadingDialog2;
import http.HttpCallback;
import log.Logger2;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.LinkedHashMap;

import okhttp3.Headers;

/**
 * 编辑书架的请求和回调
 */
public class ShelfOperation {

    /**
     * 添加和删除使用接口，传参不同
     * @param optype 操作类型
     * @param code 资源
     * @param ids 资源的id
     */
    public static void manageShelf(final Context context, FragmentManager fragmentManager, String optype, String typeId, final String code, final String ids, final ShelfCallback callback) {
        // 加载中的对话框，每次请求各自一个
        final LoadingDialog2 loadingDialog = LoadingDialog2.newInstance(fragmentManager);
        // Authentication query parameters built from the bound organization id and ticket; the
        // organization id is also repeated in the body.
        LinkedHashMap<String, String> params = AppUtils.buildAuthParams(AppUtils.bindOrgId(context), AppUtils.bindTicket(context));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("optype", optype);
        jsonObject.put("typeid", typeId);
        jsonObject.put("username", UserPrefs.getLoginName());
        jsonObject.put("orgid", AppUtils.bindOrgId(context));
        jsonObject.put("code", code);
        jsonObject.put("ids", ids);
        jsonObject.put("sourceflag", "0");
        Logger2.debug("" + jsonObject.toJSONString());
        // Shown before the request starts. Every path below dismisses it: network failure, each
        // reply code, and parse errors.
        loadingDialog.showCenter("");
        AppUtils.postJsonWithKey("https://shelf.example/orglibapi/shelf/manageshelf", params, jsonObject.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                Logger2.debug(e.toString());
                loadingDialog.dismissAllowingStateLoss();
                // The callback may be null; outcomes are then dropped silently.
                if (callback != null) {
                    callback.onError("");
                }
            }

            @Override
            public void onSuccess(int code, Headers headers, Object body) {
                String responseBody = (String) body;
                try {
                    Logger2.debug("" + responseBody);
                    JSONObject jsonObject = JSON.parseObject(responseBody);
                    // getInteger returns an Integer, so a reply without a code field fails on
                    // unboxing. The catch below turns that into onError("").
                    int code1 = jsonObject.getInteger("code");
                    if (code1 == 0) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        if (code1 == 1) {
                            if (callback != null) {
                                callback.onDuplicate();
                            }
                        } else if (code1 == 2) {
                            com.lanvarix.utils.library.ToastUtils.showWarningToast(context, "该书已在书架");
                        } else {
                            if (callback != null) {
                                callback.onError(jsonObject.getString("msg"));
                            }
                        }
                    }
                    // Dismissed after the callback has run, on the success path only; the catch
                    // covers the other exit.
                    loadingDialog.dismissAllowingStateLoss();

                } catch (Exception e) {
                    e.printStackTrace();
                    loadingDialog.dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onError("");
                    }
                }
            }
        });
    }

    /**
     * Outcomes of manageShelf. onError gets the server's msg, or an empty string for network
     * failures and unreadable replies.
     */
    public interface ShelfCallback {
        void onSuccess();

        void onError(String mes);

        void onDuplicate();
    }
}

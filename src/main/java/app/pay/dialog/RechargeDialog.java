/*
 * Runs one request once the view exists. It builds a JSON body from params, the installation guid
 * and the user's openid, posts it, and sends the reply either to the parent PayFragment or to
 * showError. Both paths dismiss this dialog first. Errors are then shown as a non-cancelable
 * ResultDialog in the parent's child fragment manager. params must be set before the dialog is
 * shown, since a null params closes it at once.
 */
package app.pay.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.ApiError;
import com.drarorel.reader.core.pay.trunk.bean.LinksParam;
import com.lanvarix.cube.library.CubeDialog;

import app.pay.PayFragment;
import app.session.GuidManager;
import app.session.UserPrefs;
import app.util.AppUtils;
import http.HttpCallback;
import okhttp3.Headers;
import result.ResultDialog;

/**
 * After a paid order: asks the server for the bought item's file link (the params name it), then
 * hands the link to the pay screen that opened this (its parent fragment) to build and start the
 * download. A failed or refused request shows the error instead.
 */
public class RechargeDialog extends CubeDialog<RechargeDialog> {

    /**
     * Endpoint the download-link body is posted to.
     */
    public static final String LINK = "https://bcd.example/m010/api/download/file.html";

    /**
     * The caller sets this before showing; code, format and product become FileName, Format and
     * Product in the body.
     */
    public LinksParam params;
    public Callback callback;

    @Override
    public int initContentView() {
        return R.layout.cube_pay_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findViewById(R.id.cube_pay_order_hint)).setText("正在获取下载链接...");
        // Without params there is nothing to ask for, so the dialog closes without sending a
        // request.
        if (params == null) {
            dismissAllowingStateLoss();
            return;
        }
        // true gives fastjson an ordered map, so the keys are serialized in the order they are put
        // below.
        JSONObject body = new JSONObject(true);
        body.put("appid", GuidManager.getGuid());
        body.put("FileName", params.code);
        body.put("Format", params.format);
        body.put("Product", params.product);
        body.put("OpenId", UserPrefs.getOpenid());
        AppUtils.postJsonSimple(LINK, body.toJSONString(), new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // Any transport failure is reported as a timeout error.
                showError(ApiError.DownloadLinkTimeout);
            }

            @Override
            public void onSuccess(int status, Headers headers, Object response) {
                try {
                    // response is cast to String; a non-string or malformed reply throws and lands
                    // in the catch below.
                    JSONObject object = JSON.parseObject((String) response);
                    String url = object.getString("url");
                    Fragment parent = getParentFragment();
                    // All three must hold, otherwise the parse error is shown; e.g.
                    // {"code":200,"url":""} fails the blank check and shows
                    // ParseDownloadLinkFailed.
                    if (object.getIntValue("code") == 200 && !AppUtils.isBlank(url) && parent instanceof PayFragment) {
                        dismissAllowingStateLoss();
                        PayFragment fragment = (PayFragment) parent;
                        DownLoadBean bean = fragment.createDownloadBean(url, object.getString("secret"));
                        // When createDownloadBean returns null, nothing further happens and no
                        // error is shown.
                        if (bean != null) fragment.onDownloadReady(bean);
                    } else {
                        showError(ApiError.ParseDownloadLinkFailed);
                    }
                } catch (Exception e) {
                    showError(ApiError.ParseDownloadLinkFailed);
                }
            }
        });
    }

    public final void showError(ApiError error) {
        dismissAllowingStateLoss();
        Fragment parent = getParentFragment();
        // With a missing or detached parent the error is dropped, since there is no child fragment
        // manager to show it in.
        if (parent != null && parent.isAdded()) {
            ResultDialog.newInstance(error, null).setCancelAble(false).show(parent.getChildFragmentManager());
        }
    }

    /**
     * Whoever asked for the link (the pay screen).
     */
    public interface Callback {
    }
}

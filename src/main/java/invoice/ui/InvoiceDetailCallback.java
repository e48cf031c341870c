/*
 * Handles the HTTP reply to an invoice request sent from InvoiceDetailActivity. Both outcomes
 * first dismiss the activity's loading dialog. A failure shows the exception text as a toast. A
 * success parses the JSON body and either opens InvoiceSubSuccessActivity with the activity's
 * current invoice or toasts the server's message.
 */
package invoice.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.core.invoice.main.activity.InvoiceDetailActivity;
import com.drarorel.reader.core.invoice.main.activity.InvoiceSubSuccessActivity;
import com.drarorel.reader.core.invoice.main.bean.InvoiceBean;
import com.lanvarix.utils.library.ToastUtils;

import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

public class InvoiceDetailCallback extends HttpCallback {
    public final InvoiceDetailActivity activity;

    public InvoiceDetailCallback(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger2.debug("" + exception);
        // Dismissing with state loss allowed avoids an exception when the reply arrives after the
        // activity has saved its instance state.
        activity.loadingDialog.dismissAllowingStateLoss();
        ToastUtils.showShortToast(activity, exception == null ? null : exception.toString());
    }

    @Override
    public void onSuccess(int code, Headers headers, Object result) {
        // The cast runs before the try block, so a result that is not a String throws
        // ClassCastException here instead of becoming a toast.
        String body = (String) result;
        try {
            Logger2.debug("" + body);
            activity.loadingDialog.dismissAllowingStateLoss();
            JSONObject jsonObject = JSON.parseObject(body);
            String aCode = jsonObject.getString("code");
            String message = jsonObject.getString("message");
            if ("".equals(aCode)) {
                InvoiceBean invoice = activity.invoice;
                // With no invoice on the activity, nothing is opened and no toast is shown, so the
                // user only sees the dialog close.
                if (invoice != null) {
                    Intent intent = new Intent(activity, InvoiceSubSuccessActivity.class);
                    intent.putExtra("InvoiceBean", invoice);
                    activity.startActivity(intent);
                }
            } else ToastUtils.showShortToast(activity, message);
        } catch (Exception e) {
            // Any exception while parsing or reading the fields, such as malformed JSON, is shown
            // as a toast of its text.
            ToastUtils.showShortToast(activity, e.toString());
        }
    }
}

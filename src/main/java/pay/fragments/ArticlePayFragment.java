/*
 * Runs article payment on top of StubPayFragment, all driven by the shared payParams. Payment
 * starts as soon as the view exists. A success outcome opens PayArticleDialog2; a retry opens the
 * same dialog when usable cards exist and OpenVipDialog otherwise. A completed payment either
 * reopens PayArticleDialog2 or falls back to the recharge dialog. The class also builds the check,
 * pay and recharge requests and the download record, and it stores the chosen pay method before
 * paying.
 */
package pay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.pay.StubPayFragment;

import util.StringUtil;
import app.download.DownloadUtils;
import app.session.UserPrefs;
import prefs.BindStore;

import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.drarorel.reader.core.pay.trunk.bean.LinksParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderParam;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.drarorel.reader.core.pay.trunk.bean.UserCard;

import pay.dialog.OpenVipDialog;
import pay.dialog.PayArticleDialog2;

public class ArticlePayFragment extends StubPayFragment {

    /**
     * The listener is optional and always gets true here. isFree() picks the next step: either a
     * non-cancelable PayArticleDialog2 that carries the result and is wired to
     * ArticleCardCallback, or showRechargeDialog().
     */
    @Override
    public void onPayResult(OrderResult result) {
        if (resultListener != null) {
            resultListener.onResult(result, true);
        }
        if (result.isFree()) {
            PayParams params = payParams;
            ArticleCardCallback callback = new ArticleCardCallback(this);
            PayArticleDialog2 dialog = new PayArticleDialog2();
            dialog.payInfo = params;
            dialog.orderResult = result;
            dialog.listener = callback;
            dialog.setCancelAble(false)
                  .show(getParentFragmentManager());
        } else {
            showRechargeDialog();
        }
    }

    @Override
    public void onDownloadReady(DownLoadBean bean) {
        dismissAllowingStateLoss();
        DownloadUtils.startDownload(getContext(), bean);
    }

    @Override
    public void onOrderSuccess(OrderResult result) {
        PayParams params = payParams;
        // Uses a plain PayArticleFragmentHost as the listener rather than ArticleCardCallback, and
        // setCancelAble is not called here.
        PayArticleDialog2.PayArticleHost host = new PayArticleFragmentHost(this);
        PayArticleDialog2 dialog = new PayArticleDialog2();
        dialog.payInfo = params;
        dialog.orderResult = result;
        dialog.listener = host;
        dialog.show(getParentFragmentManager());
    }

    @Override
    public void onOrderRetry(OrderResult result) {
        // With usable cards a retry is handled exactly like a success. Otherwise OpenVipDialog
        // opens at the bottom, and PayArticleFragmentHost serves as its OpenVipListener too.
        if (result.hasUsableCards()) {
            onOrderSuccess(result);
        } else {
            FragmentManager parentFragmentManager = getParentFragmentManager();
            OpenVipDialog.OpenVipListener listener = new PayArticleFragmentHost(this);
            OpenVipDialog vipDialog = new OpenVipDialog();
            vipDialog.order = result;
            vipDialog.listener = listener;
            vipDialog.setGravity(Gravity.BOTTOM)
                     .show(parentFragmentManager);
        }
    }

    @Override
    public OrderParam buildPaymentRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "0";
        param.channel = "1";
        param.action = "check";
        param.code = payParams.code;
        return param;
    }

    /**
     * Only code, title, author, format and subcategory come from payParams. Parent code and name,
     * year and period are blank, and the type is fixed at 1001. The md5 argument is stored as the
     * online UID.
     */
    @Override
    public DownLoadBean createDownloadBean(String url, String md5) {
        PayParams params = payParams;
        DownLoadBean bean = new DownLoadBean();
        bean.setParentCode("");
        bean.setParentName("");
        bean.setCode(params.code);
        bean.setName(params.title);
        bean.setAuthor(params.authorName);
        bean.setYear("");
        bean.setPeriod("");
        bean.setType(1001);
        bean.setFileFormat(params.format);
        bean.setSubCategory(params.subCategory);
        bean.setDownLoadUrl(url);
        bean.setOnlineUID(md5);
        return bean;
    }

    /**
     * Names the article by code and title and copies format and table name from payParams.
     * Product, source and category are fixed, and type is blank.
     */
    @Override
    public LinksParam buildRechargeRequest() {
        LinksParam param = new LinksParam();
        param.code = payParams.code;
        param.name = payParams.title;
        param.product = "WEZH";
        param.type = "";
        param.source = "article";
        param.category = "文献";
        param.format = payParams.format;
        param.tableName = payParams.tableName;
        return param;
    }

    @Override
    public OrderParam buildAlternateRequest() {
        OrderParam param = new OrderParam();
        param.orderType = "0";
        param.channel = "1";
        param.action = "pay";
        param.code = payParams.code;
        // When no card is chosen the card id is an empty string, which matches the "coin" value
        // that startAlternatePayment records.
        param.card = payParams.userCard == null ? "" : payParams.userCard.getId();
        return param;
    }

    @Override
    public void startAlternatePayment() {
        Context context = getContext();
        String loginName = UserPrefs.getLoginName();
        String payType = payParams.userCard != null ? "card" : "coin";
        // The key is "pay." plus the trimmed, lower-cased login name, so " Reader01 " is stored as
        // "pay.reader01". The value is written before super runs.
        BindStore.putString(context, "user", "user", StringUtil.newBuilder("pay.")
                .append(loginName.trim().toLowerCase()).toString(), payType);
        super.startAlternatePayment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPayment();
    }
}

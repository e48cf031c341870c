/*
 * Binds the invoice detail form's views into InvoiceDetailActivity and wires its back, content and
 * submit clicks, and unbind clears them all. Submit reads nine text fields and validates them in a
 * fixed order. It stops at the first failure with a toast, so the user sees one message at a time.
 * When every check passes, it shows the activity's loading dialog and copies the form and the
 * activity's mContent into mApplyBean. It then serialises that bean to JSON and posts it as one
 * "json" parameter, with a new InvoiceCallback holding the activity for the reply. mContent,
 * mApplyBean and mLoadingDialog must be ready before submit is tapped.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;

import app.util.AppUtils;
import app.session.UserPrefs;
import support.app.reader.core.invoice.main.callback.InvoiceCallback;
import log.Logger2;
import util.StringUtil;
import com.lanvarix.utils.library.ToastUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  public InvoiceDetailActivity target;

  public View backView;

  public View contentView;

  public View submitView;

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails when the screen is bound rather than on first use.
    target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.et_title_invoice_detail, "field 'mTitleEdit'", EditText.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_invoice_detail, "field 'mContentText'", TextView.class);
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_invoice_detail, "field 'mMoneyText'", TextView.class);
    target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.et_name_invoice_detail, "field 'mNameEdit'", EditText.class);
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_phone_invoice_detail, "field 'mPhoneEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.et_email_invoice_detail, "field 'mEmailEdit'", EditText.class);
    target.mUserCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_user_code_invoice_detail, "field 'mUserCodeEdit'", EditText.class);
    target.mUserBankEdit = Utils.findRequiredViewAsType(source, R.id.et_user_bank_invoice_detail, "field 'mUserBankEdit'", EditText.class);
    target.mBankCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_bank_code_invoice_detail, "field 'mBankCodeEdit'", EditText.class);
    target.mRegAddreEdit = Utils.findRequiredViewAsType(source, R.id.et_reg_address_invoice_detail, "field 'mRegAddreEdit'", EditText.class);
    target.mRegPhoneEdit = Utils.findRequiredViewAsType(source, R.id.et_reg_phone_invoice_detail, "field 'mRegPhoneEdit'", EditText.class);
    // The description string names the target method. The listener simply forwards the tapped view
    // to target.back.
    view = Utils.findRequiredView(source, R.id.activity_comm_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Taps on the content row go to chooseContent. Submit later validates activity.mContent, not
    // the text shown in mContentText.
    view = Utils.findRequiredView(source, R.id.ll_content_nvoice_detail, "method 'chooseContent'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseContent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_invoice_detail, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        InvoiceDetailActivity activity = target;
        // All nine fields are read before validation. The four tax and bank fields and the
        // registered address are never checked and are sent exactly as read.
        String title = StringUtil.textOf(activity.mTitleEdit);
        String name = StringUtil.textOf(activity.mNameEdit);
        String phone = StringUtil.textOf(activity.mPhoneEdit);
        String email = StringUtil.textOf(activity.mEmailEdit);
        String userCode = StringUtil.textOf(activity.mUserCodeEdit);
        String userBank = StringUtil.textOf(activity.mUserBankEdit);
        String bankCode = StringUtil.textOf(activity.mBankCodeEdit);
        String regAddress = StringUtil.textOf(activity.mRegAddreEdit);
        String regPhone = StringUtil.textOf(activity.mRegPhoneEdit);
        // Validate the form, then post the application as JSON.
        if (TextUtils.isEmpty(title)) {
          ToastUtils.showShortToast(activity, "\u8bf7\u8f93\u5165\u53d1\u7968\u62ac\u5934");
        } else if (TextUtils.isEmpty(activity.mContent)) {
          ToastUtils.showShortToast(activity, "\u8bf7\u9009\u62e9\u53d1\u7968\u5185\u5bb9");
        } else if (TextUtils.isEmpty(name)) {
          ToastUtils.showShortToast(activity, "\u6536\u4ef6\u4eba\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(phone)) {
          ToastUtils.showShortToast(activity, "\u624b\u673a\u53f7\u4e3a\u7a7a");
        } else if (!AppUtils.isPhoneNumber(phone)) {
          ToastUtils.showShortToast(activity, "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
        } else if (TextUtils.isEmpty(email)) {
          ToastUtils.showShortToast(activity, "\u90ae\u7bb1\u4e3a\u7a7a");
        } else if (!AppUtils.isEmail(email)) {
          ToastUtils.showShortToast(activity, "\u8bf7\u586b\u5199\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740");
        } else {
          // The dialog is shown before the bean is filled and the request is sent.
          activity.mLoadingDialog.show("\u63d0\u4ea4\u4e2d...");
          // The login name comes from the stored session rather than the form.
          activity.mApplyBean.setUserName(UserPrefs.getLoginName());
          // Fields the form does not collect get fixed values: empty address and post code,
          // invoice type "1", source "2" and a constant remark.
          activity.mApplyBean.setAddress("");
          activity.mApplyBean.setInvoiceContent(activity.mContent);
          activity.mApplyBean.setInvoiceTitle(title);
          activity.mApplyBean.setInvoiceType("1");
          activity.mApplyBean.setRealName(name);
          activity.mApplyBean.setMobile(phone);
          // The email field's value goes into the bean's phone property, while the typed phone
          // number goes to mobile.
          activity.mApplyBean.setPhone(email);
          activity.mApplyBean.setPostCode("");
          activity.mApplyBean.setRemark("\u5907\u6ce8\u4fe1\u606f");
          activity.mApplyBean.setSource("2");
          activity.mApplyBean.setTxtInvoiceNsrsbh(userCode);
          activity.mApplyBean.setTxtInvoiceKhyh(userBank);
          activity.mApplyBean.setTxtInvoiceYhzh(bankCode);
          activity.mApplyBean.setTxtInvoiceZcdh(regPhone);
          activity.mApplyBean.setTxtInvoiceZcdz(regAddress);
          // A LinkedHashMap keeps insertion order. Here it carries only the "json" entry.
          HashMap<String, String> map = new LinkedHashMap<>();
          // The debug log receives the same JSON string that is posted next.
          Logger2.debug(StringUtil.newBuilder("robin -> ").append(JSON.toJSONString(activity.mApplyBean)).toString());
          map.put("json", JSON.toJSONString(activity.mApplyBean));
          // The call is made with the "V5" argument and the map, and the reply is routed to a new
          // InvoiceCallback built on the activity.
          AppUtils.postApiWithParams("V5", "https://invoice.example/invoiceApplyClient.action", map,
              new InvoiceCallback(activity));
        }
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity holds no view references after unbind.
    target.mTitleEdit = null;
    target.mContentText = null;
    target.mMoneyText = null;
    target.mNameEdit = null;
    target.mPhoneEdit = null;
    target.mEmailEdit = null;
    target.mUserCodeEdit = null;
    target.mUserBankEdit = null;
    target.mBankCodeEdit = null;
    target.mRegAddreEdit = null;
    target.mRegPhoneEdit = null;

    // Listeners are detached before the stored views are dropped, so the views no longer reference
    // the binding's click handlers.
    backView.setOnClickListener(null);
    backView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Second invoice step: collects the title, content, recipient and optional tax details, then posts
 * the finished InvoiceBean as JSON. init reads the bean sent by InvoiceActivity and shows its
 * price. The content row opens a picker with four fixed choices. The submit button checks the
 * fields in a fixed order, then fills the bean and sends it. Only the first failed check is
 * reported, as a toast, and nothing is sent until every check passes.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.bean.Channel;
import com.drarorel.reader.core.invoice.main.bean.InvoiceBean;
import com.lanvarix.utils.library.ToastUtils;

import app.dialog2.LoadingDialog2;
import app.callback2.UiCallback;
import app.databinding.EditInvoiceLayoutBinding;
import app.launcher.ActivityFinisher;
import app.picker2.ModePicker;
import app.picker2.PickerBuilder;
import app.picker2.PickerItem;
import app.ui.list.CommonUtils;
import app.session.UserPrefs;
import app.util.AppUtils;
import app.util2.DensityUtils;
import base.ui.BroadcastFinishActivity;
import invoice.ui.InvoiceDetailCallback;
import log.Logger2;
import util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvoiceDetailActivity extends BroadcastFinishActivity implements View.OnClickListener {

    public static final int defaultFlag;
    public LoadingDialog2 loadingDialog;
    public InvoiceBean invoice;
    public String content;

    public EditInvoiceLayoutBinding binding;

    static {
        defaultFlag = 0;
    }

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        loadingDialog = LoadingDialog2.newInstance(getSupportFragmentManager());
        // This is null when the screen opens without the extra, and then the price stays unset.
        invoice = (InvoiceBean) getIntent().getSerializableExtra("InvoiceBean");
        if (invoice != null) {
            binding.moneyView.setText(AppUtils.formatLocale("%s元", invoice.getInvoicePrice()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_view) { // 返回
            ActivityFinisher.finishWithSlideOut(this);
        } else if (v.getId() == R.id.ll_content_nvoice_detail) { // 内容
            ArrayList<PickerItem> pickerItems = new ArrayList<>();
            pickerItems.add(new Channel("资料检索费"));
            pickerItems.add(new Channel("中国知网卡"));
            pickerItems.add(new Channel("中国知网数据费"));
            pickerItems.add(new Channel("电子图书"));
            PickerBuilder builder = new PickerBuilder(this);
            // Preselects the current content, or an empty choice when nothing has been picked yet.
            builder.selectedMode = new Channel(content != null ? content : "");
            builder.modes = pickerItems;
            builder.listener = new UiCallback(this, 18);
            ModePicker picker = new ModePicker(builder, builder.context);
            // The picker's dialog may be null, so it is shown only when it exists.
            Dialog dialog = picker.dialog;
            if (dialog != null)
                dialog.show();
        } else if (v.getId() == R.id.btn_submit_invoice_detail) {
            // All values are read once, before validation, and used both for the checks and for
            // the bean.
            String title = CommonUtils.getTrimmedText(binding.titleView);
            String realName = CommonUtils.getTrimmedText(binding.nameView);
            String mobile = CommonUtils.getTrimmedText(binding.phoneView);
            String email = CommonUtils.getTrimmedText(binding.emailView);
            String company = CommonUtils.getTrimmedText(binding.userCodeView);
            String bank = CommonUtils.getTrimmedText(binding.userBankView);
            String account = CommonUtils.getTrimmedText(binding.bankCodeView);
            String address = CommonUtils.getTrimmedText(binding.addressView);
            String phone = CommonUtils.getTrimmedText(binding.regPhoneView);
            // Check order is title, content, recipient, mobile present then well formed, email
            // present then well formed; a blank title hides any email error. Company, bank,
            // account, address and phone are optional and never checked.
            if (TextUtils.isEmpty(title))
                ToastUtils.showShortToast(this, "请输入发票抬头");
            else if (TextUtils.isEmpty(content))
                ToastUtils.showShortToast(this, "请选择发票内容");
            else if (TextUtils.isEmpty(realName))
                ToastUtils.showShortToast(this, "收件人为空");
            else if (TextUtils.isEmpty(mobile))
                ToastUtils.showShortToast(this, "手机号为空");
            else if (!DensityUtils.isMobile(mobile))
                ToastUtils.showShortToast(this, "请填写正确的手机号码");
            else if (TextUtils.isEmpty(email))
                ToastUtils.showShortToast(this, "邮箱为空");
            else if (!DensityUtils.isEmail(email))
                ToastUtils.showShortToast(this, "请填写正确的邮箱地址");
            else {
                // The loading dialog is shown before the bean is filled and posted.
                loadingDialog.showCenter("提交中...");
                invoice.setUserName(UserPrefs.getLoginName());
                // Fixed values are an empty address and post code, type "1", source "2" and a
                // constant remark. The email is stored through setPhone.
                invoice.setAddress("");
                invoice.setInvoiceContent(content);
                invoice.setInvoiceTitle(title);
                invoice.setInvoiceType("1");
                invoice.setRealName(realName);
                invoice.setMobile(mobile);
                invoice.setPhone(email);
                invoice.setPostCode("");
                invoice.setRemark("备注信息");
                invoice.setSource("2");
                // Optional fields are stored as entered, empty strings included.
                invoice.setTxtInvoiceNsrsbh(company);
                invoice.setTxtInvoiceKhyh(bank);
                invoice.setTxtInvoiceYhzh(account);
                invoice.setTxtInvoiceZcdh(phone);
                invoice.setTxtInvoiceZcdz(address);
                // The whole bean travels under the single "json" key.
                Map<String, String> params = new LinkedHashMap<>();
                Logger2.log(StringUtil.newBuilder("max -> ").append(JSON.toJSONString(invoice)).toString());
                params.put("json", JSON.toJSONString(invoice));
                // The response goes to InvoiceDetailCallback, which is given this activity.
                AppUtils.postApiWithParams("V5", "https://card.reader.example/invoiceApplyClient.action", params, new InvoiceDetailCallback(this));
            }
        }
    }

}

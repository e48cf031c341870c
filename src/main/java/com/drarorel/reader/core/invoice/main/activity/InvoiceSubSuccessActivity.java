/*
 * Confirmation screen after an invoice request, showing the InvoiceBean from the "InvoiceBean"
 * extra. init first sends a local broadcast with the invoice finish action, then lays out the
 * summary. Each of the five optional tax rows is hidden when its value is empty, and the whole
 * footer goes when all five are empty. Any click sent to the binding's handler closes the screen.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.core.invoice.main.bean.InvoiceBean;

import app.databinding.DetailInfoBinding;
import app.ui.base2.ConditionalStatusBarActivity;
import app.util.AppUtils;

import span.TextSpan;
import text.SpanBuilder;

public class InvoiceSubSuccessActivity extends ConditionalStatusBarActivity implements View.OnClickListener {

    public InvoiceBean invoice;

    public DetailInfoBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_sub_success);
        binding.setClickHandler(this);
    }

    @Override
    public void init() {
        // Sent before the extra is read, so it goes out even when no invoice was passed.
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.invoice.finish");
        invoice = (InvoiceBean) getIntent().getSerializableExtra("InvoiceBean");
        if (invoice != null) {
            // If only a bank value was entered, the footer stays and only titleText shows; if all
            // five are empty, footerLayout is hidden and the per-row checks are skipped.
            if (TextUtils.isEmpty(invoice.getTxtInvoiceNsrsbh()) && TextUtils.isEmpty(invoice.getTxtInvoiceKhyh()) && TextUtils.isEmpty(invoice.getTxtInvoiceYhzh()) && TextUtils.isEmpty(invoice.getTxtInvoiceZcdz()) && TextUtils.isEmpty(invoice.getTxtInvoiceZcdh())) {
                binding.footerLayout.setVisibility(View.GONE);
            } else {
                binding.moreText.setVisibility(TextUtils.isEmpty(invoice.getTxtInvoiceNsrsbh()) ? View.GONE : View.VISIBLE);
                binding.titleText.setVisibility(TextUtils.isEmpty(invoice.getTxtInvoiceKhyh()) ? View.GONE : View.VISIBLE);
                binding.authorText.setVisibility(TextUtils.isEmpty(invoice.getTxtInvoiceYhzh()) ? View.GONE : View.VISIBLE);
                binding.linkText.setVisibility(TextUtils.isEmpty(invoice.getTxtInvoiceZcdz()) ? View.GONE : View.VISIBLE);
                binding.countText.setVisibility(TextUtils.isEmpty(invoice.getTxtInvoiceZcdh()) ? View.GONE : View.VISIBLE);
            }
        }
        if (invoice != null) {
            binding.sourceText.setText(invoice.getInvoiceTitle());
            binding.pagesText.setText(invoice.getInvoiceContent());
            binding.dateText.setText(AppUtils.formatLocale("%s 元", invoice.getInvoicePrice()));
            binding.noteText.setText(AppUtils.formatLocale("%s\t\t\t%s",invoice.getRealName(), invoice.getMobile()));
            // getPhone holds the email, because InvoiceDetailActivity stores it there.
            binding.volumeText.setText(invoice.getPhone());
            // Each tax row pairs a fixed label with its value. View names do not match content:
            // titleText, for example, holds the value taken from the bank field.
            binding.moreText.setText(buildStyledLabel("纳税人识别号\t\t\t", invoice.getTxtInvoiceNsrsbh()).build());
            binding.titleText.setText(buildStyledLabel("开户银行\t\t\t", invoice.getTxtInvoiceKhyh()).build());
            binding.authorText.setText(buildStyledLabel("银行账号\t\t\t", invoice.getTxtInvoiceYhzh()).build());
            binding.linkText.setText(buildStyledLabel("注册地址\t\t\t", invoice.getTxtInvoiceZcdz()).build());
            binding.countText.setText(buildStyledLabel("注册电话\t\t\t", invoice.getTxtInvoiceZcdh()).build());
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * The label keeps the default style; only the appended value gets the c333333 color.
     */
    public final SpanBuilder buildStyledLabel(String label, String value) {
        SpanBuilder lBuilder = new SpanBuilder(label);
        TextSpan vBuilder = new TextSpan(value);
        vBuilder.textColor = getResources().getColor(R.color.c333333);
        lBuilder.appendSpan(vBuilder);
        return lBuilder;
    }

}

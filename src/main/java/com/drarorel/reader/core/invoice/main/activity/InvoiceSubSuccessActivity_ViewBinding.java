/*
 * Binds the submit-success screen's eleven display views into InvoiceSubSuccessActivity and makes
 * the send-success view close the screen. Each view is looked up in the source layout as a
 * required view of the stated type. Only the clickable view is also kept here, so unbind can
 * detach its listener.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class InvoiceSubSuccessActivity_ViewBinding implements Unbinder {
  public InvoiceSubSuccessActivity target;

  public View sendSuccessView;

  public InvoiceSubSuccessActivity_ViewBinding(final InvoiceSubSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, and the quoted field name
    // appears in that error.
    target.mInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.invoice_company, "field 'mInvoiceCompany'", TextView.class);
    target.mInvoiceContent = Utils.findRequiredViewAsType(source, R.id.invoice_use, "field 'mInvoiceContent'", TextView.class);
    target.mInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.invoice_amount, "field 'mInvoiceAmount'", TextView.class);
    target.mInvoiceNameAndNumber = Utils.findRequiredViewAsType(source, R.id.invoice_name_and_number, "field 'mInvoiceNameAndNumber'", TextView.class);
    target.mInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.invoice_email, "field 'mInvoiceEmail'", TextView.class);
    // mOtherInfoLayout is the only bound view typed as a LinearLayout. All the others are
    // TextViews.
    target.mOtherInfoLayout = Utils.findRequiredViewAsType(source, R.id.invoice_send_other_info_layout, "field 'mOtherInfoLayout'", LinearLayout.class);
    target.mTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.taxpayer_number, "field 'mTaxpayerNumber'", TextView.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", TextView.class);
    target.mBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.bank_account_number, "field 'mBankAccountNumber'", TextView.class);
    target.mRegisteredAddress = Utils.findRequiredViewAsType(source, R.id.registered_address, "field 'mRegisteredAddress'", TextView.class);
    target.mRegisteredPhone = Utils.findRequiredViewAsType(source, R.id.registered_phone, "field 'mRegisteredPhone'", TextView.class);
    // The description mentions a method named OnClick, but the listener below calls finish()
    // directly, so a tap just closes the activity.
    view = Utils.findRequiredView(source, R.id.invoice_send_success, "method 'OnClick'");
    sendSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Debouncing means a quick second tap does not reach finish() again.
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceSubSuccessActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are set to null, so code that touches them after unbind sees null.
    target.mInvoiceCompany = null;
    target.mInvoiceContent = null;
    target.mInvoiceAmount = null;
    target.mInvoiceNameAndNumber = null;
    target.mInvoiceEmail = null;
    target.mOtherInfoLayout = null;
    target.mTaxpayerNumber = null;
    target.mBankAccount = null;
    target.mBankAccountNumber = null;
    target.mRegisteredAddress = null;
    target.mRegisteredPhone = null;

    // The listener is removed before the reference is dropped, so the view no longer calls finish
    // on this activity.
    sendSuccessView.setOnClickListener(null);
    sendSuccessView = null;
  }
}

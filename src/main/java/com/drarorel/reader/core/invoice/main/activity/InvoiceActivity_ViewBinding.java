/*
 * Binds the invoice list screen's views into InvoiceActivity's fields and wires three click
 * handlers, and unbind undoes all of it. The constructor finds each view in the source layout. It
 * stores the recycler, sum and submit views on the activity, and keeps the three clickable views
 * here so unbind can clear their listeners. The submit handler reads the activity's mAdapter and
 * mInvoiceBean when the click happens, so both must be set before the user can tap submit. unbind
 * can run only once, and a second call throws.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.bean.InvoiceBean;
import com.drarorel.reader.core.invoice.main.model.Item;

import support.app.reader.core.invoice.main.adapter.InvoiceAdapter;
import com.lanvarix.utils.library.ToastUtils;

import java.util.ArrayList;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled here. unbind sets this to null, and that is how a
   * repeated unbind is detected.
   */
  public InvoiceActivity target;

  public View submitView;

  public View backView;

  public View historyView;

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSum = Utils.findRequiredViewAsType(source, R.id.invoice_sum, "field 'mSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.invoice_submit, "field 'mSubmit'", TextView.class);
    // Kept so unbind can detach the listener. The same view is also stored as the activity's
    // mSubmit.
    submitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        InvoiceActivity activity = target;
        InvoiceAdapter adapter = activity.mAdapter;
        // Every invoice item row needs a date, a non-zero amount and a mode.
        boolean complete = true;
        // Only rows whose view type is item_invoice_item are checked, and other row types are
        // skipped. The amount is compared to exactly 0.0F, so any other value passes.
        for (int i = 0; i < adapter.getItemCount(); i++) {
          if (adapter.getItemViewType(i) == R.layout.item_invoice_item) {
            Item item = (Item) adapter.getItem(i);
            if (item.getDate() == null || item.getMoney() == 0.0F || item.getMode() == null) {
              complete = false;
              break;
            }
          }
        }
        if (complete) {
          // A second pass collects the same item rows in adapter order. For example, rows [other,
          // A, other, B] give [A, B].
          ArrayList<Item> items = new ArrayList<>();
          for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == R.layout.item_invoice_item) {
              items.add((Item) adapter.getItem(i));
            }
          }
          // The collected rows replace the bean's recharge list before the bean is handed on.
          activity.mInvoiceBean.setRechargeArr(items);
          InvoiceBean bean = activity.mInvoiceBean;
          if (bean != null) {
            Intent intent = new Intent(activity, InvoiceDetailActivity.class);
            // The bean travels as an intent extra under the key "InvoiceBean", so the receiving
            // screen has to read that same key.
            intent.putExtra("InvoiceBean", bean);
            activity.startActivity(intent);
          }
        } else {
          // Shown when any item row lacks a date, amount or mode. No screen is started in that
          // case.
          ToastUtils.showShortToast(activity, "\u8bf7\u8865\u5168\u53d1\u7968\u6761\u76ee\u4fe1\u606f");
        }
      }
    });
    // The back view and the history view both forward to the same target.onClick and pass the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.invoice_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSum = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}

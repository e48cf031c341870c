/*
 * First step of requesting an invoice: a list of recharge rows between a header and a footer, with
 * a running total. The activity is passed to InvoiceListAdapter as its total listener.
 * updateTotalPrice stores the price on the shared InvoiceBean and makes the title area clickable
 * only for a positive sum. Submit checks every item row, collects the rows into the bean and
 * passes it to InvoiceDetailActivity.
 */
package com.drarorel.reader.core.invoice.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.bean.InvoiceBean;
import com.drarorel.reader.core.invoice.main.model.Foot;
import com.drarorel.reader.core.invoice.main.model.Head;
import com.drarorel.reader.core.invoice.main.model.Item;
import com.drarorel.reader.core.voucher.main.activity.VoucherHistoryActivity;

import app.databinding.AbstractRecyclerBinding;
import app.invoice.list.InvoiceListAdapter;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;
import app.recycler.SpacingItemDecoration;
import app.session.UserPrefs;
import app.util.AppUtils;
import base.ui.BroadcastFinishActivity;
import typing.ViewTypeProvider;
import com.lanvarix.utils.library.ToastUtils;
import common.ImageUtils;
import text.HighlightTextBuilder;

import java.util.ArrayList;

public class InvoiceActivity extends BroadcastFinishActivity implements View.OnClickListener, InvoiceListAdapter.OnTotalChangedListener {

    public InvoiceListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public InvoiceBean invoice;

    public AbstractRecyclerBinding binding;

    @Override
    public void beforeSetContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        binding.setClickListener(this);
    }

    public void updateTotalPrice(float totalPrice) {
        // The formatted text is what the bean keeps, so later screens show this exact string.
        String price = AppUtils.formatTwoDecimals(totalPrice);
        invoice.setInvoicePrice(price);
        TextView view = binding.subtitleText;
        // The price sits between the pieces that hold the brace pair. setBrackets("{}") tells the
        // builder which part to draw in highlightColor; the rest uses normalColor.
        String text = ImageUtils.buildImageUrl("共计：{", price, " 元} ");
        HighlightTextBuilder builder = new HighlightTextBuilder(text);
        builder.setBrackets("{}");
        builder.highlightColor = -96256;
        builder.normalColor = -16777216;
        view.setText(builder.build());
        // At 0 the title area is neither clickable nor shown in the active color; any positive
        // total, such as 0.01, turns both on.
        binding.titleText.setClickable(totalPrice > 0);
        binding.titleText.setBackgroundResource(totalPrice > 0 ? R.color.C00B51D : R.color.CE9F8EB);
    }

    @Override
    public void init() {
        // The bean has to exist before the updateTotalPrice call at the end of init, because that
        // call writes into it.
        invoice = new InvoiceBean();
        // Predictive animations let DefaultItemAnimator animate rows as they enter and leave.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };
        binding.recyclerView.setLayoutManager(layoutManager);
        // The list starts with only Head and Foot. Item rows are the ones whose view type equals
        // the item_invoice_item layout id.
        ArrayList<ViewTypeProvider> items = new ArrayList<>();
        Head head = new Head();
        items.add(head);
        Foot item = new Foot();
        items.add(item);
        adapter = new InvoiceListAdapter(items, this, this);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(16));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        updateTotalPrice(0f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invoice_back) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (v.getId() == R.id.recharge_history) {
            // Recharge history needs a signed-in user; otherwise the login screen opens.
            if (UserPrefs.isLoggedIn()) {
                startActivity(new Intent(this, VoucherHistoryActivity.class));
            } else {
                ActivityLauncher.launchLogin(this);
            }
        } else if (v.getId() == R.id.invoice_submit) { // 提交按钮
            boolean isReady = true;
            // A row is incomplete when it has no date, no mode, or money of exactly 0, and the
            // first such row stops the scan. With no item rows the check passes and an empty list
            // goes on.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int type = adapter.getItemViewType(i);
                if (type == R.layout.item_invoice_item) {
                    Item entity = ((Item) adapter.getItem(i));
                    if (entity.getDate() == null || entity.getMoney() == 0.0F || entity.getMode() == null) {
                        isReady = false; // 发现未写完条目
                        break;
                    }
                }
            }
            if (isReady) {
                ArrayList<Item> items = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (adapter.getItemViewType(i) == R.layout.item_invoice_item) {
                        items.add((Item) adapter.getItem(i));
                    }
                }
                invoice.setRechargeArr(items);
                if (invoice != null) {
                    Intent intent = new Intent(this, InvoiceDetailActivity.class);
                    // The key "InvoiceBean" must match the one InvoiceDetailActivity reads.
                    intent.putExtra("InvoiceBean", invoice);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShortToast(this, "请补全发票条目信息");
            }
        }
    }

}

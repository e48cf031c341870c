/*
 * Lists the recharge ways from VoucherSortAdapter and opens one screen per tapped row. It also
 * makes part of the notice a tappable link through VoucherLinkSpan. The row position alone picks
 * the screen, so the switch must follow the adapter's row order.
 */
package com.drarorel.reader.core.voucher.main.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.reader.R;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;
import app.voucher.web.VoucherLinkSpan;
import voucher.recharge.VoucherSortAdapter;

/**
 * The recharge centre: the ways to recharge, in the order of VoucherSortAdapter's rows (Alipay,
 * WeChat, recharge card, buying a card), each opening its own screen; the notice's last words
 * open the invoice screen.
 */
public class VoucherCenterActivity extends StatusBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voucher_center;
    }

    @Override
    public void init() {
        findViewById(R.id.voucher_center_back).setOnClickListener(this);
        ListView listView = findViewById(R.id.voucher_center_list);
        listView.setAdapter(new VoucherSortAdapter(this));
        listView.setOnItemClickListener(this);
        // "申请开具发票" in the notice is the link to the invoice screen.
        String text = getString(R.string.recharge_phone_intro1);
        String link = getString(R.string.recharge_phone_intro4);
        SpannableString notice = new SpannableString(text);
        // The link covers the first occurrence of the link string in the notice. If the notice
        // lacks that string, the text shows with no link.
        int index = text.indexOf(link);
        if (index >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
            // For example, a link at index 10 with length 6 covers characters 10 to 15.
            notice.setSpan(new VoucherLinkSpan(this), index, index + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView noticeView = findViewById(R.id.voucher_center_notice);
        noticeView.setText(notice);
        // Without a LinkMovementMethod, taps on the span are not dispatched to it.
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.voucher_center_back) {
            ActivityFinisher.finishWithSlideOut(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(this, AliPayVoucherActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, WxPayVoucherActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, CNKICardPayActivity.class));
                break;
            // Any position past 2 opens BookCnkiCardActivity, so a new row added after the card
            // row would land here too.
            default:
                startActivity(new Intent(this, BookCnkiCardActivity.class));
                break;
        }
    }
}

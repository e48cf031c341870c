/*
 * Asks the user to confirm a payment. It shows the title and the price, a struck-through original
 * price with a VIP tag when a member discount changed the price, the applicable amount, and one
 * total of three balances. order, orderResult and callback, a ZalsanixPayHost, must be set before
 * the view is created. Confirm calls the host's pay and closes this dialog, cancel closes both,
 * and explain opens the host's explanation while this dialog stays open.
 */
package pay.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import java.util.Objects;

import app.util.AppUtils;
import pay.fragments.ZalsanixPayHost;

public class ZalsanixPayDialog extends com.lanvarix.cube.library.CubeDialog<ZalsanixPayDialog> implements View.OnClickListener {
    public PayCallback callback;
    public PayParams order;
    public OrderResult orderResult;


    @Override
    public void onClick(View view) {
        // Without a callback every button does nothing, not even close.
        if (callback != null) {
            switch (view.getId()) {
                case R.id.cube_pay_zalsanix_cancle: {
                    ((ZalsanixPayHost) callback).owner.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();
                    break;
                }
                case R.id.cube_pay_zalsanix_confirm: {
                    ((ZalsanixPayHost) callback).owner.pay();
                    dismissAllowingStateLoss();
                    break;
                }
                case R.id.cube_pay_zalsanix_explain: {
                    ((ZalsanixPayHost) callback).owner.showExplain();
                    break;
                }
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_pay_zalsanix;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.cube_pay_zalsanix_cancle).setOnClickListener(this);
        findViewById(R.id.cube_pay_zalsanix_confirm).setOnClickListener(this);
        findViewById(R.id.cube_pay_zalsanix_explain).setOnClickListener(this);

        AppCompatTextView name = findViewById(R.id.cube_pay_zalsanix_title);
        AppCompatTextView able = findViewById(R.id.cube_pay_zalsanix_usable);
        AppCompatTextView balance = findViewById(R.id.cube_pay_zalsanix_total);

        AppCompatImageView vip = findViewById(R.id.cube_pay_vip_tag);
        AppCompatTextView current = findViewById(R.id.cube_pay_real_price);
        AppCompatTextView origin = findViewById(R.id.cube_pay_original_price);
        current.setText(String.format("%s元", orderResult.getPrice()));

        // With the discount flag set, a price of 8 against an original of 10 shows the tag and the
        // struck price; equal prices hide both even with the flag set; Objects.equals compares the
        // two values as objects.
        boolean isVip = orderResult.isVipMemberDiscount() && !Objects.equals(orderResult.getPrice(), orderResult.getOriginaliPrice());

        // ORs in the strike-through flag so the paint's other flags are kept.
        origin.getPaint().setFlags(origin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        origin.setText(String.format("%s元", orderResult.getOriginaliPrice()));
        origin.setVisibility(isVip ? View.VISIBLE : View.GONE);
        vip.setVisibility(isVip ? View.VISIBLE : View.GONE);

        name.setText(order.title);
        able.setText("适用余额：" + orderResult.getConformMoney() + " 元");

        // The three amounts are added as doubles and narrowed to float only for formatting; 10.5,
        // 2 and 0 add up to 12.5.
        double douBalance = orderResult.getBalance();
        double douTicket = orderResult.getTicket();
        double douZhuan = orderResult.getZhuanYe();

        balance.setText("* 账户余额：" + AppUtils.formatTwoDecimals((float) (douBalance + douTicket + douZhuan)) + " 元");
    }

    /**
     * Empty marker type for callback, cast to ZalsanixPayHost.
     */
    public interface PayCallback {
    }

}

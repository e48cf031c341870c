/*
 * Shows the payment confirmation for an audio item: the title, price, VIP badge and struck
 * original price when discounted, usable balance and account balance, all taken from payInfo and
 * orderResult. Button taps are handed through listener to its owner fragment, which purchases,
 * shows tips or closes. Both data fields must be set before onViewCreated, which reads them
 * without null checks. A null listener ignores taps.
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
import com.lanvarix.cube.library.CubeDialog;

import java.util.Objects;

import app.util.AppUtils;
import pay.fragments.PayAudioFragmentHost;

/**
 * 支付音频弹窗
 */
public class PayAudioDialog extends CubeDialog<PayAudioDialog>
    implements View.OnClickListener
{

    /**
     * Has no methods. onClick casts the listener to PayAudioFragmentHost to reach the owner
     * fragment, so the listener must be that type.
     */
    public interface PayAudioHost
    {
    }

    public         PayParams         payInfo;
    public         OrderResult       orderResult;
    public         PayAudioHost      listener;

    @Override
    public int initContentView()
    {
        return R.layout.cube_pay_audio;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.cube_pay_audio_undo).setOnClickListener(this);
        findViewById(R.id.cube_pay_audio_exec).setOnClickListener(this);
        findViewById(R.id.cube_pay_audio_tips).setOnClickListener(this);

        AppCompatImageView vipView = findViewById(R.id.cube_pay_audio_vip);
        AppCompatTextView nameView = findViewById(R.id.cube_pay_audio_name);
        AppCompatTextView priceView = findViewById(R.id.cube_pay_audio_price);
        AppCompatTextView usableView = findViewById(R.id.cube_pay_audio_usable);
        AppCompatTextView amountView = findViewById(R.id.cube_pay_audio_amount);
        AppCompatTextView originalView = findViewById(R.id.cube_pay_audio_original);

        nameView.setText(payInfo.title);

        // The discount display needs a VIP member discount and a price different from the
        // original. Objects.equals treats two nulls as equal, which hides the badge. For example,
        // price 6.0 against original 9.0 shows it.
        boolean isDiscount = orderResult.isVipMemberDiscount() && !Objects.equals(orderResult.getPrice(), orderResult.getOriginaliPrice());
        priceView.setText(String.format("%s元", orderResult.getPrice()));
        // The strike-through flag is added to the existing paint flags rather than replacing them.
        originalView.getPaint().setFlags(originalView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vipView.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        originalView.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        // The original price is formatted even while its view is hidden.
        originalView.setText(AppUtils.formatLocale("%s元", orderResult.getOriginaliPrice()));

        // %s shows each amount's default string form without rounding. For example, 0.5 becomes
        // "适用余额：0.5元".
        usableView.setText(String.format("适用余额：%s元", orderResult.getConformMoney()));
        amountView.setText(String.format("* 账户余额：%s元", orderResult.getBalance()));
    }

    @Override
    public void onClick(final View v)
    {
        if (null != listener)
        {
            // Undo closes the owner and this dialog. Exec asks the owner to purchase and closes
            // only this dialog. Tips shows help and keeps the dialog open.
            switch (v.getId())
            {
                case R.id.cube_pay_audio_undo:
                    ((PayAudioFragmentHost) listener).owner.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();
                    break;
                case R.id.cube_pay_audio_exec:
                    ((PayAudioFragmentHost) listener).owner.confirmPurchase();
                    dismissAllowingStateLoss();

                    break;

                case R.id.cube_pay_audio_tips:
                    ((PayAudioFragmentHost) listener).owner.showTips();
                    break;
            }
        }
    }
}

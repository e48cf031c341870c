/*
 * Shows a purchase confirmation for an audio item using its own layout. It lists the title, price,
 * VIP badge with struck original price when discounted, usable balance and account balance from
 * orderResult and payInfo. Taps go through listener to the owner fragment. Confirming here calls
 * confirmRecPurchase and closes the owner as well as this dialog. payInfo and orderResult must be
 * set before onViewCreated, which does not null-check them. A null listener makes taps do nothing.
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
import pay.fragments.RecAudioFragmentHost;

/**
 * 支付音频弹窗
 */
public class RecAudioDialog extends CubeDialog<RecAudioDialog>
    implements View.OnClickListener
{

    /**
     * Declares nothing. onClick casts the listener to RecAudioFragmentHost to reach its owner
     * fragment.
     */
    public interface RecAudioHost
    {
    }

    public         PayParams         payInfo;
    public         OrderResult       orderResult;
    public         RecAudioHost      listener;

    @Override
    public int initContentView()
    {
        return R.layout.cube_rec_audio;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        findViewById(R.id.cube_rec_audio_undo).setOnClickListener(this);
        findViewById(R.id.cube_rec_audio_exec).setOnClickListener(this);
        findViewById(R.id.cube_rec_audio_tips).setOnClickListener(this);

        AppCompatImageView vipView = findViewById(R.id.cube_rec_audio_vip);
        AppCompatTextView nameView = findViewById(R.id.cube_rec_audio_name);
        AppCompatTextView priceView = findViewById(R.id.cube_rec_audio_price);
        AppCompatTextView usableView = findViewById(R.id.cube_rec_audio_usable);
        AppCompatTextView amountView = findViewById(R.id.cube_rec_audio_amount);
        AppCompatTextView originalView = findViewById(R.id.cube_rec_audio_original);

        nameView.setText(payInfo.title);

        // The badge and original price show only for a VIP member discount with a price unequal to
        // the original, compared with Objects.equals so nulls are tolerated. For example, 5.0
        // against 7.0 shows both, and equal prices hide them.
        boolean isDiscount = orderResult.isVipMemberDiscount() && !Objects.equals(orderResult.getPrice(), orderResult.getOriginaliPrice());
        priceView.setText(String.format("%s元", orderResult.getPrice()));
        // OR-ing in strike-through keeps whatever paint flags the view already had.
        originalView.getPaint().setFlags(originalView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vipView.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        originalView.setVisibility(isDiscount ? View.VISIBLE : View.GONE);
        // The original price text is filled in regardless of whether the view is visible.
        originalView.setText(AppUtils.formatLocale("%s元", orderResult.getOriginaliPrice()));

        // %s prints amounts in their default string form, so 3.0 appears as "3.0元".
        usableView.setText(String.format("适用余额：%s元", orderResult.getConformMoney()));
        amountView.setText(String.format("* 账户余额：%s元", orderResult.getBalance()));
    }

    @Override
    public void onClick(final View v)
    {
        if (null != listener)
        {
            // A single local reused by the cases that need the owner fragment more than once.
            RecAudioFragmentHost host;
            switch (v.getId())
            {
                case R.id.cube_rec_audio_undo:
                    host = (RecAudioFragmentHost) listener;
                    host.owner.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();
                    break;
                // Unlike undo, this calls confirmRecPurchase before dismissing the owner and then
                // this dialog. The purchase call comes first, while the owner is still showing.
                case R.id.cube_rec_audio_exec:
                    host = (RecAudioFragmentHost) listener;
                    host.owner.confirmRecPurchase();
                    host.owner.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();

                    break;

                // Tips leaves both dialogs open.
                case R.id.cube_rec_audio_tips:
                    ((RecAudioFragmentHost) listener).owner.showTips();
                    break;
            }
        }
    }
}

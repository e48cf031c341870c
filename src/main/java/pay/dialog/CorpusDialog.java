/*
 * Shows the payment confirmation for a collection. onViewCreated fills the title, the amount due,
 * the usable balance and a combined account total from orderResult and payInfo, and wires three
 * buttons to this dialog. onClick passes each tap to the owner fragment reached through listener.
 * payInfo and orderResult must be assigned before the view is created, because both are read
 * without null checks. listener may stay null, and then taps do nothing.
 */
package pay.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;
import com.lanvarix.cube.library.CubeDialog;

import app.util.AppUtils;
import pay.fragments.CorpusFragmentHost;
import text.HighlightTextBuilder;

/**
 * 支付文集弹窗
 */
public class CorpusDialog extends CubeDialog<CorpusDialog>
    implements View.OnClickListener
{

    /**
     * Declares no methods. onClick therefore casts the listener to CorpusFragmentHost to reach its
     * owner fragment, so the listener must be that type.
     */
    public interface CorpusHost
    {
    }

    public         PayParams       payInfo;
    public         OrderResult     orderResult;
    public         CorpusHost      listener;

    @Override
    public int initContentView()
    {
        return R.layout.cube_pay_corpus;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState)
    {
        super.onViewCreated(v, savedInstanceState);

        findViewById(R.id.cube_pay_corpus_cancle).setOnClickListener(this);
        findViewById(R.id.cube_pay_corpus_confirm).setOnClickListener(this);
        findViewById(R.id.cube_pay_corpus_explain).setOnClickListener(this);

        AppCompatTextView titleView = findViewById(R.id.cube_pay_corpus_title);
        AppCompatTextView priceView = findViewById(R.id.cube_pay_corpus_price);
        AppCompatTextView usableView = findViewById(R.id.cube_pay_corpus_usable);
        AppCompatTextView totalView = findViewById(R.id.cube_pay_corpus_total);
        AppCompatTextView mediaView = findViewById(R.id.cube_pay_corpus_media);

        // The price is wrapped in braces so that HighlightTextBuilder, given "{}" as brackets,
        // colours that span apart from the label. For example, a price of 3.5 gives "应付金额：{3.5 元}
        // ".
        String text = "应付金额：{" + orderResult.getPrice() + " 元} ";

        HighlightTextBuilder builder = new HighlightTextBuilder(text);
        builder.setBrackets("{}");
        builder.normalColor = 0xFFE6454A;
        builder.highlightColor = 0xFF000000;
        priceView.setText(builder.build());

        // The shown account total is balance plus ticket plus getZhuanYe, cast to float and
        // formatted to two decimals. For example, 10.0 + 2.5 + 1.25 shows "* 账户余额：13.75 元".
        double balance = orderResult.getBalance();
        double ticket = orderResult.getTicket();
        double total = balance + ticket;

        total += orderResult.getZhuanYe();
        totalView.setText("* 账户余额：" + AppUtils.formatTwoDecimals((float) total) + " 元");
        // Usable balance is concatenated as is, without the two-decimal formatting used for the
        // total above.
        usableView.setText("适用余额：" + orderResult.getConformMoney() + " 元");
        titleView.setText(payInfo.title);
        // GONE removes the media view from the layout, so no blank space is left when
        // payInfo.media is false.
        mediaView.setVisibility(payInfo.media ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View v)
    {
        if (null != listener)
        {
            // Cancel closes the owner fragment and this dialog. Confirm asks the owner to purchase
            // and then closes only this dialog. Explain shows tips and keeps the dialog open.
            switch (v.getId())
            {
                case R.id.cube_pay_corpus_cancle:
                    ((CorpusFragmentHost) listener).owner.dismissAllowingStateLoss();
                    dismissAllowingStateLoss();
                    break;
                case R.id.cube_pay_corpus_confirm:
                    ((CorpusFragmentHost) listener).owner.confirmPurchase();
                    dismissAllowingStateLoss();
                    break;

                case R.id.cube_pay_corpus_explain:
                    ((CorpusFragmentHost) listener).owner.showTips();
                    break;
            }
        }
    }
}

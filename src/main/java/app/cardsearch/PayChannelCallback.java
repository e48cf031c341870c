/*
 * Turns the channel chosen in CardPaySelectDialog into a payment. Each handler builds a CAD0001
 * from the fragment's current selection with buildOrder, sets a channel string, converts the order
 * to PayParams and starts PayLauncher on the fragment's child fragment manager.
 */
package app.cardsearch;

import com.drarorel.reader.bean.CAD.CAD0001;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.callback2.ActionCallback;
import app.cardpay.CardPaySelectDialog;
import app.pay.PayLauncher;

public class PayChannelCallback implements CardPaySelectDialog.PaySelectListener {

    public final BuyCardFragment fragment;

    public PayChannelCallback(BuyCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWechatSelected() {
        CAD0001 dto = BuyCardFragment.buildOrder(fragment);
        // The two handlers differ only in this channel value.
        dto.setChannel("11");
        PayParams params = PayParams.fromCad(dto);

        PayLauncher.launchByType(fragment.getChildFragmentManager(), params, new ActionCallback(fragment, 10));
    }

    @Override
    public void onAlipaySelected() {
        CAD0001 dto = BuyCardFragment.buildOrder(fragment);
        dto.setChannel("4");
        PayParams params = PayParams.fromCad(dto);

        PayLauncher.launchByType(fragment.getChildFragmentManager(), params, new ActionCallback(fragment, 10));
    }
}

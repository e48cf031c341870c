/*
 * Abstract base for the payment pages, holding the state they share: the order parameters, a
 * listener with no methods that only types what the pages and adapters receive, an order result
 * and an item code.
 */
package com.drarorel.reader.core.pay.trunk.frag;

import com.drarorel.reader.core.pay.trunk.bean.OrderResult;
import com.drarorel.reader.core.pay.trunk.bean.PayParams;

import app.fragment.ButterKnifeFragment;

public abstract class PayFragment extends ButterKnifeFragment {
    public PayParams params;
    public PayFragmentListener listener;
    public OrderResult order;
    public String code;

    public interface PayFragmentListener {

    }
}

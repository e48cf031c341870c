package app.vip2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.lanvarix.cube.library.CubeDialog;

import app.util.AppUtils;

/**
 * Asks how to pay for the chosen VIP tier: Alipay (pay channel 0) or WeChat (1). The choice is
 * written to the product, which then goes to the order dialog with the listener the opener passed.
 * The price shown is the tier price less its coupon.
 */
public class VipPayDialog extends CubeDialog<VipPayDialog> implements View.OnClickListener {

    public ONV0002 vipProduct;
    public OrderPayCheckDialog.OrderPayCheckListener couponListener;

    @Override
    public int initContentView() {
        return R.layout.cube_vip_pay;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById(R.id.cube_vip_pay_close).setOnClickListener(this);
        findViewById(R.id.cube_vip_pay_alipay).setOnClickListener(this);
        findViewById(R.id.cube_vip_pay_wechat).setOnClickListener(this);
        if (vipProduct != null) {
            ((TextView) findViewById(R.id.cube_vip_pay_name)).setText(AppUtils.formatLocale("%s %s", vipProduct.getVipName(), vipProduct.getVipTerm()));
            ((TextView) findViewById(R.id.cube_vip_pay_amount)).setText(AppUtils.formatLocale("¥ %d", vipProduct.getVipPrice() - vipProduct.getCouponPrice()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cube_vip_pay_alipay || id == R.id.cube_vip_pay_wechat) {
            if (vipProduct != null) {
                vipProduct.setPayChannel(id == R.id.cube_vip_pay_alipay ? 0 : 1);
                OrderPayDialog dialog = new OrderPayDialog();
                dialog.order = vipProduct;
                dialog.listener = couponListener;
                dialog.setCancelAble(false).show(getParentFragmentManager());
            }
        }
        dismissAllowingStateLoss();
    }
}

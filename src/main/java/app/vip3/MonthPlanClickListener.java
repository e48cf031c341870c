package app.vip3;

import android.view.View;

import com.drarorel.reader.bean.ONV.ONV0200;

import app.util.AppUtils;
import app.vip.NormVipFirstAdapter;

/**
 * type 0 selects the month plan; any other value opens the coupon picker for the bound plan.
 */
public final class MonthPlanClickListener implements View.OnClickListener {
    public final int type;
    public final NormVipFirstAdapter adapter;
    public final VipPlanHolder holder;

    public MonthPlanClickListener(VipPlanHolder vipPlanHolder, NormVipFirstAdapter normVipFirstAdapter, int i) {
        this.type = i;
        this.holder = vipPlanHolder;
        this.adapter = normVipFirstAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VipPlanHolder vipPlanHolder = this.holder;
                NormVipFirstAdapter normVipFirstAdapter = this.adapter;
                int bindingAdapterPosition = vipPlanHolder.getBindingAdapterPosition();
                // The position is negative (NO_POSITION) while the holder is unbound or its item
                // is being removed, so the click is dropped then.
                if (bindingAdapterPosition >= 0) {
                    ONV0200 onv0200 = (ONV0200) normVipFirstAdapter.getItem(bindingAdapterPosition);
                    // Clicking the plan that is already selected does nothing, so no duplicate
                    // selection is published.
                    if (!onv0200.getMonthCode().equals(onv0200.getSelectCode())) {
                        // The item's selection is updated before it is published, so listeners see
                        // the new code.
                        vipPlanHolder.selectPlan(onv0200, onv0200.getMonthCode());
                        vipPlanHolder.publishSelection(normVipFirstAdapter, onv0200);
                        return;
                    }
                    return;
                }
                return;
            default:
                VipPlanHolder vipPlanHolder2 = this.holder;
                NormVipFirstAdapter normVipFirstAdapter2 = this.adapter;
                int bindingAdapterPosition2 = vipPlanHolder2.getBindingAdapterPosition();
                if (bindingAdapterPosition2 >= 0) {
                    ONV0200 plan = (ONV0200) normVipFirstAdapter2.getItem(bindingAdapterPosition2);
                    // The picker opens only when the plan has a coupon and the currently selected
                    // code is allowed by the coupon's usable info.
                    if (plan.isHaveCoupon() && AppUtils.isAllowedAction(plan.getSelectCode(), plan.getCouponUsableInfo())) {
                        vipPlanHolder2.openCouponPicker(normVipFirstAdapter2, plan);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

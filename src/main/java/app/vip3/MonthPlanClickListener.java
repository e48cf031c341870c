/*
 * Handles clicks from a plan row, with type choosing the action. Type 0 selects the row's month
 * plan, and any other value may open the coupon picker. Both paths read the row's ONV0200 item at
 * the holder's current binding position, then call back into the holder with the adapter.
 */
package app.vip3;

import android.view.View;

import com.drarorel.reader.bean.ONV.ONV0200;

import app.util.AppUtils;
import app.vip.NormVipFirstAdapter;

public final class MonthPlanClickListener implements View.OnClickListener {
    public final int type;
    public final NormVipFirstAdapter adapter;
    public final VipPlanHolder holder;

    public MonthPlanClickListener(VipPlanHolder holder, NormVipFirstAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // A negative position means the holder has no current adapter position, for
                // example while it is being removed, so the click is dropped.
                if (bindingAdapterPosition >= 0) {
                    ONV0200 onv0200 = (ONV0200) adapter.getItem(bindingAdapterPosition);
                    // Clicking the month plan when it is already selected does nothing. Otherwise
                    // selectPlan records the month code first, and only then is the new selection
                    // published through the adapter.
                    if (!onv0200.getMonthCode().equals(onv0200.getSelectCode())) {
                        holder.selectPlan(onv0200, onv0200.getMonthCode());
                        holder.publishSelection(adapter, onv0200);
                        return;
                    }
                    return;
                }
                return;
            default:
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    ONV0200 plan = (ONV0200) adapter.getItem(position);
                    // The picker opens only when the plan has a coupon and
                    // AppUtils.isAllowedAction accepts the current selection code together with
                    // the coupon usable info. In every other case the click has no effect.
                    if (plan.isHaveCoupon() && AppUtils.isAllowedAction(plan.getSelectCode(), plan.getCouponUsableInfo())) {
                        holder.openCouponPicker(adapter, plan);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Handles taps on the monthly plan box and on the coupon notice row of the plan card. The plan and
 * coupon state lives on the row's OSV0200 item. The work is done through the owning
 * SciVipPlanHolder, and mode decides which branch runs: 0 selects the monthly plan, any other
 * value opens coupon selection.
 */
package app.vip3;

import android.view.View;

import app.vip.OpenSciVipAdapter;

public final class SciMonthPlanClickListener implements View.OnClickListener {
    public final int mode;
    public final SciVipPlanHolder holder;
    public final OpenSciVipAdapter adapter;

    public SciMonthPlanClickListener(SciVipPlanHolder holder, OpenSciVipAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                com.drarorel.reader.bean.OSV.OSV0200 osv0200;
                int position = holder.getBindingAdapterPosition();
                // Skips when the row is not bound (position -1) and when the monthly code already
                // equals the selected code, so tapping the selected box again does not rebuild the
                // footer or refresh the list.
                if (position >= 0 && !((com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position)).getMonthCode().equals(((com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position)).getSelectCode())) {
                    // selectPlan must run before dispatchSelectedVip, because the footer data is
                    // copied from the select fields it fills in.
                    holder.selectPlan(osv0200 = (com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position), osv0200.getMonthCode());
                    holder.dispatchSelectedVip(adapter, osv0200);
                }
                return;
            }
            default: {
                int position = holder.getBindingAdapterPosition();
                if (position < 0) return;
                com.drarorel.reader.bean.OSV.OSV0200 osv0200 = (com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position);
                // Coupon selection opens only if the plan has coupons and the currently selected
                // code is allowed by the coupon's usable info; otherwise the tap does nothing.
                if (!osv0200.isHaveCoupon() || !app.util.AppUtils.isAllowedAction(osv0200.getSelectCode(), osv0200.getCouponUsableInfo())) return;
                holder.startCouponSelect(adapter, osv0200);
                return;
            }
        }
    }
}

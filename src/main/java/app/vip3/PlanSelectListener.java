/*
 * Handles taps on the month card and the no-coupon notice of PaperVipPlanHolder. It reads the
 * bound OPV0200 from the adapter at click time and passes it to the holder's selectPlan and
 * submitSelection, or to openCouponSelector.
 */
package app.vip3;

import android.view.View;

import com.drarorel.reader.bean.OPV.OPV0200;
import app.util.AppUtils;
import app.vip.OpenPaperVipAdapter;

public final class PlanSelectListener implements View.OnClickListener {
    public final int mode;
    public final PaperVipPlanHolder holder;

    public final OpenPaperVipAdapter adapter;

    public PlanSelectListener(PaperVipPlanHolder holder, OpenPaperVipAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    // Mode 0 selects the month plan; any other mode opens the coupon picker.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // getBindingAdapterPosition is negative while the holder is unbound, and in that
                // case the tap does nothing.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    OPV0200 item = (OPV0200) adapter.getItem(position);
                    // Only a change of plan runs selectPlan and submitSelection; tapping the month
                    // card again leaves the coupon choice and the list as they are.
                    if (!item.getMonthCode().equals(item.getSelectCode())) {
                        holder.selectPlan(item, item.getMonthCode());
                        holder.submitSelection(adapter, item);
                    }
                }
                return;
            }
            default: {
                int position = holder.getBindingAdapterPosition();
                // As with mode 0, an unbound holder ignores the tap, so the coupon picker cannot
                // open for a stale item.
                if (position >= 0) {
                    OPV0200 item = (OPV0200) adapter.getItem(position);
                    // This is the same test that sets the notice text in PaperVipPlanHolder.bind; keep
                    // the two in step.
                    if (item.isHaveCoupon() && AppUtils.isAllowedAction(item.getSelectCode(), item.getCouponUsableInfo())) {
                        holder.openCouponSelector(adapter, item);
                    }
                }
                return;
            }
        }
    }
}

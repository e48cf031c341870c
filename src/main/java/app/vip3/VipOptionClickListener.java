/*
 * Handles a click on a VIP plan row, with the action fixed by kind at construction. Kind 0 selects
 * the month plan of the row's ONV0201 item, unless it is already the selected one, and then
 * publishes the selection through the holder. Any other kind opens the coupon page, but only when
 * the item has a coupon and AppUtils.isAllowedAction accepts its usable info for the selected plan
 * code.
 */
package app.vip3;

import android.view.View;

import app.vip.NormVipRecordAdapter;
import com.drarorel.reader.bean.ONV.ONV0201;
import app.util.AppUtils;

public final class VipOptionClickListener implements View.OnClickListener {

    public final OpenVipPlanHolder holder;

    public final NormVipRecordAdapter adapter;

    public final int kind;

    public VipOptionClickListener(OpenVipPlanHolder holder, NormVipRecordAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int position = this.holder.getBindingAdapterPosition();
                // A negative position means the holder is not bound to an item, so the click is
                // dropped.
                if (position >= 0) {
                    ONV0201 onv = (ONV0201) this.adapter.getItem(position);
                    if (!onv.getMonthCode().equals(onv.getSelectCode())) {
                        this.holder.selectPlanByCode(onv, onv.getMonthCode());
                        this.holder.publishSelection(this.adapter, onv);
                    }
                }
                break;
            }
            default: {
                int position = this.holder.getBindingAdapterPosition();
                if (position >= 0) {
                    ONV0201 onv = (ONV0201) this.adapter.getItem(position);
                    if (onv.isHaveCoupon() && AppUtils.isAllowedAction(onv.getSelectCode(), onv.getCouponUsableInfo())) {
                        this.holder.openCouponPage(this.adapter, onv);
                    }
                }
                break;
            }
        }
    }
}

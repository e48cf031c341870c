/*
 * Handles taps on the season card and the open button of PaperVipPlanHolder; mode is fixed at
 * construction. Both actions read the bound OPV0200 from the adapter at click time rather than
 * holding a copy.
 */
package app.vip3;

import android.view.View;

import com.drarorel.reader.bean.OPV.OPV0200;
import app.vip.OpenPaperVipAdapter;

public final class PlanCouponListener implements View.OnClickListener {
    public final int mode;
    public final PaperVipPlanHolder holder;

    public final OpenPaperVipAdapter adapter;

    public PlanCouponListener(PaperVipPlanHolder holder, OpenPaperVipAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    // Mode 0 selects the season plan; any other mode starts opening the selected membership.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // A negative position means the holder is not bound to an adapter item right now,
                // so the click is ignored.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    OPV0200 item = (OPV0200) adapter.getItem(position);
                    // Re-selecting the already selected season plan is skipped, which spares a
                    // rebuild of the footer and a full list refresh.
                    if (!item.getSeasonCode().equals(item.getSelectCode())) {
                        holder.selectPlan(item, item.getSeasonCode());
                        holder.submitSelection(adapter, item);
                    }
                }
                return;
            }
            default: {
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    // With no selection, a toast asks the user to choose a membership type.
                    // Otherwise only the loading flag is raised, and only if adapterConfig exists.
                    if (((OPV0200) adapter.getItem(position)).getSelectName() == null)
                        com.lanvarix.utils.library.ToastUtils.showShortToast(v.getContext(), "请选择要开通的会员类型");
                    else if (adapter.adapterConfig != null) adapter.adapterConfig.setLoading(true);
                }
                return;
            }
        }
    }
}

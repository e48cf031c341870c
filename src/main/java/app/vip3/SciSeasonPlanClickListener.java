/*
 * Handles taps on the quarterly plan box and on the open-now button of the plan card. In mode 0 it
 * selects the quarterly plan through the shared SciVipPlanHolder. In any other mode it reacts to
 * the open button, based on whether a plan is currently selected on the row's OSV0200 item.
 */
package app.vip3;

import android.view.View;

import app.vip.OpenSciVipAdapter;
import onv.model.OnvViewModel;

public final class SciSeasonPlanClickListener implements View.OnClickListener {
    public final int mode;
    public final SciVipPlanHolder holder;
    public final OpenSciVipAdapter adapter;

    public SciSeasonPlanClickListener(SciVipPlanHolder holder, OpenSciVipAdapter adapter, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                com.drarorel.reader.bean.OSV.OSV0200 osv0200;
                int position = holder.getBindingAdapterPosition();
                // Same guard as the monthly listener: skips unbound rows (position -1) and a box
                // that is already the selected one.
                if (position >= 0 && !((com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position)).getSeasonCode().equals(((com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position)).getSelectCode())) {
                    holder.selectPlan(osv0200 = (com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position), osv0200.getSeasonCode());
                    holder.dispatchSelectedVip(adapter, osv0200);
                }
                return;
            }
            default: {
                int position = holder.getBindingAdapterPosition();
                if (position < 0) return;
                // A null select name means no plan has been chosen yet, because selectPlan sets
                // the name together with the code.
                String selectName = ((com.drarorel.reader.bean.OSV.OSV0200) adapter.getItem(position)).getSelectName();
                if (selectName != null) {
                    OnvViewModel onvViewModel = adapter.adapterConfig;
                    if (onvViewModel != null) {
                        // Sets the loading flag on the shared view model only when one is attached
                        // to the adapter; with no view model the tap has no visible effect.
                        onvViewModel.setLoading(true);
                    }
                } else {
                    // With nothing selected, the tap only shows a fixed short toast message.
                    com.lanvarix.utils.library.ToastUtils.showShortToast(view.getContext(), "\u8bf7\u9009\u62e9\u8981\u5f00\u901a\u7684\u4f1a\u5458\u7c7b\u578b");
                }

                return;
            }
        }

    }
}

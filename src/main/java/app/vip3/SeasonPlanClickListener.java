/*
 * Handles clicks from a plan row, with type choosing the action. Type 0 selects the row's season
 * plan through the holder. Any other type confirms the choice: it puts the adapter's OnvViewModel
 * into its loading state, or shows a short toast asking the user to pick a membership type when
 * nothing is selected.
 */
package app.vip3;

import android.view.View;

import com.drarorel.reader.bean.ONV.ONV0200;

import app.vip.NormVipFirstAdapter;
import onv.model.OnvViewModel;

public final class SeasonPlanClickListener implements View.OnClickListener {
    public final int type;
    public final NormVipFirstAdapter adapter;
    public final VipPlanHolder holder;

    public SeasonPlanClickListener(VipPlanHolder holder, NormVipFirstAdapter adapter, int type) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // A negative binding position means the holder is detached from the adapter, so
                // the click is ignored instead of reading a wrong item.
                if (bindingAdapterPosition >= 0) {
                    ONV0200 onv0200 = (ONV0200) adapter.getItem(bindingAdapterPosition);
                    // Nothing happens if the season code is already the selected code. Otherwise
                    // selectPlan stores the season code before publishSelection reports it through
                    // the adapter.
                    if (!onv0200.getSeasonCode().equals(onv0200.getSelectCode())) {
                        holder.selectPlan(onv0200, onv0200.getSeasonCode());
                        holder.publishSelection(adapter, onv0200);
                        return;
                    }
                    return;
                }
                return;
            default:
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    // A non-null select name is what counts as a made selection. Only then is the
                    // flow handed to the view model.
                    if (((ONV0200) adapter.getItem(position)).getSelectName() != null) {
                        OnvViewModel onvViewModel = adapter.adapterConfig;
                        // If the adapter has no OnvViewModel, the click ends silently, with
                        // neither a toast nor a loading state.
                        if (onvViewModel != null) {
                            onvViewModel.setLoading(true);
                            return;
                        }
                        return;
                    }
                    com.lanvarix.utils.library.ToastUtils.showShortToast(view.getContext(), "请选择要开通的会员类型");
                    return;
                }
                return;
        }
    }
}

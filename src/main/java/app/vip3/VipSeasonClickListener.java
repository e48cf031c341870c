/*
 * Handles clicks on a VIP plan row, with the action fixed by kind. Kind 0 selects the season plan
 * of the row's ONV0201 item unless it is already selected, then publishes the selection through
 * the holder. Any other kind first checks that some plan is chosen. If so, it puts the adapter
 * config into loading state; otherwise it shows a short toast asking the user to choose a
 * membership type to open.
 */
package app.vip3;

import android.view.View;

import app.vip.NormVipRecordAdapter;
import com.drarorel.reader.bean.ONV.ONV0201;

public final class VipSeasonClickListener implements View.OnClickListener {

    public final OpenVipPlanHolder holder;

    public final NormVipRecordAdapter adapter;

    public final int kind;

    public VipSeasonClickListener(OpenVipPlanHolder holder, NormVipRecordAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int position = this.holder.getBindingAdapterPosition();
                if (position >= 0) {
                    ONV0201 onv = (ONV0201) this.adapter.getItem(position);
                    if (!onv.getSeasonCode().equals(onv.getSelectCode())) {
                        this.holder.selectPlanByCode(onv, onv.getSeasonCode());
                        this.holder.publishSelection(this.adapter, onv);
                    }
                }
                break;
            }
            default: {
                int position = this.holder.getBindingAdapterPosition();
                if (position >= 0) {
                    // A non-null selected name counts as a chosen plan; without an adapter config,
                    // the click does nothing.
                    if (((ONV0201) this.adapter.getItem(position)).getSelectName() != null) {
                        if (this.adapter.adapterConfig != null) {
                            this.adapter.adapterConfig.setLoading(true);
                        }
                    } else {
                        com.lanvarix.utils.library.ToastUtils.showShortToast(v.getContext(), "请选择要开通的会员类型");
                    }
                }
                break;
            }
        }
    }
}

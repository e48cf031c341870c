/*
 * Chooses the view holder for each row of a FooterAdapter list of OPV0000 items. Five item_opv
 * layouts map to notice, plan, banner, agreement and menu holders, and each holder is handed this
 * adapter. The public adapterConfig, footer and tabListener fields are not assigned here; they are
 * left for other code to set.
 */
package app.vip;

import android.view.View;

import holder.BaseViewHolder;
import app.vip3.PaperVipNoticeHolder;
import app.vip3.PaperVipPlanHolder;
import app.vip3.BannerHolder;
import app.vip3.AgreementHolder;
import app.vip3.VipMenuHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OPV.OPV0000;

import adapter.FooterAdapter;

import java.util.List;

import onv.model.OnvViewModel;

public class OpenPaperVipAdapter extends FooterAdapter<OPV0000> {

    public OnvViewModel adapterConfig;
    public ONV0002 footer;
    public OpenPaperVipTabs tabListener;

    /**
     * Has no methods of its own, so tabListener exposes no callbacks declared in this file.
     */
    public interface OpenPaperVipTabs {
    }

    public OpenPaperVipAdapter(List<OPV0000> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // The view type is a layout resource id, and the switch pairs each of the five layouts
        // with its holder class. Any unlisted layout id makes this return null.
        switch (viewType) {
            case R.layout.item_opv_0100:
                return new PaperVipNoticeHolder(itemView, this);
            case R.layout.item_opv_0200:
                return new PaperVipPlanHolder(itemView, this);
            case R.layout.item_opv_0300:
                return new BannerHolder(itemView, this);
            case R.layout.item_opv_0400:
                return new AgreementHolder(itemView, this);
            case R.layout.item_opv_0500:
                return new VipMenuHolder(itemView, this);
            default:
                return null;
        }
    }

}

/*
 * Chooses the view holder for each row of a FooterAdapter list of ONV0000 items. Four item_onv
 * layouts map to NoticeHolder, VipPlanHolder, VipQkWebHolder and VipEntranceHolder, and each
 * holder is given this adapter. The adapterConfig, footer and tabListener fields are public and
 * are never set inside this class.
 */
package app.vip;

import android.view.View;

import holder.BaseViewHolder;
import app.vip3.NoticeHolder;
import app.vip3.VipEntranceHolder;
import app.vip3.VipPlanHolder;
import app.vip3.VipQkWebHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0000;
import com.drarorel.reader.bean.ONV.ONV0002;

import adapter.FooterAdapter;

import java.util.List;

import onv.model.OnvViewModel;

public class NormVipFirstAdapter extends FooterAdapter<ONV0000> {

    public OnvViewModel adapterConfig;
    public ONV0002 footer;
    public NormVipFirstTabs tabListener;

    /**
     * Declares no methods, so a tabListener carries no callbacks defined here.
     */
    public interface NormVipFirstTabs {
    }

    public NormVipFirstAdapter(List<ONV0000> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // The view type is a layout resource id, so each case pairs one layout with the holder
        // that binds it. Any other id yields null.
        switch (viewType) {
            case R.layout.item_onv_0100:
                return new NoticeHolder(itemView, this);
            case R.layout.item_onv_0200:
                return new VipPlanHolder(itemView, this);
            case R.layout.item_onv_0300:
                return new VipQkWebHolder(itemView, this);
            case R.layout.item_onv_0400:
                return new VipEntranceHolder(itemView, this);
            default:
                return null;
        }
    }

}

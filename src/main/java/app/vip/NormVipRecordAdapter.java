/*
 * Chooses the view holder for each row of a FooterAdapter list of ONV0001 items. Four item_onv
 * layouts map to NoticeTypeOneHolder, OpenVipPlanHolder, VipBsWebHolder and ServiceEntryHolder,
 * and each holder gets this adapter. The public adapterConfig, footer and tabListener fields are
 * not assigned by this class.
 */
package app.vip;

import android.view.View;

import holder.BaseViewHolder;
import app.vip3.NoticeTypeOneHolder;
import app.vip3.OpenVipPlanHolder;
import app.vip3.ServiceEntryHolder;
import app.vip3.VipBsWebHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0001;
import com.drarorel.reader.bean.ONV.ONV0002;

import adapter.FooterAdapter;

import java.util.List;

import onv.model.OnvViewModel;

public class NormVipRecordAdapter extends FooterAdapter<ONV0001> {

    public OnvViewModel adapterConfig;
    public ONV0002 footer;
    public NormVipRecordTabs tabListener;

    /**
     * An empty interface, so tabListener defines no callbacks here.
     */
    public interface NormVipRecordTabs {
    }

    public NormVipRecordAdapter(List<ONV0001> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // The view type is the row's layout id. Each layout has one holder, and an unlisted id
        // returns null.
        switch (viewType) {
            case R.layout.item_onv_0101:
                return new NoticeTypeOneHolder(itemView, this);
            case R.layout.item_onv_0201:
                return new OpenVipPlanHolder(itemView, this);
            case R.layout.item_onv_0301:
                return new VipBsWebHolder(itemView, this);
            case R.layout.item_onv_0401:
                return new ServiceEntryHolder(itemView, this);
            default:
                return null;
        }
    }
}

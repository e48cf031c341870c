/*
 * Chooses the view holder for each row of a FooterAdapter list of OSV0000 items. Four item_osv
 * layouts map to VipNoticeHolder, SciVipPlanHolder, WebViewHolder and ProductEntryHolder, and each
 * holder receives this adapter. The public adapterConfig, footer and tabListener fields are not
 * set by this class.
 */
package app.vip;

import android.view.View;

import holder.BaseViewHolder;
import app.vip3.ProductEntryHolder;
import app.vip3.VipNoticeHolder;
import app.vip3.SciVipPlanHolder;
import app.vip3.WebViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ONV.ONV0002;
import com.drarorel.reader.bean.OSV.OSV0000;

import adapter.FooterAdapter;

import java.util.List;

import onv.model.OnvViewModel;

public class OpenSciVipAdapter extends FooterAdapter<OSV0000> {

    public OnvViewModel adapterConfig;
    public ONV0002 footer;
    public OpenSciVipTabs tabListener;

    /**
     * An empty interface, so it adds no callback methods.
     */
    public interface OpenSciVipTabs {
    }

    public OpenSciVipAdapter(List<OSV0000> data) {
        super(data);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int viewType, View itemView) {
        // The view type is the row's layout id. Only the four listed layouts get a holder; any
        // other id returns null.
        switch (viewType) {
            case R.layout.item_osv_0100:
                return new VipNoticeHolder(itemView, this);
            case R.layout.item_osv_0200:
                return new SciVipPlanHolder(itemView, this);
            case R.layout.item_osv_0300:
                return new WebViewHolder(itemView, this);
            case R.layout.item_osv_0400:
                return new ProductEntryHolder(itemView, this);
            default:
                return null;
        }
    }

}

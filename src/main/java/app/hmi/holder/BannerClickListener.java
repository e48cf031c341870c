/*
 * Opens an advert when a banner page is tapped, converting the page's data object to the advert
 * form that AppUtils.openAdvert takes. The type chosen at construction decides how every tapped
 * item is cast.
 */
package app.hmi.holder;

import android.view.View;

import com.drarorel.reader.bean.HMI.HMI0101;
import com.drarorel.reader.bean.PMI.PMI0101;
import com.lanvarix.banner.library.Banner;

import app.util.AppUtils;

public final class BannerClickListener implements Banner.OnItemClickListener {

    /**
     * Zero means the pages carry HMI0101 items; any other value means PMI0101 items.
     */
    public final int type;
    /**
     * Supplies the context for the opened advert.
     */
    public final View view;

    public BannerClickListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onItemClick(int position, Object data) {
        switch (type) {
            case 0:
                AppUtils.openAdvert(view.getContext(), (HMI0101) data);
                break;
            default:
                // A page object of the other class throws ClassCastException here, just as it
                // would at the type 0 cast.
                PMI0101 pmi = (PMI0101) data;
                AppUtils.openAdvert(view.getContext(), pmi.toHMI0101());
                break;
        }
    }
}

/*
 * Binds a PMI0100 list item to the Banner widget. The constructor wires the banner's item click
 * and item bind callbacks once, and bind() either hands the item's data to the banner or resumes
 * playback. The holder remembers the last item whose data it loaded, so the data is reloaded
 * whenever a different or unflagged item arrives.
 */
package app.pmi;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0100;
import com.lanvarix.banner.library.Banner;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.hmi.holder.BannerClickListener;
import app.pmi.grid.PmiGridAdapter;
import app.callback2.ActionCallback;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;

public class BannerViewHolder extends BaseViewHolder {
    public final ImageOptions options = ImageUtils.placeholderOptions(R.drawable.icon_home_banner);
    public static final int viewType = 0;
    /**
     * Item whose data the banner currently holds. It is compared by identity rather than equals,
     * so an equal but distinct item still causes a reload.
     */
    private PMI0100 boundItem;

    public BannerViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        Banner banner = (Banner) findView(R.id.pmi_0100_banner);
        banner.setOnItemClickListener(new BannerClickListener(view, 1));
        banner.setOnItemBindListener(new ActionCallback(this, 27));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0100 pmi = (PMI0100) listItem;
        Banner banner = (Banner) findView(R.id.pmi_0100_banner);
        if (pmi != null && banner != null) {
            // Banner data is set on an item's first bind into this holder, which is then flagged;
            // later binds call l() instead of resetting the data.
            if (pmi.isBind() && boundItem == pmi) {
                banner.setPlaying(true);
            } else {
                banner.setBannerData(pmi.getData());
                pmi.setBind(true);
                boundItem = pmi;
            }
        }
    }
}

/*
 * Drives the home carousel: it feeds an item's page list to the Banner view and routes page taps
 * to BannerClickListener in HMI0101 mode. Binding is guarded so that rebinding the same item
 * resumes playback instead of resetting the pages.
 */
package app.hmi.holder;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0100;
import com.lanvarix.banner.library.Banner;

import adapter.FooterAdapter;
import app.callback2.ActionCallback;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class HomeBannerHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;
    /**
     * Compared by reference, so an equal but distinct item object still reloads the banner data.
     */
    private HMI0100 boundItem;

    public HomeBannerHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.icon_home_banner);
        Banner banner = (Banner) findView(R.id.him_0100_banner);
        banner.setOnItemClickListener(new BannerClickListener(itemView, 0));
        // The bind listener receives this holder and the fixed value 23.
        banner.setOnItemBindListener(new ActionCallback(this, 23));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI0100 hmi = (HMI0100) data;
        Banner banner = (Banner) findView(R.id.him_0100_banner);
        // A null item, or a layout without the banner, leaves everything untouched.
        if (hmi != null && banner != null) {
            // Banner data is set when this holder first binds the item; later binds of the
            // same item by this holder call banner.setPlaying(true) and keep the data.
            if (hmi.isBind() && boundItem == hmi) {
                banner.setPlaying(true);
            } else {
                banner.setBannerData(hmi.getData());
                // The flag lives on the item, but the boundItem check stops another holder from
                // skipping the load for an item it never showed.
                hmi.setBind(true);
                boundItem = hmi;
            }
        }
    }
}

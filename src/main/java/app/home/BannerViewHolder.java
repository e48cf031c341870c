/*
 * A view holder for the home list's banner row. The constructor looks up the banner view and wires
 * its click listener (type 0) and bind callback; bind feeds the bean's data into the banner. The
 * holder remembers the last bean it loaded, so rebinding the same bean resumes playback instead of
 * reloading the data.
 */
package app.home;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0100;
import com.lanvarix.banner.library.Banner;

import common.ImageUtils;

import app.callback2.DispatchCallback;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import holder.BaseViewHolder;

import image.ImageOptions;

import adapter.FooterAdapter;

public class BannerViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public final ImageOptions coverImage;
    /**
     * Holds the last bean whose data this holder pushed into the banner; together with the bean's
     * bind flag, it tells a rebind apart from new data.
     */
    private DHI0100 boundItem;

    public BannerViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        coverImage = ImageUtils.placeholderOptions(R.drawable.icon_home_banner);
        Banner banner = (Banner) findView(R.id.dhi_0100_banner);
        banner.setOnItemClickListener(new BannerClickListener(headerView, 0));
        banner.setOnItemBindListener(new DispatchCallback(this, 19));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        DHI0100 bean = (DHI0100) item;
        DictionaryHomeAdapter outerAdapter = (DictionaryHomeAdapter) adapter;

        Banner banner = (Banner) findView(R.id.dhi_0100_banner);

        if (bean != null && banner != null) {
            // The bean's bind flag lets setBannerData run once per bean and holder. Later binds of
            // the same bean by this holder call setPlaying(true) instead of resetting its data.
            if (bean.isBind() && boundItem == bean) {
                banner.setPlaying(true);
            } else {
                banner.setBannerData(bean.getData());
                bean.setBind(true);
                boundItem = bean;
            }
        }
    }
}

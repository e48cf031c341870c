package app.home2;

import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JMI.JMI0100;
import com.lanvarix.banner.library.Banner;

import adapter.FooterAdapter;
import app.callback2.DispatchCallback;
import app.home.BannerClickListener;
import app.jmi.JmiListAdapter;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class HomeBannerViewHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageOptions options = ImageUtils.placeholderOptions(R.drawable.icon_home_banner);

    private JMI0100 boundItem;

    public HomeBannerViewHolder(View view,
                                JmiListAdapter adapter) {
        super(view);
        Banner banner = (Banner) findView(R.id.jmi_0100_banner);
        // Listeners are attached once per holder here, not on every bind.
        banner.setOnItemClickListener(new BannerClickListener(view, 1));
        banner.setOnItemBindListener(new DispatchCallback(this, 22));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JMI0100 dataItem = (JMI0100) item;
        JmiListAdapter proxy = (JmiListAdapter) adapter;

        Banner banner = (Banner) findView(R.id.jmi_0100_banner);
        if (dataItem != null && banner != null) {
            // The bound flag lives on the data item, so banner data is set only once per item and
            // holder, and later binds call l() instead. A new item sets the data again.
            if (dataItem.isBind() && boundItem == dataItem) {
                banner.setPlaying(true);
            } else {
                //将轮播图数据源设置进去，并且将该状态置为true
                banner.setBannerData(dataItem.getData());
                dataItem.setBind(true);
                boundItem = dataItem;
            }
        }
    }

}

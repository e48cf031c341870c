/*
 * Shows one banner image in a list row: bind casts the row's item to HMI2100, appends its image
 * path to a fixed host prefix and has Glide load the result, center-cropped, into the cover view.
 * The constructor attaches the click handler once, so rebinding a recycled holder only swaps the
 * image.
 */
package app.hmi.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI2100;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener2;
import app.hmi.HmiAdapter;
import holder.BaseViewHolder;
import util.StringUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import model.ListItem;
import com.bumptech.glide.request.RequestOptions;

public class BannerCoverHolder extends BaseViewHolder {
    public static final int defaultType = 0;
    /**
     * Built once per holder and reused on every bind; the placeholder fills the view until the
     * loaded image replaces it.
     */
    public final RequestOptions coverOptions = new RequestOptions().transform(new CenterCrop()).placeholder(R.drawable.cover_hand_book_banner);

    public BannerCoverHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        Context context = itemView.getContext();
        itemView.setOnClickListener(new ItemClickListener2(BannerCoverHolder.this, adapter, itemView, 19));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI2100 bean = (HMI2100) item;
        HmiAdapter adapter = ((HmiAdapter) lister);

        ImageView banner = (ImageView) findView(R.id.him_2100_cover);
        Glide.with(banner.getContext()).load(StringUtil.newBuilder("http://vipcard.reader.example/crfdimages").append(bean.getImages()).toString()).apply(coverOptions).into(banner);
    }
}

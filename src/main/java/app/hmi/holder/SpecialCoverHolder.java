/*
 * Shows one special cover in a list row: bind casts the item to HMI1900 and has Glide load its
 * image path, appended to a fixed host prefix, center-cropped into the cover view. The click
 * handler is attached once in the constructor with the code 14.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1900;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.hmi.HmiAdapter;
import holder.BaseViewHolder;
import util.StringUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import model.ListItem;
import com.bumptech.glide.request.RequestOptions;

public class SpecialCoverHolder extends BaseViewHolder {
    public static final int defaultType = 0;
    /**
     * Built once per holder and reused on every bind; the placeholder fills the view until the
     * image replaces it.
     */
    public final RequestOptions coverOptions = new RequestOptions().transform(new CenterCrop()).placeholder(R.drawable.cover_special);

    public SpecialCoverHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickHandler(SpecialCoverHolder.this, adapter, itemView.getContext(), 14));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI1900 bean = (HMI1900) item;
        HmiAdapter adapter = ((HmiAdapter) lister);

        ImageView cover = (ImageView) findView(R.id.him_1900_cover);
        Glide.with(cover.getContext()).load(StringUtil.newBuilder("http://vipcard.reader.example/crfdimages").append(bean.getImages()).toString()).apply(coverOptions).into(cover);
    }
}

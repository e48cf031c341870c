/*
 * List row for a purchased corpus. bind shows the title and add time, and loads a cover into an
 * AspectImageView from a URL that carries the corpus id. Clicks go to an ItemClickDispatcher that
 * receives this holder and the adapter.
 */
package app.purchase.holder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PCF.PCF0500;
import com.drarorel.reader.widget.fitimage.AspectImageView;

import adapter.FooterAdapter;
import app.reader.util.ReaderHelper;
import app.recycler.click.ItemClickDispatcher;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import pcf.adapter.PcfAdapter;

public class CorpusHolder extends BaseViewHolder {

    public static final int TYPE = 0;

    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);

    public CorpusHolder(View itemView, PcfAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 28));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {

        PCF0500 mod = (PCF0500) data;

        TextView mTimeView = (TextView) findView(R.id.pcf_0500_time);
        TextView mTitleView = (TextView) findView(R.id.pcf_0500_title);
        AspectImageView mAspectImageView = (AspectImageView) findView(R.id.pcf_0500_cover);

        String mTitleText = mod.getTitle();
        mTitleView.setText(mTitleText);

        // The add time is shown exactly as received, with no date conversion, unlike the other
        // purchase rows.
        String mTimeText = mod.getAddTime();
        mTimeView.setText(mTimeText);

        RequestManager requests = Glide.with(mAspectImageView);
        String id = mod.getId();
        // The id is checked under the label "code" before it goes into the URL, whose fixed query
        // asks for a 500 by 300 image.
        ReaderHelper.checkParameterNotNull(id, "code");
        requests.load(String.format("https://bcd.cnki.net/m013/e/home/corpuspic?id=%s&width=500&height=300", id)).apply(coverOptions).into(mAspectImageView);

    }

}

/*
 * Shows a name and a cover image for an RPD0700 row. Taps on the whole row go to a ClickDispatcher
 * created with this holder, the RpdAdapter and the code 8.
 */
package app.holder4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RPD.RPD0700;

import common.ImageUtils;
import app.journal.adapter.RpdAdapter;
import model.ListItem;
import adapter.FooterAdapter;
import holder.BaseViewHolder;
import zalsanix.detail.ClickDispatcher;
import image.ImageOptions;

/**
 * 名称与图片类型
 */
public class CoverTitleHolder extends BaseViewHolder {

    /**
     * Built once per holder from the default_cover drawable and applied on every bind, rather than
     * rebuilt for each row.
     */
    public final ImageOptions placeholderCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public CoverTitleHolder(View itemView, RpdAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 8));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        RPD0700 rpd0700 = (RPD0700) item;
        RpdAdapter rpdAdapter = (RpdAdapter) adapter;

        AppCompatTextView title = findView(R.id.rpd_0700_title);
        AppCompatImageView cover = findView(R.id.rpd_0700_cover);
        title.setText(rpd0700.getName());
        // Glide.with(cover) ties the load to this image view, so rebinding a recycled row replaces
        // the earlier request for the same view.
        Glide.with(cover)
                .load(rpd0700.getCover())
                .apply(placeholderCover)
                .into(cover);
    }
}

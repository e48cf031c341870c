/*
 * Row holder for JDH0700 items showing a name and a cover image loaded with Glide.
 * AvatarCache.buildCoverUrl builds the cover URL from the item's publication type, code and latest
 * period. Row clicks go to a ClickDispatcher built with this holder, the adapter and 26.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JDH.JDH0700;

import common.ImageUtils;
import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.journal.JdhAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;
import avatar.AvatarCache;
public class JournalNameCoverHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public final ImageOptions placeholder;

    public JournalNameCoverHolder(View itemView, JdhAdapter adapter) {
        super(itemView);
        // Built once per holder and reused on every bind, so each cover load gets the
        // default_cover placeholder.
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 26));
    }


    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JDH0700 bean = (JDH0700) item;
        JdhAdapter rule = (JdhAdapter) adapter;
        AppCompatTextView name = (AppCompatTextView) findView(R.id.jdh_0700_name);
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.jdh_0700_cover);
        name.setText(bean.getName());
        String url = AvatarCache.buildCoverUrl(bean.getPublicationType(),
                bean.getCode(), bean.getLatestPeriod());
        // Loading into the same view on rebind lets Glide replace that view's earlier request, so
        // a recycled row does not keep the previous cover.
        Glide.with(cover).load(url).apply(placeholder).into(cover);
    }

}

/*
 * Row holder for JCD0800 items showing a name and a Glide-loaded cover. AvatarCache.buildCoverUrl
 * builds the URL from the item's publication type, code and latest period. Row clicks go to a
 * ClickDispatcher built with this holder, the adapter and 23.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCD.JCD0800;

import common.ImageUtils;
import adapter.FooterAdapter;
import app.audio.callbacks.ClickDispatcher;
import app.journal.JcdAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;
import avatar.AvatarCache;
public class PublicationCoverHolder extends BaseViewHolder {

    public static final int viewType = 0;

    public ImageOptions placeholder;

    public PublicationCoverHolder(View itemView, final JcdAdapter adapter) {
        super(itemView);
        // One options object per holder, reused on each bind, so default_cover shows while a cover
        // is loading.
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 23));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        JCD0800 bean = (JCD0800) item;
        JcdAdapter rule = (JcdAdapter) adapter;
        ImageView cover = (ImageView) findView(R.id.jcd_0800_cover);
        TextView title = (TextView) findView(R.id.jcd_0800_title);
        title.setText(bean.getName());
        String url = AvatarCache.buildCoverUrl(bean.getPublicationType(),
                bean.getCode(), bean.getLatestPeriod());
        // Loading into the same view on rebind replaces that view's earlier Glide request, so
        // recycled rows do not show a stale cover.
        Glide.with(cover).load(url).apply(placeholder).into(cover);
    }

}

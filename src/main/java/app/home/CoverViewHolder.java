/*
 * A view holder for a home-list row that shows a book's cover, name, author and summary. The
 * constructor sizes the cover card to one third of the screen width left after four 20dp gaps, and
 * it attaches a click listener to the row. bind fills the texts and loads the cover with Glide by
 * the bean's id, with the default cover as placeholder.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0600;

import common.ImageUtils;

import app.detail2.ItemClickListener;

import app.util.AppUtils;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import image.ImageLoader;

import holder.BaseViewHolder;

import image.ImageOptions;

import adapter.FooterAdapter;

public class CoverViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public final ImageOptions placeholder;

    public CoverViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        FrameLayout cover = (CardView) findView(R.id.dhi_0600_image);
        ViewGroup.LayoutParams params = cover.getLayoutParams();
        // Worked example: on a 1080px screen where 20dp is 60px, the width is 1080 - 240 = 840,
        // and each cover gets 280px, so three fit across with four gaps.
        int width = AppUtils.screenWidthPixels(headerView.getContext()) - AppUtils.dpToPx(20.0F) * 4;
        params.width = width / 3;
        cover.setLayoutParams(params);
        headerView.setOnClickListener(new ItemClickListener(this, adapter, headerView, 11));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0600 bean = (DHI0600) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;
        ImageView cover = (ImageView) findView(R.id.dhi_0600_cover);
        TextView name = (TextView) findView(R.id.dhi_0600_name);
        TextView author = (TextView) findView(R.id.dhi_0600_edit);
        TextView summary = (TextView) findView(R.id.dhi_0600_desc);
        name.setText(bean.getName());
        author.setText(bean.getAuthor());
        summary.setText(bean.getSummary());
        com.bumptech.glide.RequestManager manager =
                com.bumptech.glide.Glide.with(cover);
        String code = bean.getId();
        // The image address is built from the bean's id together with the small cover file name.
        ImageLoader.load(code, "code",
                "https://refbookimg.example/crfdpic/small/",
                code, "fm_small.jpg", manager)
                .apply(placeholder).into(cover);
    }
}

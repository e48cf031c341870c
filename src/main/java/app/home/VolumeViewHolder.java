/*
 * A view holder for a volume row in the dictionary home list, showing a cover, a title with an
 * optional volume, and the author. The constructor creates the placeholder options and attaches a
 * click listener to the row. bind fills the texts and loads the cover through Glide by the bean's
 * id.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI0700;

import common.ImageUtils;

import app.detail2.ItemClickListener2;

import dictionary.home.DictionaryHomeAdapter;

import model.ListItem;

import image.ImageLoader;

import holder.BaseViewHolder;

import image.ImageOptions;

import adapter.FooterAdapter;

public class VolumeViewHolder extends BaseViewHolder {
    public static final int TYPE;

    static {
        TYPE = 0;
    }

    public final ImageOptions placeholder;

    public VolumeViewHolder(View headerView, DictionaryHomeAdapter adapter) {
        super(headerView);
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        headerView.setOnClickListener(new ItemClickListener2(this, adapter, headerView, 12));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DHI0700 bean = (DHI0700) item;
        DictionaryHomeAdapter adapter = (DictionaryHomeAdapter) outerAdapter;
        ImageView cover = (ImageView) findView(R.id.dhi_0700_cover);
        TextView name = (TextView) findView(R.id.dhi_0700_name);
        TextView author = (TextView) findView(R.id.dhi_0700_edit);
        // With name "Annals" and vol "3", the title reads "Annals•3"; an empty or null vol shows
        // the name alone.
        String mVolume = TextUtils.isEmpty(bean.getVol()) ? bean.getName() : String.format("%s•%s", bean.getName(), bean.getVol());
        name.setText(mVolume);
        author.setText(bean.getAuthor());
        com.bumptech.glide.RequestManager manager =
                com.bumptech.glide.Glide.with(cover);
        String code = bean.getId();
        ImageLoader.load(code, "code",
                "https://refbookimg.example/crfdpic/small/",
                code, "fm_small.jpg", manager)
                .apply(placeholder).into(cover);
    }
}

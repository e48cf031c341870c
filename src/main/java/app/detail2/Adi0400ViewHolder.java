/*
 * Fills one intro-list row with a book's cover, title, author and an optional label. The
 * constructor builds the cover placeholder once and attaches the row's click handler. bind casts
 * the generic item to ADI0400 and copies its fields into the views it finds by id.
 */
package app.detail2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADI.ADI0400;

import adapter.FooterAdapter;
import app.util.AppUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import app.adapter3.AudioDetailIntroAdapter;
import model.ListItem;
import app.label.LabelUtils;
import common.ImageUtils;
import util.StringUtil;

public class Adi0400ViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageOptions placeholder;

    public Adi0400ViewHolder(View itemView, AudioDetailIntroAdapter adapter) {
        super(itemView);
        // Built once per holder and reused on every bind, so recycled rows do not rebuild the
        // placeholder options.
        placeholder = ImageUtils.placeholderOptions(R.mipmap.default_cover);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 1));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter results$ItemAdapter) {
        ADI0400 data = (ADI0400) item;
        AudioDetailIntroAdapter adapter = (AudioDetailIntroAdapter) results$ItemAdapter;
        ImageView adi0400Cover = (ImageView) findView(R.id.adi_0400_cover);
        TextView adi0400Title = (TextView) findView(R.id.adi_0400_title);
        TextView adi0400Mark = (TextView) findView(R.id.adi_0400_mark);
        TextView adi0400Author = (TextView) findView(R.id.adi_0400_author);

        adi0400Title.setText(data.getBookTitle());
        adi0400Author.setText(data.getAuthor());
        // GONE rather than INVISIBLE, so an empty label takes no room in the row. The label is
        // computed a second time below to set the text.
        if (AppUtils.isBlank(LabelUtils.getLabel(data.toMarkBean()))) {
            adi0400Mark.setVisibility(View.GONE);
        } else {
            adi0400Mark.setVisibility(View.VISIBLE);
            adi0400Mark.setText(LabelUtils.getLabel(data.toMarkBean()));
        }
        String listCover = data.getListCover();
        // A null cover path loads an empty string instead of the prefix alone. Glide.with(view)
        // ties the request to this view, so a recycled row's older request is replaced.
        Glide.with(adi0400Cover).load(listCover == null ? "" : StringUtil.concat("http://xyz.publisher.example/crfdimages", listCover))
                .apply(placeholder)
                .into(adi0400Cover);
    }
}

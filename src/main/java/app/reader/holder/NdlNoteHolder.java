/*
 * Binds an NDL0100 row showing its name, author, a note-count line and a cover image loaded with
 * Glide. Rows of type 1 get a bundled icon chosen from the numeric subcategory. Every other type
 * loads the remote cover with a default-cover placeholder. Only the read button is wired, to an
 * ItemClickDispatcher with type 29.
 */
package app.reader.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0100;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.recycler.click.ItemClickDispatcher;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import app.adapter2.NdlResultAdapter;
import app.util.AppUtils;

public class NdlNoteHolder extends BaseViewHolder {
    public static final int
            defaultType = 0;

    /**
     * Placeholder options are built once per holder and reused on each bind for remote covers.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public NdlNoteHolder(View itemView, NdlResultAdapter adapter) {
        super(itemView);
        itemView.findViewById(R.id.ndl_0100_read).setOnClickListener(new ItemClickDispatcher(this, adapter, 29));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter rawAdapter) {
        NDL0100 data = (NDL0100) item;
        NdlResultAdapter adapter = (NdlResultAdapter) rawAdapter;

        TextView num = (AppCompatTextView) findView(R.id.ndl_0100_num);
        TextView name = (AppCompatTextView) findView(R.id.ndl_0100_name);
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.ndl_0100_cover);
        TextView author = (AppCompatTextView) findView(R.id.ndl_0100_author);

        // Codes 201, 202 and 203 each map to their own icon. Any other number, a blank value, or
        // text that Integer.parseInt rejects falls back to the share-paper icon, so "202" shows
        // the second icon and "abc" shows the fallback.
        if (1 == data.getType()) {
            if (!AppUtils.isBlank(data.getSubCategory())) {
                try {
                    switch (Integer.parseInt(data.getSubCategory())) {
                        default:
                            Glide.with(cover)
                                    .load(R.drawable.icon_note_share_paper)
                                    .into(cover);
                            break;
                        case 201:
                            Glide.with(cover)
                                    .load(R.drawable.icon_note_jou)
                                    .into(cover);
                            break;
                        case 202:
                            Glide.with(cover)
                                    .load(R.drawable.icon_note_new)
                                    .into(cover);
                            break;
                        case 203:
                            Glide.with(cover)
                                    .load(R.drawable.icon_note_con)
                                    .into(cover);
                            break;
                    }
                } catch (Exception e) {
                    Glide.with(cover)
                            .load(R.drawable.icon_note_share_paper)
                            .into(cover);
                }
            } else Glide.with(cover)
                    .load(R.drawable.icon_note_share_paper)
                    .into(cover);
        } else Glide.with(cover)
                .load(data.getCoverPic())
                .apply(defaultCover)
                .into(cover);

        name.setText(data.getName());
        author.setText(data.getAuthor());
        // The count is formatted with %s, so whatever getNum returns is rendered as text inside
        // the fixed note-count phrase.
        num.setText(AppUtils.formatLocale("共%s条笔记", data.getNum()));
    }
}

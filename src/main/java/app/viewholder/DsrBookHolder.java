/*
 * Shows a DSR2100 book result: author, publisher and intro as plain text, a cover loaded through
 * ImageLoader and Glide, and a name line in which the DsrAdapter's current search keyword is
 * highlighted. The constructor attaches a click listener for the whole row. bind fills every view
 * again on each call, so rows recycled from other books show only this entry's data.
 */
package app.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DSR.DSR2100;

import adapter.FooterAdapter;
import app.adapter.DsrAdapter;
import app.detail2.ItemClickListener3;
import app.util.AppUtils;
import common.ImageUtils;
import app.util2.HtmlHighlighter;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import image.ImageLoader;

public class DsrBookHolder extends BaseViewHolder {
    public static final int viewType = 0;
    /**
     * Reused for every cover load by this holder; here the placeholder source is the default_cover
     * drawable.
     */
    public ImageOptions coverRequest = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public DsrBookHolder(View itemView, DsrAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, itemView, 11));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter wrapper) {
        DSR2100 entry = (DSR2100) item;
        DsrAdapter adapter = (DsrAdapter) wrapper;
        ImageView dsr_2100_cover = (ImageView) findView(R.id.dsr_2100_cover);
        TextView dsr_2100_name = (TextView) findView(R.id.dsr_2100_name);
        TextView dsr_2100_author = (TextView) findView(R.id.dsr_2100_author);
        TextView dsr_2100_source = (TextView) findView(R.id.dsr_2100_source);
        TextView dsr_2100_desc = (TextView) findView(R.id.dsr_2100_desc);

        dsr_2100_author.setText(entry.getAuthor());
        dsr_2100_source.setText(entry.getPublisher());
        dsr_2100_desc.setText(entry.getIntro());

        // The book id is passed as the first argument and again as the path part between the base
        // URL and fm_small.jpg.
        ImageLoader.load(entry.getBookID(), "code", "https://img.example/crfdpic/small/", entry.getBookID(), "fm_small.jpg", Glide.with(dsr_2100_cover))
                .apply(coverRequest)
                .into(dsr_2100_cover);

        // Despite its name, this variable holds the book name joined with the volume name.
        String authorName = AppUtils.joinWithBullet(entry.getBookName(), entry.getBookVolName());
        // Matches of adapter.keyword are coloured #8F1413, the same colour DsrImageHolder and
        // DsrImagesHolder use. The keyword comes from the adapter, not the entry, so every row
        // highlights the same search term.
        dsr_2100_name.setText(HtmlHighlighter.highlightText(authorName, adapter.keyword, "#8F1413"));

    }
}

/*
 * Draws one book hit in the search list: its title text, plus a cover that Glide loads from a URL
 * built out of the book id. A tap anywhere on the row goes to an ItemClickDispatcher along with
 * this holder, the adapter and the code 20. The placeholder options are built once per holder and
 * reused on every bind.
 */
package app.search.card;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.WSC.WSC0500;

import adapter.FooterAdapter;
import app.recycler.click.ItemClickDispatcher;
import common.ImageUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import app.wsc.WscAdapter;

public class SearchBookHolder extends BaseViewHolder {

    public final ImageOptions placeholderOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public static final int VIEW_TYPE = 0;

    public SearchBookHolder(View parent, WscAdapter adapter) {
        super(parent);
        // Attached once when the holder is created, so it stays in place when the holder is
        // recycled and rebound.
        parent.setOnClickListener(new ItemClickDispatcher(this, adapter, 20));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        WSC0500 value = (WSC0500) data;
        WscAdapter scAdapter = (WscAdapter) adapter;
        AppCompatTextView title = (AppCompatTextView) findView(R.id.wsc_0500_name);
        AppCompatImageView cover = (AppCompatImageView) findView(R.id.wsc_0500_cover);

        title.setText(value.getTitle());

        String bookid = value.getBookid();

        // A null id skips buildImageUrl and loads an empty URL. Otherwise buildImageUrl combines
        // the id with a base path and a cover file name.
        String temp = bookid == null ? "" : ImageUtils.buildImageUrl("https://images.example/crfdpic/mid/", bookid, "fm_mid.jpg");

        RequestBuilder<Drawable> request = Glide.with(cover).load(temp);
        // Each bind starts a new Glide request on the same view, which replaces any earlier load
        // on a recycled row, so a cover cannot arrive on the wrong book.
        request.apply(placeholderOptions).into(cover);
    }
}

/*
 * Binds a book row: casts the item to HMI1800, writes a title line and loads a cover through
 * ImageLoader with a Glide request manager tied to the cover view's context. The click handler is
 * attached once in the constructor with the code 15.
 */
package app.hmi.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1800;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.hmi.HmiAdapter;
import holder.BaseViewHolder;
import common.ImageUtils;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;

public class BookCoverHolder extends BaseViewHolder {
    public static final int defaultType = 0;
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public BookCoverHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener3(BookCoverHolder.this, adapter, itemView, 15));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI1800 bean = (HMI1800) item;
        HmiAdapter adapter = ((HmiAdapter) lister);

        TextView title = (TextView) findView(R.id.him_1800_title);
        // A null or empty volume leaves the bare title; otherwise title and volume are joined by a
        // dot, so title "Atlas" and volume "2" give "Atlas•2".
        title.setText(TextUtils.isEmpty(bean.getTitleVol()) ? bean.getTitle() : String.format("%s•%s", bean.getTitle(), bean.getTitleVol()));

        ImageView cover = (ImageView) findView(R.id.him_1800_cover);
        RequestManager requestManager = Glide.with(cover.getContext());
        String bookID = bean.getBookID();
        // The book ID is passed twice, alongside a base path and a file name, and the returned
        // request takes the placeholder options.
        ImageLoader.load(bookID, "code", "https://refbookimg.reader.example/crfdpic/small/", bookID, "fm_small.jpg", requestManager).apply(coverOptions).into(cover);
    }
}

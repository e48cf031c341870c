/*
 * Shows one book's details in a list row: the title, the publisher, a line with the entry count,
 * the author text, and a cover image loaded through Glide. The constructor builds the placeholder
 * options once and attaches the row's click listener. Each bind call casts the item to DEU0400 and
 * fills the views again, so a recycled row always shows the current book.
 */
package dict.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.detail2.ItemClickListener;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.util.AppUtils;

import com.bumptech.glide.RequestManager;
import image.ImageOptions;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEU.DEU0400;

import model.ListItem;
import holder.BaseViewHolder;

import image.ImageLoader;

import common.ImageUtils;

import adapter.FooterAdapter;

public class BookInfoHolder extends BaseViewHolder {


    public static final int stateFlag = 0;
    public final ImageOptions defaultCover;

    public BookInfoHolder(View itemView, final DictionaryEntryAdapter adapter) {
        super(itemView);
        // Built once per holder and reused on every bind, so the placeholder options are not
        // recreated each time the row scrolls into view.
        defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 6));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter mAdapter) {
        DEU0400 bookInfo = (DEU0400) item;
        DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) mAdapter;

        ImageView cover = findView(R.id.deu_0400_cover);
        TextView name = findView(R.id.deu_0400_name);
        TextView editor = findView(R.id.deu_0400_editor);
        TextView press = findView(R.id.deu_0400_press);
        TextView desc = findView(R.id.deu_0400_desc);
        String author = bookInfo.getAuthor();

        AppUtils.setTextOrEmpty(name, bookInfo.getBookName());
        AppUtils.setTextOrEmpty(press, bookInfo.getPublisher());
        // The total is placed inside a fixed Chinese sentence that means "this book contains N
        // entries". For example, a total of 120 puts 120 into the middle of that sentence.
        AppUtils.setTextOrEmpty(desc, "本书共收录" + bookInfo.getTotal() + "条词条");
        // The author is cut at its first dot. The regex is escaped because a bare "." would match
        // any character. For example, "Smith.Ed" becomes "Smith", and a value without a dot is
        // shown unchanged.
        AppUtils.setTextOrEmpty(editor, author.contains(".") ? author.split("\\.")[0] : author);

        RequestManager requestManager = com.bumptech.glide.Glide.with(cover);
        String bookID = bookInfo.getBookID();
        // ImageLoader receives the book ID, a fixed base URL and the file name "fm_small.jpg". The
        // request it returns gets the placeholder options before it is loaded into the cover view.
        ImageLoader.load(bookID, "code", "https://images.example/crfdpic/small/", bookID, "fm_small.jpg", requestManager).apply(defaultCover).into(cover);
    }
}

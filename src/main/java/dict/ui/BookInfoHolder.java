package dict.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.detail2.ViewClickListener;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.util.AppUtils;

import com.bumptech.glide.h_2;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEU.DEU0400;

import item.ListItem;
import holder.BaseViewHolder;

import image.ImageLoader;

import helper.ImageUtils;

import adapter.FooterAdapter;

public class BookInfoHolder extends BaseViewHolder {


    public static final int stateFlag = 0;
    public final u3.e_2 defaultCover;

    public BookInfoHolder(View itemView, final DictionaryEntryAdapter adapter) {
        super(itemView);
        defaultCover = (u3.e_2) ImageUtils.placeholderOptions(R.drawable.default_cover);

        itemView.setOnClickListener(new ViewClickListener(this, adapter, itemView, 6));
    }

    @Override
    public void bindItem(ListItem item, int pos, FooterAdapter mAdapter) {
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
        AppUtils.setTextOrEmpty(desc, "本书共收录" + bookInfo.getTotal() + "条词条");
        AppUtils.setTextOrEmpty(editor, author.contains(".") ? author.split("\\.")[0] : author);

        h_2 requestManager = com.bumptech.glide.b_2.f(cover);
        String bookID = bookInfo.getBookID();
        ImageLoader.loadCover(bookID, "code", "https://images.example/crfdpic/small/", bookID, "fm_small.jpg", requestManager).a(defaultCover).A(cover);
    }
}

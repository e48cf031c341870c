/*
 * Shows a list of books as RecyclerView rows with cover, title and author, and opens a reading
 * screen when a row is tapped. Each inflated row gets this adapter as its click listener. Binding
 * stores the row's position in the view tag, and onClick reads that tag back to find the book in
 * books. The books field is read directly on every bind and click, so a caller that replaces it
 * must also notify the adapter.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ActivityLauncher;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.BookBean;

import common.ImageUtils;
import image.ImageOptions;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These placeholder options are applied to every Glide cover load, so a row shows the default
     * cover drawable while its image loads.
     */
    public ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public List<BookBean> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0801, parent, false);
        view.setOnClickListener(this);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookViewHolder h = (BookViewHolder) holder;
        // The tag holds the boxed position that onClick casts back to int; because it is reset on
        // every bind, a recycled row carries the position it currently shows.
        h.itemView.setTag(position);
        BookBean book = books.get(position);
        h.title.setText(book.getTitle());
        h.author.setText(book.getAuthor());
        Glide.with(h.cover).load(book.getBookCover()).apply(defaultCover).into(h.cover);
    }

    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        BookBean book = books.get(position);
        // The book's sku, not its list position, identifies it to the reading screen.
        ActivityLauncher.launchReadingZalsaNix(v.getContext(), book.getSku());
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView author;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(butterknife.R.id.title);
            author = itemView.findViewById(R.id.author);
        }
    }
}

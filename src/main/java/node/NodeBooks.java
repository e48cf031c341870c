/*
 * NodeBooks only contains BookAdapter, which binds a list of NOD0000 rows into holders inflated
 * from item_node_book. Each holder finds its cover and title views once and keeps a reference to
 * the adapter. It also gets its click listener when it is created, not when it is bound.
 */
package node;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NOD.NOD0000;
import com.drarorel.reader.bean.NOD.NOD1000;

import java.util.List;

import app.dialog2.DispatchClickListener;

/**
 * The horizontal list of books recommended under an article on its node page: cover and title of
 * each; a tap opens the book (DispatchClickListener type 12).
 */
public class NodeBooks {

    public static class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
        /**
         * The list is kept as given. A null list reads as zero items in getItemCount.
         */
        public final List<NOD0000> books;

        public BookAdapter(List<NOD0000> books) {
            this.books = books;
        }

        @NonNull
        @Override
        public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node_book, parent, false);
            return new BookViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
            NOD0000 item = books.get(position);
            // Only NOD1000 rows are bound; for other subtypes the holder's views are not set here.
            if (item instanceof NOD1000) {
                NOD1000 book = (NOD1000) item;
                holder.titleView.setText(book.getTitle());
                // Glide.with(view) ties the load to that view. default_cover is shown until the
                // image arrives, and into() replaces any earlier load on a recycled view.
                Glide.with(holder.coverView).load(book.getImage()).placeholder(R.mipmap.default_cover).into(holder.coverView);
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items instead of throwing.
            return books == null ? 0 : books.size();
        }

        public static class BookViewHolder extends RecyclerView.ViewHolder {
            public final BookAdapter adapter;
            public final AppCompatImageView coverView;
            public final AppCompatTextView titleView;

            public BookViewHolder(@NonNull View itemView, BookAdapter adapter) {
                super(itemView);
                this.adapter = adapter;
                coverView = itemView.findViewById(R.id.node_book_cover);
                titleView = itemView.findViewById(R.id.node_book_title);
                // The listener is attached once per holder with type 12, so rebinding does not
                // replace it.
                itemView.setOnClickListener(new DispatchClickListener(this, 12));
            }
        }
    }
}

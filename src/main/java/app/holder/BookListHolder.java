/*
 * Shows a section of books as a vertical list nested inside one row of an outer RhaAdapter list.
 * The constructor builds the inner RecyclerView and its BookAdapter once and wires the "more" view
 * to ItemClickListener with kind 6. Each bind then swaps the RHA0600 section's book list into that
 * same adapter and refreshes it. Each inner row stores its position as its view tag. The adapter's
 * single click handler reads that tag to open the reading screen for that book's sku.
 */
package app.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RHA.BookBean;
import com.drarorel.reader.bean.RHA.RHA0600;

import java.util.List;

import common.ImageUtils;
import ui.adapter.RhaAdapter;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import app.reader.util.ReaderHelper;
import app.launcher.ActivityLauncher;
import app.util.AppUtils;
import image.ImageOptions;
import app.util2.DensityUtils;
import app.holder4.ItemClickListener;

public class BookListHolder extends BaseViewHolder {

    public BookListHolder(View itemView, RhaAdapter adapter) {
        super(itemView);
        // The inner list is set up here rather than in bind, so a recycled outer row keeps one
        // BookAdapter and only its data changes.
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new BookAdapter());
        findView(R.id.more).setOnClickListener(new ItemClickListener(this, adapter, 6));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter adapter) {
        RHA0600 orgBookSection = (RHA0600) item;
        RhaAdapter rhaAdapter = (RhaAdapter) adapter;

        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        BookAdapter bookAdapter = (BookAdapter) recyclerView.getAdapter();
        // getAdapter returns the BookAdapter set in the constructor, so this check only fails if
        // no adapter was ever attached.
        if (bookAdapter != null) {
            // The whole list is replaced and every inner row is redrawn; a null list from the
            // section makes getItemCount return 0.
            bookAdapter.books = orgBookSection.getData();
            bookAdapter.notifyDataSetChanged();
        }
    }

    public static class BookAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public List<BookBean> books;
        /**
         * Cover options are built once per adapter and applied to every row's cover load.
         */
        public ImageOptions coverOptions = ImageUtils.placeholderOptions(R.drawable.default_cover);

        @NonNull
        @Override
        public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rha_0601, parent, false);
            // The adapter itself is the listener for every row, so rows are told apart only by the
            // tag set in onBindViewHolder.
            view.setOnClickListener(this);
            return new BookHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BookHolder bookHolder = (BookHolder) holder;
            // The tag is the position at bind time; onClick casts it back to int to index books,
            // so it must be reset on every bind.
            bookHolder.itemView.setTag(position);
            // Only the first row hides its divider, so dividers appear between rows: with three
            // books, rows 1 and 2 show one and row 0 does not.
            bookHolder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            BookBean bean = books.get(position);
            bookHolder.title.setText(bean.getTitle());
            bookHolder.author.setText(bean.getAuthor());
            String des = bean.getBookDes();
            // A blank description shows empty text; otherwise the text goes through
            // DensityUtils.replacePatterns with ReaderHelper.htmlBreakTags and an empty
            // replacement.
            bookHolder.desc.setText(AppUtils.isBlank(des) ? "" : DensityUtils.replacePatterns(des, ReaderHelper.htmlBreakTags, ""));
            // Glide ties the request to the cover view, so a recycled row's earlier load is
            // replaced by this one.
            Glide.with(bookHolder.cover)
                    .load(bean.getBookCover())
                    .apply(coverOptions)
                    .into(bookHolder.cover);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            BookBean bookBean = books.get(position);
            ActivityLauncher.launchReadingZalsaNix(v.getContext(), bookBean.getSku());
        }

        @Override
        public int getItemCount() {
            return books != null ? books.size() : 0;
        }
    }

    /**
     * Keeps the views of one item_rha_0601 row, looked up once when the row is created.
     */
    public static class BookHolder extends RecyclerView.ViewHolder {
        public View divider;
        public ImageView cover;
        public TextView title, author, desc;

        public BookHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            // The title is looked up through butterknife.R.id.title, not the app's R, so the row
            // layout must use that id.
            title = (TextView) itemView.findViewById(butterknife.R.id.title);
            author = (TextView) itemView.findViewById(R.id.author);
            desc = (TextView) itemView.findViewById(R.id.desc);
        }
    }
}

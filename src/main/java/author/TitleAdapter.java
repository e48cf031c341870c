/*
 * RecyclerView adapter that shows one text row per string in the titles array. onCreateViewHolder
 * inflates the row layout and wraps it in a TitleViewHolder, and onBindViewHolder sets that row's
 * text from the array.
 */
package author;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

import image.ImageLoader;

public class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String[] titles;

    public TitleAdapter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list, so onBindViewHolder is never called and never
        // indexes null.
        return titles == null ? 0 : titles.length;
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns TitleViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TitleViewHolder) holder).titleView.setText(titles[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = ImageLoader.inflate(parent,
                R.layout.item_author_title, parent, false);
        return new TitleViewHolder(root);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so rebinding does not search the view
            // tree again.
            this.titleView = (TextView) itemView.findViewById(R.id.author_detail);
        }
    }
}

/*
 * Adapter that always shows exactly one item, inflated from item_blank_media, with a notice text
 * view. The text it sets depends on the viewType given at construction, not on RecyclerView's
 * per-item view type.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;

import image.ImageLoader;

public class BlankMediaAdapter extends RecyclerView.Adapter {
    /**
     * Only the values 0 and 1 set the notice text; any other value leaves the inflated text
     * untouched.
     */
    public int viewType;

    public BlankMediaAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlankViewHolder holder$ = (BlankViewHolder)holder;
        switch (viewType) {
            case 0:
                holder$.noticeView.setText("");
                break;
            case 1:
                holder$.noticeView.setText("");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ImageLoader.inflate(parent, R.layout.item_blank_media, parent, false);
        return new BlankMediaAdapter.BlankViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class BlankViewHolder extends RecyclerView.ViewHolder {
        public TextView noticeView;

        public BlankViewHolder(View view) {
            super(view);
            noticeView = (TextView) view.findViewById(R.id.media_blank_notice);
        }
    }
}

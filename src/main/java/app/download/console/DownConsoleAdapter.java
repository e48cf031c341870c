/*
 * Binds rows of a downloads cursor to list items showing a name, a size string, a progress bar and
 * a category icon. Column indices are looked up once in the constructor and reused for every row
 * bound. The view holder also wires a click listener to each row's pause view. openItem deletes
 * the download at a given position through DownloadUtils.
 */
package app.download.console;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.cursor.CursorRecyclerAdapter;
import app.dialog2.DispatchClickListener;
import app.download.DownloadUtils;

import com.drarorel.reader.R;

import image.ImageLoader;

import log.Logger2;

import util.StringUtil;

public class DownConsoleAdapter extends CursorRecyclerAdapter {

    /**
     * Column indices are fixed at construction, so any cursor swapped in later must have the same
     * column layout or rows read the wrong columns.
     */
    public final int nameColumn;
    public final int statusColumn;
    public final int totalBytesColumn;
    public final int currentBytesColumn;
    public final int categoryColumn;

    /**
     * Used by Formatter.formatFileSize to build the size text.
     */
    public Context context;

    /**
     * The cursor must be non-null and contain every named column, because getColumnIndexOrThrow
     * throws on a missing one.
     */
    public DownConsoleAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.context = context;
        // Fails early when the cursor has no code column
        cursor.getColumnIndexOrThrow("code");
        nameColumn = cursor.getColumnIndexOrThrow("name");
        statusColumn = cursor.getColumnIndexOrThrow("status");
        totalBytesColumn = cursor.getColumnIndexOrThrow("total_bytes");
        currentBytesColumn = cursor.getColumnIndexOrThrow("current_bytes");
        categoryColumn = cursor.getColumnIndexOrThrow("category");
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onContentChanged() {

    }

    /**
     * Deletes the download whose row id sits at this position. super.getItemId gives the same
     * value as getItemId, which only delegates.
     */
    public void openItem(int position) {
        DownloadUtils.deleteByIds(super.getItemId(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor data) {
        final DownItemViewHolder viewHolder = (DownItemViewHolder) holder;
        String name = data.getString(nameColumn);
        long currentBytes = data.getLong(currentBytesColumn);
        long totalBytes = data.getLong(totalBytesColumn);
        int status = data.getInt(statusColumn);
        int category = data.getInt(categoryColumn);
        // Logs each bound row's status.
        Logger2.log(StringUtil.concat("================== status = ", status));

        viewHolder.nameView.setText(name);
        // With no known total, a fixed placeholder is shown. Otherwise spaces are stripped from
        // each formatted size, so "1.5 MB" becomes "1.5MB".
        String sizeString = totalBytes <= 0 ? "0M / 0M" : Formatter.formatFileSize(context, currentBytes).replace(" ", "") + " / " + Formatter.formatFileSize(context, totalBytes).replace(" ", "");
        viewHolder.sizeView.setText(sizeString);
        // Multiplying before dividing keeps the long math precise. For example 5,000,000 of
        // 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25. The totalBytes > 0 check avoids
        // division by zero.
        viewHolder.progressBar.setProgress(totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0);
        // A category not listed clears the icon, so a recycled holder does not keep the previous
        // row's icon.
        switch (category) {
            // Categories 1001 to 1004, 1006 and 1007 each map to an icon. Code 1005 or any other
            // value falls to default.
            case 1003:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_bok);
                break;
            case 1002:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_jou);
                break;
            case 1001:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_art);
                break;
            case 1004:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_cor);
                break;
            case 1007:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_aud);
                break;
            case 1006:
                viewHolder.iconView.setImageResource(R.drawable.icon_down_cou);
                break;
            default:
                viewHolder.iconView.setImageDrawable(null);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, so viewType is ignored.
        return new DownItemViewHolder(ImageLoader.inflate(parent, R.layout.item_down_console, parent, false));
    }

    public class DownItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView iconView;
        public AppCompatTextView nameView;
        public AppCompatTextView sizeView;
        public ProgressBar progressBar;

        /**
         * The state view is looked up but not kept in a field. Only the icon, name, size and
         * progress views are bound later.
         */
        public DownItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_down_console_icon);
            nameView = itemView.findViewById(R.id.item_down_console_name);
            AppCompatTextView stateView = itemView.findViewById(R.id.item_down_console_state);
            sizeView = itemView.findViewById(R.id.item_down_console_size);
            progressBar = itemView.findViewById(R.id.item_down_console_rate);
            AppCompatTextView pauseView = itemView.findViewById(R.id.item_down_console_pause);
            // Clicks on the pause view go to a DispatchClickListener built with this holder and
            // the code 5.
            pauseView.setOnClickListener(new DispatchClickListener(this, 5));
        }
    }

}

/*
 * Shows download rows from a database Cursor in a RecyclerView. The constructor looks up the
 * needed column indexes once, and onBindViewHolder then reads the current row through those
 * indexes. Each row gets its name, a formatted byte count, a percentage progress bar and a status
 * label with a matching switcher child. Each view holder finds its child views in the shared row
 * layout and attaches listeners to the pause, resume and delete buttons, each built from the
 * holder and an integer code.
 */
package audio.download;

import android.content.Context;
import android.database.Cursor;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.lanvarix.down.Downloads;

import app.cursor.CursorRecyclerAdapter;

import app.dialog2.ActionClickListener;
import app.dialog2.ClickHandler;
import app.dialog2.DispatchClickListener;

import image.ImageLoader;

import log.Logger2;

import util.StringUtil;

public class DownloadCursorAdapter extends CursorRecyclerAdapter {

    /**
     * Column indexes are cached because lookups by name on every bind would repeat the same work;
     * they assume every later cursor has the same column layout.
     */
    public final int currentBytesColumn;
    public Context context;
    public final int nameColumn;
    public final int statusColumn;
    public final int totalBytesColumn;

    @Override
    public void onContentChanged() {
    }

    public DownloadCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.context = context;
        // The index is not stored, but the call still makes construction fail with
        // IllegalArgumentException when the cursor has no "code" column.
        cursor.getColumnIndexOrThrow("code");
        this.nameColumn = cursor.getColumnIndexOrThrow("name");
        this.statusColumn = cursor.getColumnIndexOrThrow("status");
        this.totalBytesColumn = cursor.getColumnIndexOrThrow("total_bytes");
        this.currentBytesColumn = cursor.getColumnIndexOrThrow("current_bytes");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        String name = cursor.getString(this.nameColumn);
        long noBytes = (long) 0;
        long currentBytes = cursor.getLong(this.currentBytesColumn);
        long totalBytes = cursor.getLong(this.totalBytesColumn);
        int status = cursor.getInt(this.statusColumn);
        Logger2.debug(StringUtil.concat("status = ", status));
        downloadViewHolder.titleView.setText(name);
        // A total of zero or less means the size is unknown, so a fixed placeholder is shown and
        // the progress stays 0 below, which also avoids dividing by zero.
        if (totalBytes <= noBytes) {
            downloadViewHolder.sizeView.setText("0M / 0M");
        } else {
            // Spaces are stripped from the formatter output so that, for example, "1.5 MB" becomes
            // "1.5MB".
            String currentSize = Formatter.formatFileSize(this.context, currentBytes).replace(" ", "");
            String totalSize = Formatter.formatFileSize(this.context, totalBytes).replace(" ", "");
            downloadViewHolder.sizeView.setText(currentSize + " / " + totalSize);
        }
        ProgressBar progressBar = downloadViewHolder.progressBar;
        int progress = 0;
        if (totalBytes > noBytes) {
            // The multiply happens in long before the int cast, so large byte counts cannot
            // overflow; for example, 30,000,000 of 120,000,000 bytes gives 25.
            progress = (int) ((currentBytes * 100) / totalBytes);
        }
        progressBar.setProgress(progress);
        // The status code picks both the label text and switcher child 0, 1 or 2; for any other
        // status, neither the label nor the switcher is set here.
        if (status == Downloads.STATUS_RUNNING) {
            downloadViewHolder.stateView.setText("正在下载");
            downloadViewHolder.statusSwitcher.setDisplayedChild(0);
        } else if (status == Downloads.STATUS_PAUSED_BY_APP) {
            downloadViewHolder.stateView.setText("已暂停");
            downloadViewHolder.statusSwitcher.setDisplayedChild(1);
        } else if (status == 194) {
            downloadViewHolder.stateView.setText("下载错误");
            downloadViewHolder.statusSwitcher.setDisplayedChild(2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType is ignored, so every row uses the same item layout.
        return new DownloadViewHolder(ImageLoader.inflate(viewGroup, R.layout.item_ade_0300, viewGroup, false));
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView deleteButton;
        public ProgressBar progressBar;
        public AppCompatTextView pauseButton;
        public AppCompatTextView resumeButton;
        public AppCompatTextView sizeView;
        public AppCompatTextView stateView;
        public ViewAnimator statusSwitcher;
        public AppCompatTextView titleView;

        public DownloadViewHolder(View view) {
            super(view);
            this.titleView = (AppCompatTextView) view.findViewById(R.id.ade_0300_name);
            this.stateView = (AppCompatTextView) view.findViewById(R.id.ade_0300_state);
            this.sizeView = (AppCompatTextView) view.findViewById(R.id.ade_0300_size);
            this.progressBar = (ProgressBar) view.findViewById(R.id.ade_0300_rate);
            this.statusSwitcher = (ViewAnimator) view.findViewById(R.id.ade_0300_status);
            this.pauseButton = (AppCompatTextView) view.findViewById(R.id.ade_0300_pause);
            this.resumeButton = (AppCompatTextView) view.findViewById(R.id.ade_0300_resume);
            this.deleteButton = (AppCompatTextView) view.findViewById(R.id.ade_0300_delete);
            // Pause and resume both pass 3, but to different listener classes, while delete passes
            // 2 to a third class.
            this.pauseButton.setOnClickListener(new DispatchClickListener(this,3));
            this.resumeButton.setOnClickListener(new ClickHandler(this,3));
            this.deleteButton.setOnClickListener(new ActionClickListener(this,2));
        }

    }
}

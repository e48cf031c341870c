/*
 * Binds download rows to a cursor that must carry the platform download-manager columns plus name,
 * format and code. The constructor resolves all column indexes once. bindView then reads the
 * current row and sets its icon, title, progress percentage, status-dependent visibility, size
 * text and a date or time stamp. newView only inflates the row, leaving all content to bindView.
 */
package app.ui.list;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.widget.circularprogress.RateTextCircularProgress;

import app.reader.util.ReaderHelper;
import image.ImageLoader;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DownloadCursorAdapter extends CursorAdapter {
    public final Context context;
    public final Cursor cursor;
    public final DateFormat dateFormat;
    public final DateFormat timeFormat;
    public final int statusColumn;
    public final int nameColumn;
    public final int totalSizeColumn;
    public final int bytesSoFarColumn;
    public final int formatColumn;
    public final int lastModifiedColumn;
    public final int codeColumn;

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if any of the seven columns is
     * missing, so a wrong cursor fails here and not on the first bind. The two short formatters
     * use the default locale as it is at construction.
     */
    public DownloadCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        this.context = context;
        this.cursor = cursor;
        this.dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        this.timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        this.nameColumn = cursor.getColumnIndexOrThrow("name");
        this.statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
        this.totalSizeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        this.bytesSoFarColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        this.formatColumn = cursor.getColumnIndexOrThrow("format");
        this.lastModifiedColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP);
        this.codeColumn = cursor.getColumnIndexOrThrow("code");
    }

    public final void setTextById(View parent, int id, String str) {
        ((TextView) parent.findViewById(id)).setText(str);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Reads from the cursor stored at construction, not the cursor parameter, because the
        // cached column indexes were resolved against that stored cursor.
        String title = this.cursor.getString(this.nameColumn);
        String code = this.cursor.getString(this.codeColumn);
        long total = this.cursor.getLong(this.totalSizeColumn);
        long soFar = this.cursor.getLong(this.bytesSoFarColumn);
        int status = this.cursor.getInt(this.statusColumn);
        String format = this.cursor.getString(this.formatColumn);

        ImageView icon = view.findViewById(R.id.download_icon);
        // A non-empty issue date from the code selects the journal icon whatever the format. An
        // unrecognised format clears the icon, so a recycled row does not keep the image it had
        // before.
        if (!TextUtils.isEmpty(ReaderHelper.formatIssueDate(code))) {
            icon.setImageResource(R.drawable.journal_bookshelf_lv);
        } else if ("pdf".equalsIgnoreCase(format)) {
            icon.setImageResource(R.drawable.format_pdf_icon);
        } else if ("caj".equalsIgnoreCase(format)) {
            icon.setImageResource(R.drawable.format_caj_icon);
        } else if ("epub".equalsIgnoreCase(format)) {
            icon.setImageResource(R.drawable.format_epub_icon);
        } else {
            icon.setImageDrawable(null);
        }

        // The title is whatever builderOf returns for the title and a two-space separator,
        // followed by the issue date derived from code, which may be empty.
        StringBuilder sb = ImageLoader.builderOf(title, "  ");
        sb.append(ReaderHelper.formatIssueDate(code));
        setTextById(view, R.id.download_title, sb.toString());

        // A total of -1 or 0 gives 0 instead of dividing by zero. Otherwise the percentage is
        // truncated: 512 of 2048 bytes gives 51200 / 2048 = 25. The multiplication is done in
        // long, so large byte counts do not overflow int before the division.
        int progress = (int) (total == -1 || total == 0 ? 0 : (soFar * 100 / total));
        RateTextCircularProgress progressBar = (RateTextCircularProgress) view.findViewById(R.id.download_progress);
        LinearLayout playProgressLayout = (LinearLayout) view.findViewById(R.id.download_progress_layout);
        TextView failtureText = (TextView) view.findViewById(R.id.download_failture_prompt);
        progressBar.setProgress(progress);

        LinearLayout pauseProgressLayout = (LinearLayout) view.findViewById(R.id.pause_download_progress_layout);
        progressBar = (RateTextCircularProgress) view.findViewById(R.id.pause_download_progress);
        progressBar.setProgress(progress);
        progressBar.setText("| |");
        progressBar.setTextColor(R.color.c878787);
        progressBar.setPrimaryColor(R.color.c878787);
        // Each of these three branches sets all three views, so a recycled row never keeps the
        // visibility of an earlier state.
        if (status == DownloadManager.STATUS_FAILED) {
            failtureText.setVisibility(View.VISIBLE);
            playProgressLayout.setVisibility(View.GONE);
            pauseProgressLayout.setVisibility(View.GONE);
        }
        if (status == DownloadManager.STATUS_PAUSED) {
            pauseProgressLayout.setVisibility(View.VISIBLE);
            failtureText.setVisibility(View.GONE);
            playProgressLayout.setVisibility(View.GONE);
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            pauseProgressLayout.setVisibility(View.GONE);
            failtureText.setVisibility(View.GONE);
            playProgressLayout.setVisibility(View.GONE);
        }
        // This last check decides the running indicator. Failed, successful or paused hide it; any
        // other status, such as pending or running, shows it and hides the other two. The end
        // result is: failed shows only the failure prompt, paused shows only the pause indicator,
        // and successful shows none of them.
        if (status == DownloadManager.STATUS_FAILED
                || status == DownloadManager.STATUS_SUCCESSFUL
                || status == DownloadManager.STATUS_PAUSED) {
            playProgressLayout.setVisibility(View.GONE);
        } else {
            playProgressLayout.setVisibility(View.VISIBLE);
            pauseProgressLayout.setVisibility(View.GONE);
            failtureText.setVisibility(View.GONE);
        }

        // A negative total, such as -1 for an unknown size, gives an empty size label, while zero
        // is still formatted.
        String size = total >= 0 ? Formatter.formatFileSize(this.context, total) : "";
        setTextById(view, R.id.size_text, size);

        // Entries from before today show the date, today's entries show the time
        Date date = new Date(this.cursor.getLong(this.lastModifiedColumn));
        // Midnight is taken in the default time zone, and before is strict. A timestamp exactly at
        // midnight therefore counts as today and shows the time, and so does any future timestamp.
        Calendar midnightToday = new GregorianCalendar();
        midnightToday.set(Calendar.HOUR_OF_DAY, 0);
        midnightToday.set(Calendar.MINUTE, 0);
        midnightToday.set(Calendar.SECOND, 0);
        midnightToday.set(Calendar.MILLISECOND, 0);
        String time = date.before(midnightToday.getTime())
                ? this.dateFormat.format(date)
                : this.timeFormat.format(date);
        setTextById(view, R.id.last_modified_date, time);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // With a null parent, the root's layout parameters from XML are not resolved against the
        // list. The row is left empty for bindView to fill.
        return LayoutInflater.from(this.context).inflate(R.layout.adapter_item_of_downloadmanager, null);
    }
}

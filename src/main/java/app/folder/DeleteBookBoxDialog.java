/*
 * Confirms deletion of the bookshelf entries selected in BooksContentFragment and removes them
 * from the local store table, from the download manager and from the shown list. On confirm, the
 * selected link ids are read from the static selectedBooks map. Folder rows among them (nature 2,
 * category 1006 or 1007) first drop their child rows by parent_code, and then each selected row is
 * deleted by link for the logged-in user. The same ids then drive the download cleanup, after
 * which the shelf is notified and the owning fragment's list is refreshed; cancel only dismisses.
 */
package app.folder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.lanvarix.action.box.library.BaseActionBox;
import com.lanvarix.down.DownloadManager;

import app.bookshelf.BooksContentFragment;

import app.download.DownloadUtils;

import app.session.UserPrefs;

import app.storage.DatabaseHelper;

import app.util.AppUtils;

import util.StringUtil;

import java.util.ArrayList;
import java.util.Set;

public class DeleteBookBoxDialog extends BaseActionBox implements View.OnClickListener {
    /**
     * Shown as the dialog heading; it is read in bindContent, so it must be assigned before that
     * method runs.
     */
    public String title;
    /**
     * Only its presence is checked, but the confirm path casts it to
     * BooksContentFragment.DeleteCallback, so any other implementation fails there with
     * ClassCastException.
     */
    public DeleteListener listener;

    public DeleteBookBoxDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void bindContent() {
        TextView titleView = (TextView) findView(R.id.delete_book_box_title);
        TextView cancleView = (TextView) findView(R.id.delete_book_box_cancle);
        TextView confirmView = (TextView) findView(R.id.delete_book_box_confirm);
        titleView.setText(title);
        cancleView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_book_box_cancle:
                dismiss();
                break;
            case R.id.delete_book_box_confirm:
                if (listener != null) {
                    BooksContentFragment.DeleteCallback callback = (BooksContentFragment.DeleteCallback) listener;
                    Set selected = BooksContentFragment.selectedBooks.keySet();
                    // The query is assembled as text: selected links {5, 9} give "... username=?
                    // AND (link=5 OR link=9)", and only username goes through a bind argument.
                    StringBuilder sql = StringUtil.newBuilder("SELECT * FROM store WHERE username=? AND ");
                    ArrayList links = new ArrayList<>(selected);
                    StringBuilder condition = StringUtil.newBuilder("(");
                    int index = 0;
                    for (int i = 0; i < links.size(); i++) {
                        if (i > 0) {
                            condition.append(" OR ");
                        }
                        condition.append("link");
                        condition.append("=");
                        condition.append(links.get(i));
                    }
                    String query = sql.append(condition.append(")").toString()).toString();
                    SQLiteDatabase database = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
                    if (database.isOpen()) {
                        // Parent rows are deleted only after this scan, so every folder in the
                        // selection still exists when its children are removed by parent_code.
                        Cursor cursor = database.rawQuery(query, new String[]{UserPrefs.getLoginName()});
                        while (cursor.moveToNext()) {
                            String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                            int nature = cursor.getInt(cursor.getColumnIndexOrThrow("nature"));
                            int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                            // Folders also drop the books they contain
                            if (2 == nature && (1006 == category || 1007 == category)) {
                                database.execSQL("DELETE FROM store WHERE username=? AND parent_code=?",
                                        new Object[]{UserPrefs.getLoginName(), code});
                            }
                        }
                        // Deletes run one per link with a bound argument, separately from the OR
                        // query above.
                        for (Long link : (Set<Long>) selected) {
                            database.execSQL("DELETE FROM store WHERE username=? AND link=?",
                                    new Object[]{UserPrefs.getLoginName(), link});
                        }
                        cursor.close();
                        // Cursor and database are closed here; the download cleanup below runs
                        // whether or not the database was open.
                        database.close();
                    }
                    // ids are copied from the same key set in its iteration order; index serves
                    // only as the loop counter.
                    long[] ids = new long[selected.size()];
                    ArrayList idList = new ArrayList<>(selected);
                    for (; index < idList.size(); index++) {
                        ids[index] = (Long) idList.get(index);
                    }
                    DownloadManager.Query downloadQuery = new DownloadManager.Query();
                    downloadQuery.enabled = true;
                    downloadQuery.ids = ids;
                    Cursor downloads = DownloadUtils.downloadManager.query(downloadQuery);
                    while (downloads.moveToNext()) {
                        int category = downloads.getInt(downloads.getColumnIndexOrThrow("category"));
                        String code = downloads.getString(downloads.getColumnIndexOrThrow("code"));
                        // By operator precedence this reads (category is neither 1007 nor 1006) ||
                        // code is empty, so only those two categories with a non-empty code reach
                        // deleteByKey.
                        if (1007 != category && 1006 != category || TextUtils.isEmpty(code)) {
                            continue;
                        }
                        DownloadUtils.deleteByKey(code);
                    }
                    downloads.close();
                    // Entries matched by key are removed first, then the downloads for the
                    // selected ids themselves.
                    DownloadUtils.deleteByIds(ids);
                    AppUtils.notifyBooksChanged();
                    callback.outer.refreshList();
                }
                // Confirm dismisses even when listener is null, and in that case nothing is
                // deleted.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Declares no methods; it only serves as the type of the listener field.
     */
    public interface DeleteListener {
    }
}

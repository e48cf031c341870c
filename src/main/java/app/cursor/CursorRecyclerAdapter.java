/*
 * A RecyclerView adapter base whose rows come from a database cursor. It moves the cursor to each
 * position before binding and takes item ids from the cursor's "ID" column. The cursor, its
 * validity flag and the id column index are shared state, and the constructor and swapCursor
 * always set them together. The optional observers follow the cursor when it is swapped, and they
 * flip validity when the cursor is invalidated. Subclasses bind one row from the positioned cursor
 * and decide what a content change means. getFilter lazily creates a CursorFilter, which feeds
 * cursors back through swapCursor.
 */
package app.cursor;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable,
        CursorFilter.CursorOwner {

    public CursorFilter filter;
    public Cursor cursor;
    public boolean dataValid;
    public int idColumn;
    public ContentChangeObserver changeObserver;
    public DataSetObserver dataSetObserver;

    public CursorRecyclerAdapter(Context context, Cursor cursor, int flags) {
        boolean cursorPresent = (cursor != null);
        this.cursor = cursor;
        this.dataValid = cursorPresent;
        // getColumnIndexOrThrow makes a cursor without an ID column fail here rather than later in
        // getItemId; -1 marks that there is no cursor.
        this.idColumn = cursorPresent ? cursor.getColumnIndexOrThrow("ID") : -1;
        //标志位2: 注册内容观察者与数据集观察者
        if ((flags & 2) == 2) {
            changeObserver = new ContentChangeObserver();
            dataSetObserver = new DataChangeObserver();
        } else {
            changeObserver = null;
            dataSetObserver = null;
        }

        // Observers are registered only when a cursor exists and flag bit 2 created them.
        if (cursorPresent) {
            if (changeObserver != null) {
                cursor.registerContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                cursor.registerDataSetObserver(dataSetObserver);
            }
        }

        //为了使每个条目有唯一的id
        setHasStableIds(true);
    }

    public abstract void onContentChanged();

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The shared cursor is moved before it is handed to the subclass, so the subclass reads
        // this position's row without moving it; a failed move, such as a position past the last
        // row, throws.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        onBindViewHolder(holder, cursor);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CursorFilter(this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 when the data is invalid, the cursor is null or the position cannot be
        // reached.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            //此处返回的是ID列的值,所以游标必须包含该字段
            return cursor.getLong(idColumn);
        } else {
            return 0;
        }
    }

    public Cursor swapCursor(Cursor newCursor) {
        // Swapping in the same cursor returns null, so callers such as CursorFilter do not close
        // the cursor still in use.
        if (newCursor == cursor) {
            return null;
        }
        // The observers move from the old cursor to the new one, so only the current cursor drives
        // updates; the old cursor is returned unclosed and the caller decides whether to close it.
        Cursor oldCursor = cursor;
        if (oldCursor != null) {
            if (changeObserver != null) {
                oldCursor.unregisterContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                oldCursor.unregisterDataSetObserver(dataSetObserver);
            }
        }
        cursor = newCursor;
        if (newCursor != null) {
            if (changeObserver != null) {
                newCursor.registerContentObserver(changeObserver);
            }
            if (dataSetObserver != null) {
                newCursor.registerDataSetObserver(dataSetObserver);
            }
            idColumn = newCursor.getColumnIndexOrThrow("ID");
            dataValid = true;
            notifyDataSetChanged();
        } else {
            idColumn = -1;
            dataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    public class ContentChangeObserver extends ContentObserver {
        public ContentChangeObserver() {
            super(new Handler());
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Content changes are handed to the subclass; this class does not requery.
            onContentChanged();
        }

    }

    public class DataChangeObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Validity follows the cursor's own data set notifications, so getItemCount reports 0
            // after an invalidation until the next onChanged.
            dataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataValid = false;
            notifyDataSetChanged();
        }
    }
}

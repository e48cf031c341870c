/*
 * A Filter that ignores the constraint text and reuses whatever cursor its owner adapter already
 * holds. performFiltering captures that cursor and its row count. publishResults then swaps the
 * cursor back into the adapter, and closes any cursor the swap returns. The owner must be a
 * CursorRecyclerAdapter, because every method casts it to that type.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

import java.util.Objects;

public class CursorFilter extends Filter {

    public CursorOwner owner;

    public CursorFilter(CursorOwner owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        Cursor cursor = (Cursor) resultValue;
        Objects.requireNonNull((CursorRecyclerAdapter) owner);
        return cursor == null ? "" : cursor.toString();
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = ((CursorRecyclerAdapter) owner).cursor;

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorRecyclerAdapter) owner).cursor;

        // A null result would empty the adapter, so it is ignored; the identity test skips a swap
        // and its full refresh when the cursor has not changed.
        if (results.values != null && results.values != oldCursor) {
            Cursor c = ((CursorRecyclerAdapter) owner).swapCursor((Cursor) results.values);
            if (c != null) {
                c.close();
            }
        }
    }

    public interface CursorOwner {
    }
}

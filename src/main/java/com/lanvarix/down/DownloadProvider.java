/*
 * Stores download records in one SQLite table behind a ContentProvider, addressed either as the
 * whole collection or as a single row with its id appended to the path. For single-row uris, the
 * two withId overloads prepend an id condition, and the selection they build and its argument
 * array must stay in step. Inserts and updates stamp the last-modified column, and every write
 * that changes rows notifies CONTENT_URI. changed also starts DownloadService when the written
 * values set the status to pending, which is how new and restarted records reach the service.
 */
package com.lanvarix.down;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps the download records in the "downloads" table of downloads.db. Every change notifies
 * CONTENT_URI; a record that becomes pending wakes DownloadService. Cursors give the progress
 * columns also as bytes_so_far and total_size.
 */
public class DownloadProvider extends ContentProvider {

    /**
     * These are optional paging parameters that query turns into an SQL LIMIT clause; offset is
     * only read when limit is present.
     */
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_OFFSET = "offset";

    private static final int ALL = 1;
    private static final int ONE = 2;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // ALL is the collection path; ONE is that path followed by a numeric row id, which withId
        // turns into a condition.
        MATCHER.addURI(Downloads.AUTHORITY, "my_downloads", ALL);
        MATCHER.addURI(Downloads.AUTHORITY, "my_downloads/#", ONE);
    }

    /** All columns; the row id also as ID, the column the app's cursor adapters key their rows by. */
    private static final String[] PROJECTION = {"*", Downloads.COLUMN_ID + " AS ID",
            Downloads.COLUMN_CURRENT_BYTES + " AS " + Downloads.COLUMN_BYTES_SO_FAR,
            Downloads.COLUMN_TOTAL_BYTES + " AS " + Downloads.COLUMN_TOTAL_SIZE};

    /**
     * Created in onCreate; SQLiteOpenHelper opens the database itself on the first call to
     * getReadableDatabase or getWritableDatabase.
     */
    private Helper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Single-row uris report an item type; every other uri, including one that matches
        // nothing, reports a directory type.
        return MATCHER.match(uri) == ONE ? "vnd.android.cursor.item/download" : "vnd.android.cursor.dir/download";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = withId(uri, selection);
        String limit = null;
        String count = uri.getQueryParameter(PARAM_LIMIT);
        if (count != null) {
            String offset = uri.getQueryParameter(PARAM_OFFSET);
            // This uses SQLite's "offset,count" LIMIT form: limit 20 with offset 40 gives "40,20",
            // rows 41 to 60, and a missing offset gives "0,20". Non-numeric values throw
            // NumberFormatException.
            limit = (offset == null ? "0" : Long.parseLong(offset)) + "," + Long.parseLong(count);
        }
        // A null projection gives the caller PROJECTION, which is all columns plus the aliases.
        Cursor cursor = helper.getReadableDatabase().query(Downloads.TABLE, projection == null ? PROJECTION : projection,
                where, withId(uri, selectionArgs), null, null, sortOrder, limit);
        // The cursor watches CONTENT_URI rather than the queried uri, matching the uri changed
        // notifies, so any write refreshes every open cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), Downloads.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied so the defaults added below do not alter the caller's values.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(Downloads.COLUMN_LAST_MODIFIED)) {
            row.put(Downloads.COLUMN_LAST_MODIFIED, System.currentTimeMillis());
        }
        // A record without a status starts pending, which also makes changed start the service.
        if (!row.containsKey(Downloads.COLUMN_STATUS)) {
            row.put(Downloads.COLUMN_STATUS, Downloads.STATUS_PENDING);
        }
        long id = helper.getWritableDatabase().insert(Downloads.TABLE, null, row);
        // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no
        // notification is sent.
        if (id < 0) return null;
        changed(row);
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues(values);
        // This overwrites any last-modified value the caller passed, so every update moves the
        // record to the front of DownloadManager's default newest-first order.
        row.put(Downloads.COLUMN_LAST_MODIFIED, System.currentTimeMillis());
        int count = helper.getWritableDatabase().update(Downloads.TABLE, row, withId(uri, selection), withId(uri, selectionArgs));
        // Only values that set the status to pending start the service; progress writes only
        // notify.
        if (count > 0) changed(row);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(Downloads.TABLE, withId(uri, selection), withId(uri, selectionArgs));
        // A delete passes no values, so it notifies but never starts the service.
        if (count > 0) changed(null);
        return count;
    }

    private static String withId(Uri uri, String selection) {
        if (MATCHER.match(uri) != ONE) return selection;
        String id = Downloads.COLUMN_ID + "=?";
        // For my_downloads/7 with selection "deleted=0", this gives "<id column>=? AND
        // (deleted=0)". The brackets keep an OR in the caller's selection inside its own group, so
        // it cannot override the id condition.
        return selection == null || selection.isEmpty() ? id : id + " AND (" + selection + ")";
    }

    /** The arguments of withId's selection: the row id first, then the caller's. */
    private static String[] withId(Uri uri, String[] selectionArgs) {
        if (MATCHER.match(uri) != ONE) return selectionArgs;
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        // The id goes first because its placeholder comes first in the clause withId builds, for
        // example ["7", caller's args...].
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    private void changed(ContentValues row) {
        Context context = getContext();
        // The notification is sent for every change, whatever uri the write used, and
        // DownloadService's observer reacts to it by scanning.
        context.getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
        Integer status = row == null ? null : row.getAsInteger(Downloads.COLUMN_STATUS);
        // status is null when the values carry no status, so such writes only notify.
        if (status != null && status == Downloads.STATUS_PENDING) {
            try {
                context.startService(new Intent(context, DownloadService.class));
            } catch (Exception e) {
                // not allowed now (in the background): the service picks the record up when it starts
            }
        }
    }

    /**
     * Creates the table when downloads.db is first opened, at schema version 1.
     */
    static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "downloads.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Column defaults fill in what callers leave out: category, source, nature, size,
            // media and control are 0, status is pending, current bytes is 0, total bytes is -1
            // for an unknown length, visible is 1 and deleted is 0.
            db.execSQL("CREATE TABLE " + Downloads.TABLE + "("
                    + Downloads.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Downloads.COLUMN_URI + " TEXT, "
                    + Downloads.COLUMN_HEADERS + " TEXT, "
                    + Downloads.COLUMN_PACKAGE + " TEXT, "
                    + Downloads.COLUMN_USERNAME + " TEXT, "
                    + Downloads.COLUMN_CODE + " TEXT, "
                    + Downloads.COLUMN_NAME + " TEXT, "
                    + Downloads.COLUMN_AUTHOR + " TEXT, "
                    + Downloads.COLUMN_ORGAN_CODE + " TEXT, "
                    + Downloads.COLUMN_PARENT_CODE + " TEXT, "
                    + Downloads.COLUMN_PARENT_NAME + " TEXT, "
                    + Downloads.COLUMN_CATEGORY + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_SUB_CATEGORY + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_SOURCE + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_NATURE + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_REMARK + " TEXT, "
                    + Downloads.COLUMN_FORMAT + " TEXT, "
                    + Downloads.COLUMN_SIZE + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_MEDIA + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_DESCRIPTION + " TEXT, "
                    + Downloads.COLUMN_LOCAL_PATH + " TEXT, "
                    + Downloads.COLUMN_STATUS + " INTEGER DEFAULT " + Downloads.STATUS_PENDING + ", "
                    + Downloads.COLUMN_CONTROL + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1, "
                    + Downloads.COLUMN_ERROR + " TEXT, "
                    + Downloads.COLUMN_VISIBLE + " INTEGER DEFAULT 1, "
                    + Downloads.COLUMN_DELETED + " INTEGER DEFAULT 0, "
                    + Downloads.COLUMN_LAST_MODIFIED + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

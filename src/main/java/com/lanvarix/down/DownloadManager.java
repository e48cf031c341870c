package com.lanvarix.down;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The download records: new requests, queries (whose cursors give the screen states STATUS_*),
 * restarts. DownloadService does the transfers.
 */
public class DownloadManager {

    /**
     * The states a DownloadCursor gives in the "status" column.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    public static final int ORDER_ASCENDING = 1;
    public static final int ORDER_DESCENDING = 2;

    private static DownloadManager instance;

    public final Context context;
    public final ContentResolver resolver;
    public final String packageName;
    public final Uri baseUri = Downloads.CONTENT_URI;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.resolver = this.context.getContentResolver();
        this.packageName = this.context.getPackageName();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Adds a record (from Request.toContentValues) and returns its id; the service starts its
     * transfer unless it is finished already.
     */
    public long insert(ContentValues values) {
        Uri uri = resolver.insert(baseUri, values);
        startService();
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    /**
     * The records the query asks for, newest first unless it orders otherwise.
     */
    public Cursor query(Query query) {
        Uri uri = baseUri;
        if (query.limit > 0) {
            uri = uri.buildUpon()
                    .appendQueryParameter(DownloadProvider.PARAM_LIMIT, String.valueOf(query.limit))
                    .appendQueryParameter(DownloadProvider.PARAM_OFFSET, String.valueOf(Math.max(0, query.page - 1) * query.limit))
                    .build();
        }
        List<String> args = new ArrayList<>();
        String selection = query.selection(args);
        Cursor cursor = resolver.query(uri, null, selection,
                args.toArray(new String[0]), query.orderColumn + (query.orderDirection == ORDER_ASCENDING ? " ASC" : " DESC"));
        return cursor == null ? null : new DownloadCursor(cursor);
    }

    /**
     * Starts the transfers of the records again from the beginning.
     */
    public void restartDownload(long... ids) {
        if (ids == null || ids.length == 0) return;
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_PENDING);
        values.put(Downloads.COLUMN_CONTROL, Downloads.CONTROL_RUN);
        values.put(Downloads.COLUMN_CURRENT_BYTES, 0);
        values.put(Downloads.COLUMN_TOTAL_BYTES, -1);
        values.putNull(Downloads.COLUMN_ERROR);
        resolver.update(baseUri, values, getWhereClauseForIds(ids), getWhereArgsForIds(ids));
        startService();
    }

    private void startService() {
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Exception e) {
            // not allowed now (in the background): the service picks the records up when it starts
        }
    }

    public static String getWhereClauseForIds(long[] ids) {
        StringBuilder where = new StringBuilder("(");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) where.append(" OR ");
            where.append(Downloads.COLUMN_ID).append(" = ?");
        }
        return where.append(")").toString();
    }

    public static String[] getWhereArgsForIds(long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        return args;
    }

    /**
     * The screen state of a raw state.
     */
    public static int translateStatus(int status) {
        switch (status) {
            case Downloads.STATUS_PENDING:
                return STATUS_PENDING;
            case Downloads.STATUS_RUNNING:
                return STATUS_RUNNING;
            case Downloads.STATUS_PAUSED_BY_APP:
                return STATUS_PAUSED;
            case Downloads.STATUS_SUCCESS:
                return STATUS_SUCCESSFUL;
            default:
                return Downloads.isStatusError(status) ? STATUS_FAILED : STATUS_PENDING;
        }
    }

    /**
     * Which records a query reads. Unset fields do not filter.
     */
    public static class Query {
        /**
         * Only records still listed (not marked deleted).
         */
        public boolean enabled;
        public long[] ids;
        /**
         * The owner's user name.
         */
        public String account;
        /**
         * The organisation the record was downloaded for.
         */
        public String unit;
        /**
         * The parent's code (the book of a voice, the journal of an article).
         */
        public String key;
        public String[] codes;
        public String fileFormat;
        /**
         * A screen state (STATUS_*), or 0 for any.
         */
        public int status;
        /**
         * Records marked deleted (TRUE) or not (FALSE); null for both.
         */
        public Boolean deleted;
        /**
         * The 1-based page of limit records; limit 0 reads all.
         */
        public int page = 1;
        public int limit;

        String orderColumn = Downloads.COLUMN_LAST_MODIFIED;
        int orderDirection = ORDER_DESCENDING;

        public Query orderBy(String column, int direction) {
            orderColumn = column;
            orderDirection = direction;
            return this;
        }

        String selection(List<String> args) {
            List<String> parts = new ArrayList<>();
            if (enabled) parts.add(Downloads.COLUMN_DELETED + "=0");
            if (deleted != null) parts.add(Downloads.COLUMN_DELETED + (deleted ? "=1" : "=0"));
            if (ids != null && ids.length > 0) {
                parts.add(getWhereClauseForIds(ids));
                for (String id : getWhereArgsForIds(ids)) args.add(id);
            }
            equal(parts, args, Downloads.COLUMN_USERNAME, account);
            equal(parts, args, Downloads.COLUMN_ORGAN_CODE, unit);
            equal(parts, args, Downloads.COLUMN_PARENT_CODE, key);
            equal(parts, args, Downloads.COLUMN_FORMAT, fileFormat);
            if (codes != null && codes.length > 0) {
                StringBuilder in = new StringBuilder(Downloads.COLUMN_CODE + " IN (");
                for (int i = 0; i < codes.length; i++) {
                    in.append(i == 0 ? "?" : ",?");
                    args.add(codes[i] == null ? "" : codes[i]);
                }
                parts.add(in.append(")").toString());
            }
            switch (status) {
                case STATUS_PENDING:
                    equal(parts, args, Downloads.COLUMN_STATUS, String.valueOf(Downloads.STATUS_PENDING));
                    break;
                case STATUS_RUNNING:
                    equal(parts, args, Downloads.COLUMN_STATUS, String.valueOf(Downloads.STATUS_RUNNING));
                    break;
                case STATUS_PAUSED:
                    equal(parts, args, Downloads.COLUMN_STATUS, String.valueOf(Downloads.STATUS_PAUSED_BY_APP));
                    break;
                case STATUS_SUCCESSFUL:
                    equal(parts, args, Downloads.COLUMN_STATUS, String.valueOf(Downloads.STATUS_SUCCESS));
                    break;
                case STATUS_FAILED:
                    parts.add(Downloads.COLUMN_STATUS + ">=?");
                    args.add("400");
                    break;
                default:
                    break;
            }
            if (parts.isEmpty()) return null;
            StringBuilder where = new StringBuilder();
            for (String part : parts) {
                if (where.length() > 0) where.append(" AND ");
                where.append(part);
            }
            return where.toString();
        }

        private static void equal(List<String> parts, List<String> args, String column, String value) {
            if (value != null) {
                parts.add(column + "=?");
                args.add(value);
            }
        }
    }

    /**
     * A new record: what to fetch (or the file already present) and what it is.
     */
    public static class Request {
        public final String uri;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String account;
        public String code;
        public String name;
        public String author;
        public String organCode;
        public String parentCode;
        public String parentName;
        /**
         * Stored as "nature", the kind of shelf row: 1 a downloaded file, 2 an entry without one
         * (0 is a folder, which no request makes).
         */
        public int type;
        /**
         * Stored as "source".
         */
        public int contentType;
        /**
         * Stored as "category": 1001 journal, 1002 newspaper ... 1006, 1007 audio.
         */
        public int channelId;
        public int subCategory;
        public String remark;
        public String fileFormat;
        public long fileSize;
        public boolean media;
        public String description;
        /**
         * Stored as "control": 0 runs at once, 1 waits paused.
         */
        public int state;
        /**
         * The file the download is written to.
         */
        public Uri destinationUri;

        public Request(String uri) {
            this.uri = uri;
        }

        public Request(Uri uri) {
            this(uri == null ? null : uri.toString());
        }

        public Request addRequestHeader(String header, String value) {
            headers.put(header, value == null ? "" : value);
            return this;
        }

        /**
         * The record's columns. A request that is no download (NON_DOWNLOAD_URI) is stored as
         * finished, its remark being the file's path when it has one.
         */
        public ContentValues toContentValues(String packageName) {
            ContentValues values = new ContentValues();
            boolean present = Downloads.NON_DOWNLOAD_URI.equals(uri);
            values.put(Downloads.COLUMN_URI, uri);
            values.put(Downloads.COLUMN_HEADERS, JSON.toJSONString(headers));
            values.put(Downloads.COLUMN_PACKAGE, packageName);
            values.put(Downloads.COLUMN_USERNAME, account);
            values.put(Downloads.COLUMN_CODE, code);
            values.put(Downloads.COLUMN_NAME, name);
            values.put(Downloads.COLUMN_AUTHOR, author);
            values.put(Downloads.COLUMN_ORGAN_CODE, organCode);
            values.put(Downloads.COLUMN_PARENT_CODE, parentCode);
            values.put(Downloads.COLUMN_PARENT_NAME, parentName);
            values.put(Downloads.COLUMN_SOURCE, contentType);
            values.put(Downloads.COLUMN_NATURE, type);
            values.put(Downloads.COLUMN_CATEGORY, channelId);
            values.put(Downloads.COLUMN_SUB_CATEGORY, subCategory);
            values.put(Downloads.COLUMN_REMARK, remark);
            values.put(Downloads.COLUMN_FORMAT, fileFormat);
            values.put(Downloads.COLUMN_SIZE, fileSize);
            values.put(Downloads.COLUMN_MEDIA, media ? 1 : 0);
            values.put(Downloads.COLUMN_DESCRIPTION, description);
            values.put(Downloads.COLUMN_CONTROL, state);
            if (present) {
                values.put(Downloads.COLUMN_LOCAL_PATH, remark);
                values.put(Downloads.COLUMN_STATUS, Downloads.STATUS_SUCCESS);
                values.put(Downloads.COLUMN_CURRENT_BYTES, fileSize);
                values.put(Downloads.COLUMN_TOTAL_BYTES, fileSize);
            } else {
                values.put(Downloads.COLUMN_LOCAL_PATH, destinationUri == null ? null : destinationUri.getPath());
                values.put(Downloads.COLUMN_STATUS, state == Downloads.CONTROL_PAUSED ? Downloads.STATUS_PAUSED_BY_APP : Downloads.STATUS_PENDING);
                values.put(Downloads.COLUMN_CURRENT_BYTES, 0);
                values.put(Downloads.COLUMN_TOTAL_BYTES, -1);
            }
            values.put(Downloads.COLUMN_LAST_MODIFIED, System.currentTimeMillis());
            return values;
        }
    }

    /**
     * A cursor of records whose "status" column gives the screen states (STATUS_*).
     */
    public static class DownloadCursor extends CursorWrapper {

        private final int statusColumn;

        public DownloadCursor(Cursor cursor) {
            super(cursor);
            statusColumn = cursor.getColumnIndex(Downloads.COLUMN_STATUS);
        }

        @Override
        public int getInt(int columnIndex) {
            return columnIndex == statusColumn ? translateStatus(super.getInt(columnIndex)) : super.getInt(columnIndex);
        }

        @Override
        public long getLong(int columnIndex) {
            return columnIndex == statusColumn ? translateStatus(super.getInt(columnIndex)) : super.getLong(columnIndex);
        }

        @Override
        public String getString(int columnIndex) {
            return columnIndex == statusColumn ? String.valueOf(getInt(columnIndex)) : super.getString(columnIndex);
        }
    }
}

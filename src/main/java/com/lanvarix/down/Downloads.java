package com.lanvarix.down;

import android.net.Uri;

/**
 * The download records kept by DownloadProvider: their address, columns and states. Records are
 * read through DownloadManager (which translates the states for the screens) or straight from
 * CONTENT_URI (raw states).
 */
public final class Downloads {

    public static final String AUTHORITY = "com.drarorel.reader.downloads";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");

    /**
     * Sent (to this package) when a download ends, with the record's id in EXTRA_DOWNLOAD_ID.
     */
    public static final String ACTION_DOWNLOAD_COMPLETE = "com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE";
    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";

    /**
     * The address of a record that is no download (an imported or already present file): it is
     * stored as finished at once.
     */
    public static final String NON_DOWNLOAD_URI = "non-download-manager-download-do-not-retry-to-download";

    public static final String TABLE = "downloads";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_HEADERS = "headers";
    public static final String COLUMN_PACKAGE = "package";
    public static final String COLUMN_USERNAME = "username";
    public static final String COLUMN_CODE = "code";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_AUTHOR = "author";
    public static final String COLUMN_ORGAN_CODE = "organ_code";
    public static final String COLUMN_PARENT_CODE = "parent_code";
    public static final String COLUMN_PARENT_NAME = "parent_name";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_SUB_CATEGORY = "sub_category";
    public static final String COLUMN_SOURCE = "source";
    public static final String COLUMN_NATURE = "nature";
    public static final String COLUMN_REMARK = "remark";
    public static final String COLUMN_FORMAT = "format";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_MEDIA = "media";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_LOCAL_PATH = "local_path";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_CONTROL = "control";
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    public static final String COLUMN_ERROR = "error";
    public static final String COLUMN_VISIBLE = "visible";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_LAST_MODIFIED = "last_modified_timestamp";

    /**
     * The progress columns under the names DownloadManager's cursors also give them.
     */
    public static final String COLUMN_BYTES_SO_FAR = "bytes_so_far";
    public static final String COLUMN_TOTAL_SIZE = "total_size";

    /**
     * Control: 0 run, 1 paused by the user.
     */
    public static final int CONTROL_RUN = 0;
    public static final int CONTROL_PAUSED = 1;

    /**
     * Raw states: waiting, running, paused by the user, finished; 400 and up failed (the HTTP
     * status, or one of the STATUS_*_ERROR below).
     */
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED_BY_APP = 193;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FILE_ERROR = 492;
    public static final int STATUS_HTTP_DATA_ERROR = 495;

    private Downloads() {
    }

    public static boolean isStatusError(int status) {
        return status >= 400 && status < 600;
    }
}

/*
 * Manages download records in a provider-backed table through one shared DownloadManager instance.
 * startDownload is the main path. It removes earlier rows for the same account, code and format,
 * rewrites placeholder escapes in the URL, and picks headers and a channel id from the item's type
 * and format. It then inserts a row that points at a per-account folder under the app's external
 * files directory and broadcasts a queue change. The enqueue methods insert rows without a remote
 * URI and at once broadcast a completion intent for the new id; pause, resume and delete act on
 * rows by id or key, and every query helper builds a DownloadManager.Query with enabled set and
 * returns the provider's cursor.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.core.pay.model.DownLoadBean;
import com.lanvarix.down.DownloadManager;
import com.lanvarix.down.Downloads;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import crypto.EncryptUtils;
import log.Logger2;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import util.StringUtil;
import app.util.AppUtils;

/**
 * 文献下载工具类
 *
 */

public class DownloadUtils {
    /**
     * This is created when the class loads, so ReaderApplication.getAppContext() must already be set
     * before any method here is first used.
     */
    public static DownloadManager downloadManager = DownloadManager.getInstance(ReaderApplication.getAppContext());

    /**
     * 添加下载任务
     *
     */
    public static void enqueueDownload(String account, String code,
                                       String name, int type, int contentType, int onChannelId) {
        // The string given in place of a URI is kept as is; the row only records metadata such as
        // account, code, name, type, content type and channel, with no remote file behind it.
        DownloadManager.Request request = new DownloadManager
                .Request("non-download-manager-download-do-not-retry-to-download");
        request.account = account;
        request.code = code;
        request.name = name;
        request.type = type;
        request.contentType = contentType;
        request.channelId = onChannelId;
        ContentValues values = request.toContentValues(ReaderApplication.getAppContext().getPackageName());
        // insert returns the new row id, which the broadcast below carries as extra_download_id.
        long downloadId = downloadManager.insert(values);
        // The completion action is sent right after the insert, and setPackage limits delivery to
        // receivers inside this app.
        Intent intent = new Intent("com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE");
        intent.setPackage(ReaderApplication.getAppContext().getPackageName());
        intent.putExtra("extra_download_id", downloadId);
        ReaderApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * 添加带附加信息的下载任务
     *
     */
    public static void enqueueDownloadWithMeta(String account, String code,
                                               String name, String remark, String fileFormat,
                                               long size, int type, int contentType, int onChannelId) {
        // Same flow as enqueueDownload, with remark, file format and size also stored on the row.
        DownloadManager.Request request = new DownloadManager
                .Request("non-download-manager-download-do-not-retry-to-download");
        request.account = account;
        request.code = code;
        request.name = name;
        request.remark = remark;
        request.fileFormat = fileFormat;
        request.fileSize = size;
        request.type = type;
        request.contentType = contentType;
        request.channelId = onChannelId;
        ContentValues values = request.toContentValues(ReaderApplication.getAppContext().getPackageName());
        long downloadId = downloadManager.insert(values);
        Intent intent = new Intent("com.lanvarix.down.reader.action.DOWNLOAD_COMPLETE");
        intent.setPackage(ReaderApplication.getAppContext().getPackageName());
        intent.putExtra("extra_download_id", downloadId);
        ReaderApplication.getAppContext().sendBroadcast(intent);
    }


    /**
     * 删除旧的下载记录
     *
     */
    public static void deleteByKey(String key) {
        // Ids are gathered and the cursor closed before any delete runs, so rows are not removed
        // while the cursor is still being read.
        List<Long> ids = new ArrayList<>();
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.key = key;
        Cursor cursor = downloadManager.query(query);
        // Each matching row adds its _id; an empty result skips the delete, which matters because
        // deleteByIds throws on an empty array.
        while (cursor.moveToNext()) {
            int columnIndex = cursor.getColumnIndexOrThrow("_id");
            ids.add(cursor.getLong(columnIndex));
        }
        cursor.close();
        if (ids.size() > 0) {
            long[] array = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                array[i] = ids.get(i);
            }
            deleteByIds(array);
        }
    }

    /**
     * 开始文件下载
     *
     */
    public static void startDownload(Context context, DownLoadBean item) {
        // Rows for the logged-in account with the same code and file format are deleted first, so
        // the new download replaces the earlier record instead of sitting beside it.
        if (item != null) {
            //删除旧的相同文献记录
            Cursor cursor = queryByCodeAndFormat(UserPrefs.getLoginName(), item.getCode(), item.getFileFormat());
            int columnIndex = cursor.getColumnIndexOrThrow("_id");
            List<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                ids.add((long) cursor.getInt(columnIndex));
            }
            cursor.close();
            if (ids.size() > 0) {
                long[] array = new long[ids.size()];
                for (int i = 0; i < ids.size(); i++) {
                    array[i] = ids.get(i);
                }
                deleteByIds(array);
            }
        }

        String downloadUrl = null;
        try {
            // Each placeholder is swapped for the URL-encoded character, so "%mmd2B" becomes "%2B"
            // and "%mmd2F" becomes "%2F". On an exception, downloadUrl stays null and is parsed as is.
            downloadUrl = item.getDownLoadUrl().replaceAll("%mmd2B", URLEncoder.encode("+", "UTF-8"))
                    .replaceAll("%mmd22", URLEncoder.encode("\"", "UTF-8"))
                    .replaceAll("%mmd27", URLEncoder.encode("'", "UTF-8"))
                    .replaceAll("%mmd2F", URLEncoder.encode("/", "UTF-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 按文献类型与文件格式确定请求方式，未匹配的格式继续按后续类型判断
        int route;
        String format;
        // A case with no matching format has no break, so control falls into the next case's
        // checks. For example, type 1001 with "mp3" misses caj, pdf and epub, passes unmatched
        // through 1002, 1004 and 1003, and gets route 500 under case 1006. Any format still
        // unmatched ends at route 999. Formats are lowercased first, so "PDF" matches "pdf".
        switch (item.getType()) {
            case 1001:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("caj")) {
                    route = 101;
                    break;
                }
                if (format.equals("pdf")) {
                    route = 100;
                    break;
                }
                if (format.equals("epub")) {
                    route = 102;
                    break;
                }
            case 1002:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("pdf")) {
                    route = 200;
                    break;
                }
                if (format.equals("epub")) {
                    route = 201;
                    break;
                }
            case 1004:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("pdf")) {
                    route = 300;
                    break;
                }
                if (format.equals("epub")) {
                    route = 301;
                    break;
                }
            case 1003:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("pdf")) {
                    route = 400;
                    break;
                }
                if (format.equals("epub")) {
                    route = 401;
                    break;
                }
            case 1006:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("mp3")) {
                    route = 500;
                    break;
                }
            case 1007:
                format = item.getFileFormat().toLowerCase();
                if (format.equals("mp3")) {
                    route = 600;
                    break;
                }
            default:
                route = 999;
                break;
        }
        // Route 999 adds no headers and sets no channelId here; fileFormat is still written
        // further down.
        switch (route) {
            // Routes 100 and 101 share one setup: channel 1001, API version, key, user and
            // content-type headers, plus a bearer token built by AppUtils for this context.
            case 100:
            case 101:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1001;
                request.subCategory = item.getSubCategory();
                request.addRequestHeader("API-Version", "V6");
                request.addRequestHeader("AppKey", "YOUR_APP_KEY");
                request.addRequestHeader("AppSecret", "YOUR_APP_SECRET");
                request.addRequestHeader("usersn", ReaderHelper.getDefaultPassword());
                request.addRequestHeader("Content-Type", "application/json");

                request.addRequestHeader("Authorization", AppUtils.bearerToken(context));
                break;
            case 102:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1001;
                request.subCategory = item.getSubCategory();
                request.addRequestHeader("User-Agent", "ReaderEx 2.2");
                // The header value runs from zero to the item size, e.g. a size of 2048 gives
                // "bytes=0-2048".
                request.addRequestHeader("ACCEPT_RANGE", "bytes=0-" + item.getFileSize());
                break;
            case 200:
            case 201:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1002;
                request.subCategory = item.getSubCategory();
                // Types 1002, 1004 and 1003 send the same header set and differ only in channelId;
                // U carries the item's online UID.
                request.addRequestHeader("U", item.getOnlineUID());
                request.addRequestHeader("AppKey", "YOUR_APP_KEY");
                request.addRequestHeader("AppSecret", "YOUR_APP_SECRET");
                request.addRequestHeader("usersn", ReaderHelper.getDefaultPassword());

                request.addRequestHeader("Authorization", AppUtils.bearerToken(context));
                break;
            case 300:
            case 301:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1004;
                request.subCategory = item.getSubCategory();
                request.addRequestHeader("U", item.getOnlineUID());
                request.addRequestHeader("AppKey", "YOUR_APP_KEY");
                request.addRequestHeader("AppSecret", "YOUR_APP_SECRET");
                request.addRequestHeader("usersn", ReaderHelper.getDefaultPassword());

                request.addRequestHeader("Authorization", AppUtils.bearerToken(context));
                break;
            case 400:
            case 401:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1003;
                request.subCategory = item.getSubCategory();
                request.addRequestHeader("U", item.getOnlineUID());
                request.addRequestHeader("AppKey", "YOUR_APP_KEY");
                request.addRequestHeader("AppSecret", "YOUR_APP_SECRET");
                request.addRequestHeader("usersn", ReaderHelper.getDefaultPassword());

                request.addRequestHeader("Authorization", AppUtils.bearerToken(context));
                break;
            // The audio routes 500 and 600 set only the channel and sub-category and add no
            // headers.
            case 500:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1006;
                request.subCategory = item.getSubCategory();
                break;
            case 600:
                request.fileFormat = item.getFileFormat();
                request.channelId = 1007;
                request.subCategory = item.getSubCategory();
                break;
            default:
                break;
        }

        // The folder is "Reader/" plus the encrypted concatenation of login name and organ code,
        // with a null organ code read as empty. Each account and organ pair therefore gets its own
        // folder.
        String dirName = StringUtil.concat("Reader/", EncryptUtils.encrypt(UserPrefs.getLoginName() + (item.getOrganCode() == null ? "" : item.getOrganCode())));
        String fileName = "";
        // A blank code leaves fileName empty. Listed types keep the item's format as the
        // extension, e.g. code "A1" with "pdf" gives "A1.pdf", and any other type gets "A1.caj".
        if (!AppUtils.isBlank(item.getCode())) {
            switch (item.getType()) {
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1006:
                case 1007:
                    fileName = item.getCode() + "." + item.getFileFormat();
                    break;
                default:
                    fileName = item.getCode() + ".caj";
                    break;
            }
        }
        // getExternalFilesDir returns null when external storage is unavailable, and that case is
        // turned into an IllegalStateException.
        File parent = context.getExternalFilesDir(dirName);
        if (parent == null) {
            throw new IllegalStateException("Failed to get external storage files directory");
        } else {
            // An existing non-directory at that path, or a failed mkdirs, also aborts with
            // IllegalStateException before any row is written.
            if (parent.exists()) {
                if (!parent.isDirectory()) {
                    throw new IllegalStateException(parent.getAbsolutePath() + " already exists and is not a directory");
                }
            } else if (!parent.mkdirs()) {
                throw new IllegalStateException(StringUtil.newBuilder("Unable to create directory: ")
                        .append(parent.getAbsolutePath()).toString());
            }

            Objects.requireNonNull(fileName, "subPath cannot be null");
            // The destination is the file name appended to the folder's file URI.
            request.destinationUri = Uri.withAppendedPath(Uri.fromFile(parent), fileName);
        }

        request.account = UserPrefs.getLoginName();
        request.author = item.getAuthor();
        request.organCode = item.getOrganCode();
        request.parentCode = item.getParentCode();
        request.parentName = item.getParentName();
        request.code = item.getCode();
        request.name = item.getName();
        // The type is stored as 1 whatever the item's type; the item's type only chose the
        // headers, the channel and the extension above.
        request.type = 1;
        // This is set again without condition, so rows on route 999 also store the format.
        request.fileFormat = item.getFileFormat();
        request.media = item.isMedia();
        request.description = "正在下载...";
        request.state = 0;
        ContentValues values = request.toContentValues(downloadManager.packageName);
        // The row is inserted straight through the resolver, and the last segment of the returned
        // row URI is parsed as the id, e.g. ".../42" gives 42.
        long downloadId = Long.parseLong(downloadManager.resolver.insert(Downloads.CONTENT_URI, values).getLastPathSegment());
        Logger2.log(String.valueOf(downloadId));
        // 发送广播，通知下载队列更新
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.file.queues.change");
    }


    /**
     * 按ID删除下载记录
     *
     */
    public static int deleteByIds(long... ids) {
        // Null or empty input throws instead of reaching the delete. On success the method returns
        // the number of rows the resolver reports as deleted.
        if (ids == null || ids.length == 0) {
            throw new IllegalArgumentException("input param 'ids' can't be null");
        }
        return downloadManager.resolver.delete(downloadManager.baseUri,
                DownloadManager.getWhereClauseForIds(ids), DownloadManager.getWhereArgsForIds(ids));
    }

    /**
     * 暂停下载
     *
     */
    public static void pauseByIds(long... ids) {
        try {
            ContentValues values = new ContentValues();
            // Status 193 and control 1 are written to every row matching the ids. Exceptions are
            // printed and swallowed, so the caller gets no sign of failure.
            values.put("status", 193);
            values.put("control", 1);
            downloadManager.resolver.update(downloadManager.baseUri, values,
                    DownloadManager.getWhereClauseForIds(ids), DownloadManager.getWhereArgsForIds(ids));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据key查询下载记录
     *
     */
    public static Cursor queryByKey(String account, String key) {
        // The key is matched as the only entry of codes, not through query.key as deleteByKey
        // does. The caller owns the returned cursor and must close it.
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = account;
        query.codes = new String[]{key};
        return downloadManager.query(query);
    }


    /**
     * 查询当前用户的下载记录
     *
     */
    public static Cursor queryPage(String userName, String unitName,
                                   int page, int limit) {
        // Page and limit pass straight into the query, and the caller closes the returned cursor.
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = userName;
        query.unit = unitName;
        query.page = page;
        query.limit = limit;
        return downloadManager.query(query);
    }

    /**
     * 用文献Code去匹配下载记录
     *
     */
    public static Cursor queryByCodeAndFormat(String userName,
                                              String code, String format) {
        // These are the filters startDownload uses to find earlier rows for the same code and
        // format.
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = userName;
        query.fileFormat = format;
        query.codes = new String[]{code};
        return downloadManager.query(query);
    }

    /**
     * 以登记名和计划查询一定条数的下载记录
     *
     */
    public static Cursor queryWithLimit(String register,
                                        String account, String plan, int limit) {
        // register fills the account filter, account fills unit, and plan is the single code
        // matched.
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = register;
        query.unit = account;
        query.codes = new String[]{plan};
        query.limit = limit;
        return downloadManager.query(query);
    }

    /**
     * 以登记名、计划和文件格式查询一定条数的下载记录
     *
     */
    public static Cursor queryWithFormatLimit(String register,
                                              String account, String plan, String format,
                                              int limit) {
        // Same mapping as queryWithLimit, with a file format filter added.
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.account = register;
        query.unit = account;
        query.codes = new String[]{plan};
        query.fileFormat = format;
        query.limit = limit;
        return downloadManager.query(query);
    }

    /**
     * 恢复下载
     *
     */
    public static void resumeByIds(long... ids) {
        try {
            ContentValues values = new ContentValues();
            // Mirrors pauseByIds but writes status 190 and control 0, and it swallows exceptions
            // in the same way.
            values.put("status", 190);
            values.put("control", 0);
            downloadManager.resolver.update(downloadManager.baseUri, values,
                    DownloadManager.getWhereClauseForIds(ids), DownloadManager.getWhereArgsForIds(ids));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

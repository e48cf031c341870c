/*
 * Base for the item detail fragments. It follows one item's download record through a cursor
 * queried by the "SKU" argument and the login name, and pushes progress to ZalsaNixDetailFragment
 * whenever the cursor's content changes. A local login broadcast replaces the cursor with one
 * queried under the new login name. onCreate opens the cursor and registers the observer and the
 * receiver, and onDestroy unregisters both, so the two must stay paired. Helpers also format a
 * remaining time, build a download bean from book info, and test for placeholder text.
 */
package zalsanix.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.drarorel.reader.core.pay.model.ZalsaNixBaseBean;
import com.drarorel.reader.core.zalsanix.detail.bean.ZalsaNixBookInfoBean;
import com.drarorel.reader.core.zalsanix.detail.subs.fragment.ZalsaNixDetailFragment;

import app.download.DownloadUtils;
import app.fragment.ButterKnifeFragment;
import app.session.UserPrefs;
import app.util.AppUtils;
import util.StringUtil;

/**
 * description: 基类，提供公用功能
 */
public abstract class ZalsaNixBaseFragment extends ButterKnifeFragment {

    /**
     * Null when there are no arguments or the query gives no cursor; every use checks hasCursor
     * first.
     */
    public Cursor cursor;
    public String sku;
    public LoginReceiver loginReceiver;
    public CursorObserver cursorObserver = new CursorObserver();
    /**
     * Column positions are cached from the cursor so onChange can read values without name
     * lookups; they are looked up again whenever the cursor is replaced.
     */
    public int idIndex;
    public int statusIndex;
    public int totalSizeIndex;
    public int bytesSoFarIndex;
    public int formatIndex;

    public boolean hasCursor() {
        return cursor != null;
    }

    public String formatDuration(final long startTime, final long endTime) {
        // Example: 90,061,000 ms is one day (86,400,000), then one hour (3,600,000), then one
        // minute from the 61,000 left, with seconds dropped, giving 1天1小时1分.
        long duration = endTime - startTime;
        //单位是毫秒(ms)，注意换算关系
        long day = duration / (1000 * 3600 * 24);
        long hour = (duration - day * 1000 * 60 * 60 * 24) / (1000 * 3600);
        long min = (duration - day * 1000 * 60 * 60 * 24 - hour * 1000 * 3600) / (1000 * 60);
        // The largest nonzero unit decides the format. Durations under a minute, and any negative
        // duration, fall through to the activity-ended text.
        if (day > 0)
            return AppUtils.formatLocale("%s天%s小时%s分", day, hour, min);
        else if (hour > 0)
            return AppUtils.formatLocale("%s小时%s分", hour, min);
        else if (min > 0)
            return AppUtils.formatLocale("%s分", min);
        else
            return "活动结束";
    }

    public ZalsaNixBaseBean toBaseBean(final ZalsaNixBookInfoBean bookInfoBean, String sourceType, String action) {
        ZalsaNixBaseBean downloadInfo = new ZalsaNixBaseBean();
        downloadInfo.setCode(bookInfoBean.getSku());
        downloadInfo.setAuthor(bookInfoBean.getAuthor());
        downloadInfo.setSource(bookInfoBean.getSku_source());
        downloadInfo.setTitle(bookInfoBean.getTitle());
        downloadInfo.setFileFormat(sourceType);
        downloadInfo.setAction(action);
        // Every bean built here gets this same fixed category code.
        downloadInfo.setCategory(1003);
        return downloadInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sku = getArguments().getString("SKU");
            // 根据code查询当前状态
            cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), sku);
            if (hasCursor()) {
                // Hands the cursor to the host activity, which deactivates and requeries it along
                // with its own lifecycle.
                getActivity().startManagingCursor(cursor);
                idIndex = cursor.getColumnIndexOrThrow("_id");
                // These lookups keep no index, but they still throw IllegalArgumentException if a
                // column is missing, so the query must return these columns.
                cursor.getColumnIndexOrThrow("username");
                cursor.getColumnIndexOrThrow("name");
                cursor.getColumnIndexOrThrow("code");
                cursor.getColumnIndexOrThrow("local_path");
                statusIndex = cursor.getColumnIndexOrThrow("status");
                totalSizeIndex = cursor.getColumnIndexOrThrow("total_size");
                bytesSoFarIndex = cursor.getColumnIndexOrThrow("bytes_so_far");
                formatIndex = cursor.getColumnIndexOrThrow("format");
                cursor.registerContentObserver(cursorObserver);
                // The observer is registered before this requery, so changes from here on reach
                // it.
                cursor.requery();
            }
        }
        loginReceiver = new LoginReceiver();
        IntentFilter loginFilter = StringUtil.newIntentFilter("com.drarorel.reader.user.login.success");
        // The receiver is registered even when no cursor exists, so a later login can still create
        // one.
        AppUtils.registerLocalReceiver(getContext(), loginReceiver, loginFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hasCursor())
            cursor.unregisterContentObserver(cursorObserver);
        AppUtils.unregisterLocalReceiver(getContext(), loginReceiver);
    }

    public boolean isEmptyValue(final String text) {
        // Treats "null" in any letter case and "--" as empty; for example, "NULL" returns true.
        return AppUtils.isEmpty(text) || "null".equalsIgnoreCase(text) || "--".equals(text);
    }

    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.drarorel.reader.user.login.success".equals(intent.getAction())) {
                // After a login, a fresh query under the new name replaces the cursor. The column
                // indexes are looked up again on the new cursor.
                if (hasCursor())
                    cursor.unregisterContentObserver(cursorObserver);
                cursor = DownloadUtils.queryByKey(UserPrefs.getLoginName(), sku);
                if (hasCursor()) {
                    getActivity().startManagingCursor(cursor);
                    idIndex = cursor.getColumnIndexOrThrow("_id");
                    statusIndex = cursor.getColumnIndexOrThrow("status");
                    totalSizeIndex = cursor.getColumnIndexOrThrow("total_size");
                    bytesSoFarIndex = cursor.getColumnIndexOrThrow("bytes_so_far");
                    formatIndex = cursor.getColumnIndexOrThrow("format");
                    cursor.registerContentObserver(cursorObserver);
                    cursor.requery();
                }
            }
        }
    }

    public class CursorObserver extends ContentObserver {

        public CursorObserver() {
            // The no-argument Handler uses the looper of the thread that constructs the fragment,
            // so onChange runs on that thread.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            // Only ZalsaNixDetailFragment subclasses work here. Any other subclass throws
            // ClassCastException on the first change.
            ZalsaNixDetailFragment fragment = (ZalsaNixDetailFragment) ZalsaNixBaseFragment.this;
            if (fragment.hasCursor()) {
                fragment.cursor.requery();
                // Only the first row is read; an empty cursor leaves the progress unchanged.
                if (fragment.cursor.moveToFirst()) {
                    long totalSize = fragment.cursor.getLong(fragment.totalSizeIndex);
                    long bytesSoFar = fragment.cursor.getLong(fragment.bytesSoFarIndex);
                    // The percent is bytesSoFar × 100 / totalSize, computed in long math before
                    // the cast; for example, 512 of 2048 bytes gives 25. A totalSize of -1 reports
                    // 0.
                    fragment.updateDownloadProgress(fragment.cursor.getString(fragment.formatIndex), fragment.cursor.getInt(fragment.statusIndex),
                            totalSize == -1L ? 0 : (int) (bytesSoFar * 100L / totalSize));
                }
            }
        }
    }
}

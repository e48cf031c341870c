/*
 * Tracks each code's subscription status in two static sets, pendingCodes and subscribedCodes, and
 * rebuilds the subscribed set from the local journal table on login or sync broadcasts. getStatus
 * reports 0 for none, 1 for pending and 2 for subscribed. setStatus moves a code between the sets
 * and then sends a local change broadcast.
 */
package journal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.drarorel.reader.app.ReaderApplication;

import app.database.JournalDao;
import app.session.UserPrefs;
import app.util.AppUtils;

import java.util.HashSet;
import java.util.Objects;

public class JournalSubscriptionReceiver extends BroadcastReceiver {

    public static HashSet<String> subscribedCodes = new HashSet<>();
    public static HashSet<String> pendingCodes = new HashSet<>();

    public static int getStatus(String code) {
        // Pending is checked first, so a code present in both sets reports 1.
        if (pendingCodes.contains(code)) {
            return 1;
        }
        if (subscribedCodes.contains(code)) {
            return 2;
        }
        return 0;
    }

    public static void setStatus(int status, String code) {
        // Each known status leaves the code in at most one set; example: setStatus(1, "X")
        // followed by getStatus("X") returns 1. Any other status value changes neither set but
        // still broadcasts.
        switch (status) {
            case 1:
                pendingCodes.add(code);
                subscribedCodes.remove(code);
                break;
            case 2:
                subscribedCodes.add(code);
                pendingCodes.remove(code);
                break;
            case 0:
                pendingCodes.remove(code);
                subscribedCodes.remove(code);
                break;
        }
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(), "com.drarorel.reader.journal.sub.change");
    }

    public static void reloadSubscriptions() {
        // Only subscribed codes are rebuilt; pending codes survive a reload. Without a login name
        // the set ends up empty.
        subscribedCodes.clear();
        JournalDao dao = JournalDao.getInstance();
        String userName = UserPrefs.getLoginName();
        HashSet<String> codes = new HashSet<>();
        if (!TextUtils.isEmpty(userName)) {
            SQLiteDatabase db = dao.dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("SELECT code FROM journal WHERE username=?", new String[]{userName});
                while (cursor.moveToNext()) {
                    codes.add(cursor.getString(cursor.getColumnIndex("code")));
                }
                cursor.close();
                db.close();
            }
        }
        subscribedCodes.addAll(codes);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action throws NullPointerException; unknown actions are ignored.
        switch (Objects.requireNonNull(intent.getAction())) {
            case "com.drarorel.reader.user.login.success":
                // Login clears pending codes before the reload below runs.
                pendingCodes.clear();
                // falls through to reload the subscriptions
            case "com.drarorel.reader.journal.syn.finish":
                reloadSubscriptions();
                break;
        }
    }
}

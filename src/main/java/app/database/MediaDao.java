/*
 * Keeps per-user media progress in the media table through static methods that use
 * DatabaseHelper.Holder.INSTANCE directly. saveMedia upserts an MED0100 under the current login
 * name with fresh store and update timestamps. getLatestMedia and findByCode read back the most
 * recently updated matching row for that same login name, by parent code or by own code. Each
 * method opens and closes its own database handle.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import app.storage.DatabaseHelper;
import app.session.UserPrefs;
import com.drarorel.reader.bean.MED.MED0100;

public class MediaDao implements BaseColumns {

    public static void saveMedia(MED0100 bean) {
        String username = UserPrefs.getLoginName();
        String parentCode = bean.getParentCode();
        String parentName = bean.getParentName();
        String currCode = bean.getCode();
        String currName = bean.getName();
        int category = bean.getCategory();
        int progress = bean.getProgress();
        // storeTime and updateTime come from two separate clock reads, so they may differ by a
        // millisecond.
        long storeTime = System.currentTimeMillis();
        long updateTime = System.currentTimeMillis();

        // The argument order follows the column list of sql below: parent_code comes before code,
        // and category before the two names.
        Object[] bindArgs = new Object[]{
                username, parentCode, currCode, category, parentName, currName, progress, storeTime, updateTime
        };

        String sql = "INSERT OR REPLACE INTO media"
                + "(username,parent_code,code,category,parent_name,name,progress,store_time,update_time) VALUES "
                + "(?,?,?,?,?,?,?,?,?)";

        // The statement is built before the database is opened, so the handle is held only for the
        // single execSQL.
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL(sql, bindArgs);
        }
        db.close();
    }

    /**
     * Rows are ordered newest update_time first and only the first is mapped, so with updates at
     * 100 and 200 the 200 row is returned. Returns null when nothing matches or the database is
     * not open.
     */
    public static MED0100 getLatestMedia(String parentCode) {
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        MED0100 data = null;
        String sql = "SELECT * FROM media "
                + "WHERE " + "username" + "=? AND "
                + "parent_code" + "=? "
                + "ORDER BY " + "update_time" + " DESC";

        if (db.isOpen()) {
            String[] whereArgs = new String[]{UserPrefs.getLoginName(), parentCode};
            Cursor cursor = db.rawQuery(sql, whereArgs);

            if (cursor.moveToFirst()) {
                data = new MED0100();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // instead of returning -1 as getColumnIndex does.
                data.setParentCode(
                        cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                data.setParentName(
                        cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                data.setCode(
                        cursor.getString(cursor.getColumnIndexOrThrow("code")));
                data.setName(
                        cursor.getString(cursor.getColumnIndexOrThrow("name")));
                data.setCategory(
                        cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                data.setProgress(
                        cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
            }

            cursor.close();
            db.close();
        }


        return data;
    }

    /**
     * Returns the entry of the current login name whose own code is code (a voice code), or null.
     * With several entries the most recently updated one wins.
     */
    public static MED0100 findByCode(String code) {
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        MED0100 data = null;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM media WHERE username=? AND code=? ORDER BY update_time DESC",
                    new String[]{UserPrefs.getLoginName(), code});
            if (cursor.moveToFirst()) {
                // Store and update times are not copied into the result; only the six fields below
                // are mapped.
                data = new MED0100();
                data.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                data.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                data.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                data.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                data.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                data.setProgress(cursor.getInt(cursor.getColumnIndexOrThrow("progress")));
            }
            cursor.close();
            db.close();
        }
        return data;
    }
}

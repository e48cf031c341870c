/*
 * Reads and writes cached module data in the cache table, with rows split by an access flag.
 * saveCache upserts a CDB0000, stamping access 1 rows with the current login name and access 0
 * rows with an empty name. getCache reads access 1 rows of the current login, the two count
 * methods filter by a caller-given access and username, and getTopCache reads access 0 rows for
 * any user, lowest rank first. Every method opens a database from DatabaseHelper and closes it
 * before returning.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import app.storage.DatabaseHelper;
import app.session.UserPrefs;
import com.drarorel.reader.bean.CDB.CDB0000;

public class CacheDao implements BaseColumns {

    public DatabaseHelper dbHelper;
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    public static CacheDao instance;

    public CacheDao() {
        dbHelper = DatabaseHelper.Holder.INSTANCE;
    }

    public static CacheDao getInstance() {
        if (instance == null) {
            instance = new CacheDao();
        }

        return instance;
    }

    /**
     * Counts rows whose module column equals unit for the given username and access. unit and
     * access are spliced into the SQL as integers, while username is bound. Returns 0 when the
     * database is not open or nothing matches.
     */
    public int countCache(int unit, int access, String username) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int count = 0;
        String sql = "SELECT COUNT(module) count FROM cache "
                + "WHERE " + "module" + "=" + unit + " AND "
                + "username" + "=? AND "
                + "access" + "=" + access;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(username)});
            if (cursor.moveToFirst()) {
                // The COUNT column is aliased count in the query so it can be read by name here.
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }

            cursor.close();
            db.close();
        }

        return count;
    }

    /**
     * Same count as countCache plus a uid match. String.valueOf turns a null uid or username into
     * the text "null", which is then the value compared.
     */
    public int countCacheByUid(int unit, String uid, int access, String username) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int count = 0;
        String sql = "SELECT COUNT(module) count FROM cache "
                + "WHERE " + "module" + "=" + unit + " AND "
                + "uid" + "=? AND "
                + "username" + "=? AND "
                + "access" + "=" + access;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(uid), String.valueOf(username)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }

            cursor.close();
            db.close();
        }

        return count;
    }

    public void saveCache(CDB0000 module) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            int rank = module.getRank();
            int access = module.getAccess();
            int active = module.getActive();
            // Only access 1 rows are tied to the signed-in user. getTopCache reads access 0 rows
            // without a username filter, which matches these empty-name rows.
            String username = access == 1 ? UserPrefs.getLoginName() : "";
            int unit = module.getModule();
            // getModule() ends up in the module column and getUnit() in the unit column, as the
            // order of bindArgs against the column list shows.
            int parent = module.getUnit();
            String uid = module.getUID();
            String code = module.getCode();
            String name = module.getName();
            String sort = module.getSort();
            String content = module.getContent();
            long updateTime = module.getUpdateTime();
            // The array order must match the column list below position by position; sort comes
            // before name both here and in the columns.
            Object[] bindArgs = new Object[]{username, access, active, rank, unit, parent, uid, code, sort, name, content, updateTime};

            db.execSQL("INSERT OR REPLACE INTO cache"
                            + "(username,access,active,rank,module,unit,uid,code,sort,name,content,update_time) "
                            + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                    bindArgs
            );
        }

        db.close();
    }

    /**
     * Returns the access 1 row for the current login name, module, unit and uid, or null when none
     * is found or the database is not open. Rank and active are not read back.
     */
    public CDB0000 getCache(int module, int unit, String uid) {
        String username = UserPrefs.getLoginName();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        CDB0000 data = null;
        String sql = "SELECT * FROM cache "
                + "WHERE " + "username" + "=? AND "
                + "module" + "=" + module + " AND "
                + "unit" + "=" + unit + " AND "
                + "uid" + "=? AND "
                + "access" + "=" + 1;
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(username), String.valueOf(uid)});
            if (cursor.moveToFirst()) {
                data = new CDB0000();
                data.setModule(cursor.getInt(cursor.getColumnIndex("module")));
                data.setUnit(cursor.getInt(cursor.getColumnIndex("unit")));
                data.setUID(cursor.getString(cursor.getColumnIndex("uid")));
                data.setCode(cursor.getString(cursor.getColumnIndex("code")));
                data.setSort(cursor.getString(cursor.getColumnIndex("sort")));
                data.setName(cursor.getString(cursor.getColumnIndex("name")));
                data.setAccess(cursor.getInt(cursor.getColumnIndex("access")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
            }

            cursor.close();
            db.close();
        }

        return data;
    }

    /**
     * Returns the access 0 row with the smallest rank for the module, unit and uid, or null. Only
     * the first cursor row is mapped, so with ranks 3 and 1 stored, the rank 1 row is returned.
     */
    public CDB0000 getTopCache(int module, int unit, String uid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        CDB0000 data = null;
        String sql = "SELECT * FROM cache "
                + "WHERE " + "module" + "=" + module + " AND "
                + "unit" + "=" + unit + " AND "
                + "uid" + "=? AND "
                + "access" + "=" + 0 + " "
                + "ORDER BY " + "rank" + " ASC";

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(uid)});
            if (cursor.moveToFirst()) {
                data = new CDB0000();
                data.setAccess(cursor.getInt(cursor.getColumnIndex("access")));
                data.setRank(cursor.getInt(cursor.getColumnIndex("rank")));
                data.setModule(cursor.getInt(cursor.getColumnIndex("module")));
                data.setUnit(cursor.getInt(cursor.getColumnIndex("unit")));
                data.setUID(cursor.getString(cursor.getColumnIndex("uid")));
                data.setCode(cursor.getString(cursor.getColumnIndex("code")));
                data.setSort(cursor.getString(cursor.getColumnIndex("sort")));
                data.setName(cursor.getString(cursor.getColumnIndex("name")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
            }

            cursor.close();
            db.close();
        }

        return data;
    }
}

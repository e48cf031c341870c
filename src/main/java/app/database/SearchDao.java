/*
 * Keeps search history and two related lists through DatabaseHelper: search notes in the search
 * table, read article ids in ArticleReadLog, and institution bindings in instbind. saveSearch
 * refreshes the time of an existing note matching all seven key fields, or inserts a new one.
 * getRecentSearches returns the ten newest mode 0 notes for a user and unit, and deleteSearch
 * clears that same set. The three static accessors each lazily build their own instance, all
 * backed by the same helper, and each method opens a database and closes it before returning.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import app.storage.DatabaseHelper;
import app.util.AppUtils;
import com.drarorel.reader.bean.TEM.SearchNoteBean;
import com.drarorel.reader.core.unite.bean.InstBean;
import app.session.UserPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SearchDao implements BaseColumns {

    /**
     * Three separately cached instances; getInstance, getAltInstance and getNoArgInstance each
     * fill one on their first call.
     */
    public static SearchDao instance, altInstance, noArgInstance;
    public DatabaseHelper dbHelper;

    public SearchDao() {
        dbHelper = DatabaseHelper.Holder.INSTANCE;
    }

    /**
     * The int value is not read; this constructor only delegates to the no-arg constructor.
     */
    public SearchDao(int dummy) {
        this();
    }

    public static SearchDao getInstance() {
        if (instance == null) {
            instance = new SearchDao(0);
        }
        return instance;
    }

    public static SearchDao getAltInstance() {
        if (altInstance == null) {
            altInstance = new SearchDao(1);
        }
        return altInstance;
    }

    public static SearchDao getNoArgInstance() {
        if (noArgInstance == null) {
            noArgInstance = new SearchDao();
        }
        return noArgInstance;
    }

    /**
     * Removes only mode 0 notes for the user and unit, the same set getRecentSearches reads.
     */
    public void deleteSearch(String username, int unit) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            db.execSQL(
                    "DELETE FROM search WHERE username=? AND mode=? AND unit=?",
                    new Object[]{username, 0, unit}
            );
        }

        db.close();
    }

    /**
     * Deletes the notes equal to the bean on all seven fields. SQL = never matches NULL, so a bean
     * field left null matches no stored row, whereas saveSearch stores nulls as empty strings.
     */
    public void deleteSearchNote(SearchNoteBean noteBean) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            String username = noteBean.getUsername();
            String keyword = noteBean.getKeyword();
            int mode = noteBean.getMode();
            int unit = noteBean.getUnit();
            String unitParam = noteBean.getUnitParam();
            String conditionCode = noteBean.getConditionCode();
            String conditionName = noteBean.getConditionName();

            db.execSQL(
                    "DELETE FROM search " +
                            "WHERE username=? " +
                            "AND keyword=? " +
                            "AND mode=? " +
                            "AND unit=? " +
                            "AND unitParam=? " +
                            "AND conditionCode=? " +
                            "AND conditionName=?",
                    new Object[]{
                            username, keyword, mode, unit, unitParam, conditionCode, conditionName
                    }
            );
        }

        db.close();
    }

    public void saveSearch(SearchNoteBean note) {
        int mode = note.getMode();
        int unit = note.getUnit();
        long time = System.currentTimeMillis();
        // Nulls become empty strings so the lookup, update and insert below all use the same
        // values. For example, a null keyword is saved and matched as "".
        String keyword = note.getKeyword() == null ? "" : note.getKeyword();
        String username = note.getUsername() == null ? "" : note.getUsername();
        String unitParam = note.getUnitParam() == null ? "" : note.getUnitParam();
        String conditionCode = note.getConditionCode() == null ? "" : note.getConditionCode();
        String conditionName = note.getConditionName() == null ? "" : note.getConditionName();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Object[] insertArgs = new Object[]{
                username, keyword, mode, unit, unitParam,
                conditionCode, conditionName, time
        };
        // time comes first because the UPDATE binds SET time=? before the seven WHERE values.
        Object[] updateArgs = new Object[]{
                time,
                username, keyword, mode, unit, unitParam,
                conditionCode, conditionName
        };
        // rawQuery takes only String arguments, so mode and unit are turned into text here.
        String[] whereArgs = new String[]{
                username, keyword, String.valueOf(mode), String.valueOf(unit), unitParam,
                conditionCode, conditionName
        };

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM search WHERE "
                            + "username=? AND keyword=? AND mode=? AND unit=? AND unitParam=? AND "
                            + "conditionCode=? AND conditionName=?",
                    whereArgs
            );
            // An existing match gets only its time refreshed, so repeating a search moves it to
            // the top of getRecentSearches instead of adding a duplicate.
            if (cursor.moveToFirst()) {
                db.execSQL("UPDATE search SET time=? WHERE "
                                + "username=? AND keyword=? AND mode=? AND unit=? AND unitParam=? AND "
                                + "conditionCode=? AND conditionName=?",
                        updateArgs
                );
            } else {
                db.execSQL("INSERT INTO search (username,keyword,mode,unit,unitParam,conditionCode,conditionName,time) VALUES (?,?,?,?,?,?,?,?)",
                        insertArgs
                );
            }
            cursor.close();
        }

        db.close();
    }


    /**
     * Records keyId as read by the current login name at the current time. INSERT OR REPLACE lets
     * a row that conflicts with a table constraint be replaced instead of raising an error.
     */
    public void saveReadLog(String keyId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();


        if (db.isOpen()) {
            db.execSQL("INSERT OR REPLACE INTO ArticleReadLog(UserName,ArticleID,UpdateTime) VALUES (?,?,?)",
                    new Object[]{UserPrefs.getLoginName(), keyId, System.currentTimeMillis()}
            );
        }

        db.close();
    }

    /**
     * Returns a HashSet of ArticleID strings for the current login name, so repeated ids appear
     * once. A blank login name gives an empty set without opening the database.
     */
    public Set getReadLogIds() {
        Set<String> ids = new HashSet<>();
        String username = UserPrefs.getLoginName();
        if (AppUtils.isBlank(username)) {
            return ids;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM ArticleReadLog WHERE UserName=?",
                    new String[]{username}
            );

            while (cursor.moveToNext()) {
                ids.add(cursor.getString(cursor.getColumnIndex("ArticleID")));
            }
            cursor.close();
            db.close();
        }

        return ids;
    }

    public ArrayList getRecentSearches(String username, int unit) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<SearchNoteBean> data = new ArrayList<>();

        if (db.isOpen()) {
            // LIMIT 0 , 10 means offset 0 and at most 10 rows, newest time first. mode 0 is bound
            // as the text "0".
            Cursor cursor = db.rawQuery("SELECT * FROM search WHERE username=? AND mode=? AND unit=? ORDER BY time DESC LIMIT 0 , 10",
                    new String[]{username, String.valueOf(0), String.valueOf(unit)}
            );

            while (cursor.moveToNext()) {
                SearchNoteBean note = new SearchNoteBean();
                note.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                note.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")));
                note.setMode(cursor.getInt(cursor.getColumnIndex("mode")));
                note.setUnit(cursor.getInt(cursor.getColumnIndex("unit")));
                note.setUnitParam(cursor.getString(cursor.getColumnIndex("unitParam")));
                note.setConditionCode(cursor.getString(cursor.getColumnIndex("conditionCode")));
                note.setConditionName(cursor.getString(cursor.getColumnIndex("conditionName")));
                data.add(note);
            }

            cursor.close();
            db.close();
        }

        return data;
    }

    /**
     * account must not be null, since it is lowercased and trimmed before binding. For example, "
     * Abc " is looked up as "abc".
     */
    public ArrayList getInstBindings(String account) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<InstBean> data = new ArrayList<>();

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM instbind WHERE account=?",
                    new String[]{account.toLowerCase().trim()}
            );

            while (cursor.moveToNext()) {
                InstBean instBean = new InstBean();
                instBean.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                instBean.setInstName(cursor.getString(cursor.getColumnIndex("instname")));
                instBean.setInstUser(cursor.getString(cursor.getColumnIndex("instuser")));
                // The instpwd column is mapped to the bean's password field.
                instBean.setPassword(cursor.getString(cursor.getColumnIndex("instpwd")));
                data.add(instBean);
            }

            cursor.close();
            db.close();
        }

        return data;
    }
}

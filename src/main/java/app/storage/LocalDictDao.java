/*
 * Reads category and subject dictionaries from the read-only "base.db" into beans. Each method
 * opens the shared static handle if it is null or closed, runs one query and copies the rows into
 * a new list or string. It then closes the handle before returning, so every call reopens the
 * file. If opening fails, the method returns an empty list or an empty string instead of throwing.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.DSF.DSF0002;
import com.drarorel.reader.bean.DSF.DSF0003;
import com.drarorel.reader.bean.TEM.SubjectBean;

import java.util.ArrayList;
import java.util.List;

public class LocalDictDao {
    /**
     * Shared by all four methods; each one closes it before returning, so it is open only during a
     * call.
     */
    public static SQLiteDatabase database;

    public static List<DSF0003> getTopCategories() {
        // After any earlier call the handle is closed, so this branch normally runs every time.
        if (database == null || !database.isOpen()) {
            try {
                String BaseDB = ReaderApplication.getAppContext().getDatabasePath("base.db").getAbsolutePath();
                database = SQLiteDatabase.openDatabase(BaseDB, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception ignored) {
                // A file that cannot be opened yields an empty list, and the query is never run.
                return new ArrayList<>();
            }
        }

        List<DSF0003> list = new ArrayList<>();
        // Only rows with Sort 'T' are read, and the list follows their Position order.
        String SQL_String_BookMark = "select * from dic_sort where Sort = 'T' order by Position";
        Cursor cursor = database.rawQuery(SQL_String_BookMark, null);
        while (cursor.moveToNext()) {
            DSF0003 entity = new DSF0003();
            entity.setCode(cursor.getString(cursor.getColumnIndex("Code")));
            entity.setName(cursor.getString(cursor.getColumnIndex("Name")));
            // SubCodes holds a JSON array of strings; for example, ["A","B"] becomes a two-element
            // list of codes.
            entity.setValue(JSON.parseArray(cursor.getString(cursor.getColumnIndex("SubCodes")), String.class));
            list.add(entity);
        }
        cursor.close();

        // Closing here is what forces the next call to reopen the file.
        if (database != null) {
            database.close();
        }

        return list;
    }

    public static List<DSF0002> getCategories() {
        if (database == null || !database.isOpen()) {
            try {
                String BaseDB = ReaderApplication.getAppContext().getDatabasePath("base.db").getAbsolutePath();
                database = SQLiteDatabase.openDatabase(BaseDB, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception ignored) {
                return new ArrayList<>();
            }
        }

        List<DSF0002> list = new ArrayList<>();
        // The same steps as getTopCategories, but for rows with Sort 'C', mapped to DSF0002.
        String SQL_String_BookMark = "select * from dic_sort where Sort = 'C' order by Position";
        Cursor cursor = database.rawQuery(SQL_String_BookMark, null);
        while (cursor.moveToNext()) {
            DSF0002 entity = new DSF0002();
            entity.setCode(cursor.getString(cursor.getColumnIndex("Code")));
            entity.setName(cursor.getString(cursor.getColumnIndex("Name")));
            entity.setValue(JSON.parseArray(cursor.getString(cursor.getColumnIndex("SubCodes")), String.class));
            list.add(entity);
        }
        cursor.close();

        if (database != null) {
            database.close();
        }

        return list;
    }

    public static ArrayList<SubjectBean> getChildSubjects(Context context, String parent) {
        if (database == null || !database.isOpen()) {
            try {
                // Unlike the other methods, this one resolves the path through the caller's
                // context rather than the application context.
                String BaseDB = context.getDatabasePath("base.db").getAbsolutePath();
                database = SQLiteDatabase.openDatabase(BaseDB, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception ignored) {
                return new ArrayList<>();
            }
        }

        ArrayList<SubjectBean> result = new ArrayList<>();
        // Matches only grade-2 rows whose parent equals the argument, bound as a query parameter.
        String sql = "select * from cjfd_cls where grade = 2 and parent = ?";
        // String.valueOf on a null String returns "null", so a null parent is bound as the text
        // "null" and matches no real row.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(parent)});
        while (cursor.moveToNext()) {
            SubjectBean bean = new SubjectBean();
            bean.setCode(cursor.getString(cursor.getColumnIndex("code")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
            bean.setParent(cursor.getString(cursor.getColumnIndex("parent")));
            bean.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            result.add(bean);
        }
        cursor.close();
        if (database != null) {
            database.close();
        }
        return result;
    }

    public static String getNameByCode(String code) {
        // Remains the empty string when the database cannot be opened or no row has this code.
        String result = "";
        if (database == null || !database.isOpen()) {
            try {
                String BaseDB = ReaderApplication.getAppContext().getDatabasePath("base.db").getAbsolutePath();
                database = SQLiteDatabase.openDatabase(BaseDB, null, SQLiteDatabase.OPEN_READONLY);
            } catch (Exception ignored) {
                return result;
            }
        }
        Cursor cursor = database.rawQuery("select name from cjfd_cls where code = ?", new String[]{String.valueOf(code)});
        // Only the first matching row's name is used if several rows share the code.
        if (cursor != null && cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex("name"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database != null) {
            database.close();
        }
        return result;
    }
}

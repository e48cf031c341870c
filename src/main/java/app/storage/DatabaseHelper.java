package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarorel.reader.app.ReaderApplication;

/**
 * Schema for "data.db" at version 106. Every version's change is one case in onUpgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int INITIAL_VERSION = 0;// 初始版本
    /** The schema version that Holder opens the database at. */
    public static final int version = 106;

    /**
     * The holder class is loaded only when INSTANCE is first read, so the helper is created on
     * first use.
     */
    public static class Holder {
        public static DatabaseHelper INSTANCE = new DatabaseHelper(ReaderApplication.getAppContext(), "data.db", null, 106);
    }

    /**
     * The factory argument is not passed on. Null is always given to the superclass.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    /**
     * A new database runs every upgrade step from the start, so it ends with the same schema as an
     * upgraded one. The target here must match the version given in Holder.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 在此执行所有版本的数据库应用的修改
        onUpgrade(db, DatabaseHelper.INITIAL_VERSION, 106);
    }

    // 从旧版本到新版本逐个版本依次执行变更
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 0 maps to 99, so the first pre-increment lands on 100, where the tables are
        // created.
        if (oldVersion == INITIAL_VERSION) {
            oldVersion = 99;// 首次创建数据库时从版本 100 开始建表
        }
        // Increments before applying, so only versions above oldVersion run. E.g. 102 to 105 runs
        // 103, 104 and 105.
        while (++oldVersion <= newVersion) {
            // Devices may already have run a shipped case, so a new change needs a new case and a
            // higher version, not an edit.
            switch (oldVersion) {
                case 100:
                    //Step 1：Create Cache table
                    db.execSQL("CREATE TABLE cache(username TEXT, access INTEGER, active INTEGER, rank INTEGER, module TEXT, unit TEXT, uid TEXT, code TEXT, sort TEXT, name TEXT, content TEXT, update_time BIGINT, PRIMARY KEY(username,access,module,unit,uid));");

                    //Step 2：Create Store table
                    db.execSQL("CREATE TABLE store(id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT, parent_code TEXT, parent_name TEXT, link BIGINT, code TEXT, name TEXT, path TEXT, format TEXT, size TEXT, media INTEGER, source INTEGER, nature INTEGER, category INTEGER, folder TEXT, store_time BIGINT, action_time BIGINT, view_time BIGINT, view_progress INTEGER)");

                    //Step 3：Create Media table
                    db.execSQL("CREATE TABLE media(username TEXT, parent_code TEXT, parent_name TEXT, code TEXT, name TEXT, category INTEGER, progress INTEGER, store_time BIGINT, update_time BIGINT, PRIMARY KEY(username,parent_code,code));");

                    //Step 4：Create Message table
                    db.execSQL("CREATE TABLE message(_id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT, type TEXT, content TEXT, is_read TEXT, modify_time BIGINT); ");

                    //Step 5：Create Account table
                    db.execSQL("CREATE TABLE account(_id INTEGER PRIMARY KEY AUTOINCREMENT,real_name TEXT, username TEXT, password TEXT, login_mode TEXT, third_openid TEXT, action_time BIGINT, UNIQUE(real_name))");

                    //Step 6：Create Journal table
                    db.execSQL("CREATE TABLE journal(_id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT, code TEXT, name TEXT, publisher TEXT, period TEXT, place TEXT, language TEXT, sole TEXT, priority TEXT, core TEXT, sci TEXT, ei TEXT, awards TEXT, net_first TEXT, publication_type TEXT, latest_period TEXT, grade TEXT, is_new TEXT, is_top TEXT, update_time BIGINT, modify_time BIGINT); ");

                    //Step 7：Create Search History table
                    db.execSQL("CREATE TABLE search(_id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT, keyword TEXT, mode INTEGER, unit INTEGER, unitParam TEXT, conditionCode TEXT, conditionName TEXT, time BIGINT)");
                    break;

                case 101:
                    //Step 1：Journal -> CSSCI
                    db.execSQL("ALTER TABLE journal ADD COLUMN CSSCI TEXT DEFAULT 'false'");
                    break;

                case 102:
                    //Step 1：Store -> Author
                    db.execSQL("ALTER TABLE store ADD COLUMN author TEXT DEFAULT ''");
                    break;

                case 103:
                    //Step 1：Store -> Sub Category
                    db.execSQL("ALTER TABLE store ADD COLUMN sub_category INTEGER DEFAULT 0");
                    break;

                case 104:
                    //Step 1：Account -> Is Encrypt
                    db.execSQL("ALTER TABLE account ADD COLUMN is_encrypt INTEGER DEFAULT 0");
                    break;

                case 105:
                    //Step 1：Create ArticleReadLog table
                    db.execSQL("CREATE TABLE ArticleReadLog(_id INTEGER PRIMARY KEY AUTOINCREMENT,UserName TEXT, ArticleID TEXT, UpdateTime BIGINT); ");
                    break;

                case 106:
                    //Step 1：Create InstBind table
                    db.execSQL("CREATE TABLE instbind(account TEXT, instname TEXT, instuser TEXT, instpwd TEXT)");
                    break;
            }
        }
    }
}

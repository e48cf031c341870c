/*
 * Keeps a per-user list of stored entries in a single SQLite table named store. Each row is either
 * a folder (nature 0) or an entry, and an entry joins a folder when the folder's name is written
 * into its folder column. Every read and write is filtered on the current login name from
 * UserPrefs, so users of one device see separate lists. Each method gets the shared helper's
 * database itself, so callers keep no state between calls. Writes that change the list call
 * AppUtils.notifyRecordChange, and the two delete methods also remove matching download jobs.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.drarorel.reader.bean.ADE.ADE0100;
import com.drarorel.reader.bean.ADU.ADU0200;
import com.drarorel.reader.bean.STO.STO0000;
import com.drarorel.reader.bean.STO.STO0100;
import com.lanvarix.down.DownloadManager;

import app.download.DownloadUtils;
import app.reader.util.ReaderHelper;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Static-only access layer; it implements BaseColumns, but every query names its columns as
 * literals and reads the primary key back from the id column.
 */
public class StoreDb implements BaseColumns {

    /**
     * Inserts one row for the current user from the given bean, replacing non-positive times
     * before binding. View time falls back to 0, store and action time fall back to the current
     * clock, and a negative progress becomes 0. For example a bean with viewTime -5, storeTime 0
     * and viewProgress -3 is stored with view_time 0, store_time set to now and view_progress 0.
     * The folder column is always written as an empty string, so a new row starts at the top level
     * of the tree that loadStoreTree builds.
     */
    public static <T extends STO0100> void insertStore(final T store) {
        final String user = UserPrefs.getLoginName();
        final String code = store.getCode();
        // A view_time of 0 keeps the row out of listRecentlyViewed until updateViewTime stores a
        // positive value.
        long viewTime = store.getViewTime() > 0 ? store.getViewTime() : 0;
        long storeTime = store.getStoreTime() > 0 ? store.getStoreTime() : System.currentTimeMillis();
        long actionTime = store.getActionTime() > 0 ? store.getActionTime() : System.currentTimeMillis();
        int progress = Math.max(store.getViewProgress(), 0);

        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            // The twenty placeholders are bound in the same order as the column list. The bean's
            // mime goes into the format column, which the list readers map back through setMime.
            db.execSQL("INSERT INTO store(username,parent_code,parent_name,link,code,name,path,format,size,media,source,nature,category,folder,store_time,action_time,view_time,view_progress,author,sub_category) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
                    new Object[]{user, store.getParentCode(), store.getParentName(), store.getLink(), code, store.getName(), store.getPath(), store.getMime(), store.getSize(), store.getMedia(), store.getSource(), store.getNature(), store.getCategory(), "", storeTime, actionTime, viewTime, progress, store.getAuthor(), store.getSubCategory()});
        }
        db.close();
        AppUtils.notifyRecordChange();
    }

    /**
     * Returns true when at least one row of the current user has the given name in its folder
     * column, meaning the folder holds at least one entry. The LENGTH check makes an empty name
     * always answer false, since top-level rows store an empty folder. A database that is not open
     * also yields false.
     */
    public static boolean hasFolder(String folder) {
        boolean has = false;
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM store WHERE username=? AND LENGTH(folder)>0 AND folder=?", new String[]{UserPrefs.getLoginName(), folder});
            try {
                // moveToFirst is true only when the query returned a row, so no column needs to be
                // read.
                has = cursor.moveToFirst();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        }
        return has;
    }

    /**
     * Moves each entry identified by a link value into the named folder. It stamps the folder row
     * and each moved entry with the current time, so both rise to the top of the action_time order
     * used by loadStoreTree. The update SQL is built once and rebound for each link.
     */
    public static void moveToFolder(String folder, Set<Long> links) {
        // The built text reads UPDATE store SET folder=? ,action_time = <now in millis> WHERE
        // username=? AND link=? AND nature!=0. The time is embedded as a literal, and three
        // placeholders are bound per link in the order folder, user, link.
        StringBuilder builder = new StringBuilder("UPDATE ").append("store").append(" SET ").append("folder").append("=? ,");
        builder.append("action_time").append(" = ").append(System.currentTimeMillis());
        // nature 0 marks a folder row, which is never moved into a folder
        builder.append(" WHERE ").append("username").append("=? AND ").append("link").append("=? AND ").append("nature").append("!=").append(0);
        String sql = builder.toString();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            // The folder stamp and all entry updates run in one transaction, so they are committed
            // together when it ends.
            db.beginTransaction();
            try {
                String user = UserPrefs.getLoginName();
                // Touches the folder row itself, matched by its name. If no folder row has that
                // name, nothing changes here, yet the entries still receive the folder name.
                db.execSQL("UPDATE store SET action_time=? WHERE name=? AND username=? AND nature=0", new Object[]{System.currentTimeMillis(), folder, user});
                // An empty set only refreshes the folder row's time. One link may match several of
                // the user's rows if they share that link value.
                for (Long link : links) {
                    db.execSQL(sql, new Object[]{folder, user, link});
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The transaction is marked successful in finally, so statements that ran before
                // any caught exception are committed.
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
            }
        }
        AppUtils.notifyRecordChange();
    }

    /**
     * Looks up the current user's row with the given parent_code and code and copies five of its
     * columns into a play item; path becomes the play URL. Returns null when no row matches or the
     * database is not open, and uses only the first match.
     */
    public static ADU0200 findPlayItem(String bookCode, String voiceCode) {
        ADU0200 playbackItem = null;
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM store WHERE username=? AND parent_code=? AND code=?", new String[]{UserPrefs.getLoginName(), bookCode, voiceCode});
            if (cursor.moveToFirst()) {
                playbackItem = new ADU0200();
                playbackItem.setBookCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                playbackItem.setBookName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                playbackItem.setVoiceCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                playbackItem.setVoiceName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                playbackItem.setPlayUrl(cursor.getString(cursor.getColumnIndexOrThrow("path")));
            }
            cursor.close();
            db.close();
        }
        return playbackItem;
    }

    /**
     * Builds the top-level list for the current user, newest action_time first. Folder rows become
     * folder objects that carry their entries, and top-level entries become file objects. Both
     * classes are created by reflection, so each needs a reachable no-argument constructor. If
     * creation or a column read throws, the exception is printed and the list built so far is
     * returned.
     */
    public static <FILE extends STO0000, FOLD extends STO0000<FILE>> List<STO0000> loadStoreTree(Class<FILE> fileClass, Class<FOLD> folderClass) {
        List<STO0000> storeList = new ArrayList<>();
        // A writable handle is needed because the method deletes folder rows before reading.
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            // The cleanup delete and the reads share one transaction, so an emptied folder is gone
            // before the list is read.
            db.beginTransaction();
            // drop folder rows that no longer hold any entry
            db.execSQL("DELETE FROM store WHERE username=? AND nature=0 AND name NOT IN(SELECT DISTINCT folder FROM store WHERE username=? AND LENGTH(folder)>0)", new Object[]{UserPrefs.getLoginName(), UserPrefs.getLoginName()});
            // Only top-level rows (empty folder column) are read. Rows with nature 1 and category
            // 1006 or 1007 are left out here; listGroups counts them instead.
            String selections = "SELECT * FROM store WHERE username=? AND id NOT IN(SELECT id FROM store WHERE username=? AND nature=1 AND category IN(1006,1007)) AND LENGTH(folder)=0 ORDER BY action_time DESC";
            Cursor cursor = db.rawQuery(selections, new String[]{UserPrefs.getLoginName(), UserPrefs.getLoginName()});
            try {
                while (cursor.moveToNext()) {
                    // Nature picks the branch: 0 builds a folder with its entries, 1 or 2 builds a
                    // single file, and any other value adds nothing to the list.
                    int nature = cursor.getInt(cursor.getColumnIndexOrThrow("nature"));
                    if (nature == 0) {
                        // a folder row; its entries are the rows whose folder column holds its name
                        FOLD folder = folderClass.newInstance();
                        folder.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                        folder.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                        folder.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                        folder.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                        folder.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                        folder.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        folder.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                        folder.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                        folder.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                        folder.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                        folder.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                        folder.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                        folder.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                        folder.setFolder(cursor.getString(cursor.getColumnIndexOrThrow("folder")));
                        // The folder's entries are the user's rows whose folder column equals this
                        // folder's name, newest first. For example, a folder row named Work
                        // gathers every row whose folder is Work, and two folder rows with the
                        // same name would each receive the same entries. This second cursor runs
                        // on the same handle inside the open transaction and is closed before the
                        // outer loop moves on.
                        Cursor mCursor = db.rawQuery("SELECT * FROM store WHERE username=? AND folder=? ORDER BY action_time DESC", new String[]{UserPrefs.getLoginName(), folder.getName()});
                        List<FILE> dataList = new ArrayList<>();
                        while (mCursor.moveToNext()) {
                            FILE file = fileClass.newInstance();
                            file.setId(mCursor.getLong(mCursor.getColumnIndexOrThrow("id")));
                            file.setParentCode(mCursor.getString(mCursor.getColumnIndexOrThrow("parent_code")));
                            file.setParentName(mCursor.getString(mCursor.getColumnIndexOrThrow("parent_name")));
                            file.setLink(mCursor.getLong(mCursor.getColumnIndexOrThrow("link")));
                            file.setCode(mCursor.getString(mCursor.getColumnIndexOrThrow("code")));
                            file.setName(mCursor.getString(mCursor.getColumnIndexOrThrow("name")));
                            file.setAuthor(mCursor.getString(mCursor.getColumnIndexOrThrow("author")));
                            file.setPath(mCursor.getString(mCursor.getColumnIndexOrThrow("path")));
                            file.setMime(mCursor.getString(mCursor.getColumnIndexOrThrow("format")));
                            file.setSize(mCursor.getLong(mCursor.getColumnIndexOrThrow("size")));
                            file.setMedia(mCursor.getInt(mCursor.getColumnIndexOrThrow("media")));
                            file.setSource(mCursor.getInt(mCursor.getColumnIndexOrThrow("source")));
                            file.setNature(mCursor.getInt(mCursor.getColumnIndexOrThrow("nature")));
                            file.setCategory(mCursor.getInt(mCursor.getColumnIndexOrThrow("category")));
                            file.setFolder(mCursor.getString(mCursor.getColumnIndexOrThrow("folder")));
                            file.setStoreTime(mCursor.getLong(mCursor.getColumnIndexOrThrow("store_time")));
                            dataList.add(file);
                        }
                        mCursor.close();
                        folder.setData(dataList);
                        storeList.add(folder);
                    } else if (nature == 1 || nature == 2) {
                        FILE file = fileClass.newInstance();
                        file.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                        file.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                        file.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                        file.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                        file.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                        file.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        file.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                        file.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                        file.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                        file.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                        file.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                        file.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                        file.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                        file.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                        file.setSubCategory(cursor.getInt(cursor.getColumnIndexOrThrow("sub_category")));
                        file.setFolder(cursor.getString(cursor.getColumnIndexOrThrow("folder")));
                        file.setStoreTime(cursor.getLong(cursor.getColumnIndexOrThrow("store_time")));
                        storeList.add(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Commits the cleanup delete whether or not reading finished, then releases the
                // cursor and the handle.
                db.setTransactionSuccessful();
                db.endTransaction();
                cursor.close();
                db.close();
            }
        }
        return storeList;
    }

    /**
     * Returns every row of the current user with the given category, newest action_time first,
     * mapped into classOf by reflection. The subquery removes rows with nature 1 and category 1006
     * or 1007, so asking for 1006 or 1007 returns only rows of other natures. Folder membership is
     * ignored, so entries inside folders are included. If instantiation or a read fails, the
     * partial list is returned.
     */
    public static <T extends STO0000> List<T> listByCategory(Class<? extends T> classOf, int category) {
        List<T> dataSet = new ArrayList<>();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (db.isOpen()) {
            String selection = "SELECT * FROM store WHERE username=? AND category=? AND id NOT IN(SELECT id FROM store WHERE username=? AND nature=1 AND category IN(1006,1007))  ORDER BY action_time DESC";
            Cursor cursor = db.rawQuery(selection, new String[]{UserPrefs.getLoginName(), String.valueOf(category), UserPrefs.getLoginName()});
            try {
                while (cursor.moveToNext()) {
                    T data = classOf.newInstance();
                    data.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    data.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                    data.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                    data.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                    data.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                    data.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    data.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                    data.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    data.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                    data.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                    data.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                    data.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                    data.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                    data.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                    data.setSubCategory(cursor.getInt(cursor.getColumnIndexOrThrow("sub_category")));
                    data.setStoreTime(cursor.getLong(cursor.getColumnIndexOrThrow("store_time")));
                    dataSet.add(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        }
        return dataSet;
    }

    /**
     * Lists the rows the user has viewed (view_time above 0), leaving out folder rows, most recent
     * view first. Only the fields this list uses are copied; author, folder and store time stay
     * unset.
     */
    public static <FILE extends STO0000> List<FILE> listRecentlyViewed(Class<? extends FILE> classOf) {
        List<FILE> storeList = new ArrayList<>();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (db.isOpen()) {
            String selections = "SELECT * FROM store WHERE username=? AND view_time>0 AND nature!=0 ORDER BY view_time DESC";
            Cursor cursor = db.rawQuery(selections, new String[]{UserPrefs.getLoginName()});
            try {
                while (cursor.moveToNext()) {
                    FILE file = classOf.newInstance();
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    // Category is read before the name is set because it decides the name shown
                    // below.
                    int category = cursor.getInt(cursor.getColumnIndexOrThrow("category"));
                    file.setCode(code);
                    file.setCategory(category);
                    file.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    file.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                    file.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                    file.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                    file.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    file.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                    file.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                    file.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                    file.setViewTime(cursor.getLong(cursor.getColumnIndexOrThrow("view_time")));
                    file.setSubCategory(cursor.getInt(cursor.getColumnIndexOrThrow("sub_category")));
                    file.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                    file.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                    // category 1002 entries show the formatted code after the name
                    name = (1002 == category) ? AppUtils.formatLocale("%s %s", name, ReaderHelper.formatIssueDate(code)) : name;
                    file.setName(name);
                    storeList.add(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        }
        return storeList;
    }

    /**
     * Returns all rows of the current user under one parent_code, in whatever order the database
     * yields, since there is no ORDER BY. Folder rows and the 1006 and 1007 rows are not filtered
     * out here, and store and action times are not copied.
     */
    public static <T extends STO0000> List<T> listByParentCode(Class<? extends T> classOf, String parentCode) {
        List<T> storeList = new ArrayList<>();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM store WHERE username=? AND parent_code=?", new String[]{UserPrefs.getLoginName(), parentCode});
            try {
                while (cursor.moveToNext()) {
                    T data = classOf.newInstance();
                    data.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    data.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                    data.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                    data.setLink(cursor.getLong(cursor.getColumnIndexOrThrow("link")));
                    data.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
                    data.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    data.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("author")));
                    data.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    data.setMime(cursor.getString(cursor.getColumnIndexOrThrow("format")));
                    data.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                    data.setMedia(cursor.getInt(cursor.getColumnIndexOrThrow("media")));
                    data.setSource(cursor.getInt(cursor.getColumnIndexOrThrow("source")));
                    data.setNature(cursor.getInt(cursor.getColumnIndexOrThrow("nature")));
                    data.setCategory(cursor.getInt(cursor.getColumnIndexOrThrow("category")));
                    data.setSubCategory(cursor.getInt(cursor.getColumnIndexOrThrow("sub_category")));
                    storeList.add(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        }
        return storeList;
    }

    /**
     * Summarises, per parent_code, the current user's rows with nature 1 and category 1006 or
     * 1007, giving the row count and the total size. For example, three such rows under parent A
     * with sizes 10, 20 and 30 give one group A with count 3 and size 60. parent_name is taken
     * from one row of each group, so rows under one parent are expected to share it.
     */
    public static List<ADE0100> listGroups() {
        StringBuilder builder = new StringBuilder("SELECT ");
        builder.append("parent_code").append(",");
        builder.append("parent_name").append(",");
        // COUNT(parent_code) skips null values, so rows with a null parent_code form their own
        // group with count 0.
        builder.append("COUNT(").append("parent_code").append(") AS count,");
        builder.append("SUM(").append("size").append(") AS size FROM ");
        builder.append("store").append(" WHERE ");
        builder.append("username").append("=?");
        builder.append(" AND ");
        builder.append("nature").append("=").append(1);
        builder.append(" AND (");
        builder.append("category").append("=").append(1006);
        builder.append(" OR ");
        builder.append("category").append("=").append(1007);
        builder.append(") GROUP BY ").append("parent_code");
        // The finished query reads SELECT parent_code,parent_name,COUNT(parent_code) AS
        // count,SUM(size) AS size FROM store WHERE username=? AND nature=1 AND (category=1006 OR
        // category=1007) GROUP BY parent_code. The aliases count and size are the column names
        // read back below.
        String selections = builder.toString();
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        List<ADE0100> groupList = new ArrayList<>();
        if (db.isOpen()) {
            // String.valueOf turns a null login name into the text null rather than passing a null
            // argument.
            Cursor cursor = db.rawQuery(selections, new String[]{String.valueOf(UserPrefs.getLoginName())});
            while (cursor.moveToNext()) {
                ADE0100 item = new ADE0100();
                item.setParentCode(cursor.getString(cursor.getColumnIndexOrThrow("parent_code")));
                item.setParentName(cursor.getString(cursor.getColumnIndexOrThrow("parent_name")));
                item.setCount(cursor.getInt(cursor.getColumnIndexOrThrow("count")));
                item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                groupList.add(item);
            }
            cursor.close();
            db.close();
        }
        return groupList;
    }

    /**
     * Removes every row of the current user under parentCode, then asks DownloadUtils to delete
     * the download records keyed by the same parentCode. The download step runs even when the
     * database is not open.
     */
    public static void deleteByParentCode(String parentCode) {
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("DELETE FROM store WHERE username=? AND parent_code=?", new Object[]{UserPrefs.getLoginName(), parentCode});
        }
        DownloadUtils.deleteByKey(parentCode);
    }

    /**
     * Removes the single entry identified by parentCode and code for the current user, then finds
     * the matching download jobs and deletes them by id. The download query is enabled, keyed by
     * parentCode and limited to this one code.
     */
    public static void deleteByCode(String parentCode, String code) {
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("DELETE FROM store WHERE username=? AND parent_code=? AND code=?", new Object[]{UserPrefs.getLoginName(), parentCode, code});
        }
        List<Long> primaryList = new ArrayList<>();
        DownloadManager.Query query = new DownloadManager.Query();
        query.enabled = true;
        query.key = parentCode;
        query.codes = new String[]{code};
        Cursor cursor = DownloadUtils.downloadManager.query(query);
        // Collects each matching job's _id, casting the cursor to DownloadCursor to read it as a
        // long.
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow("_id");
            primaryList.add(((DownloadManager.DownloadCursor) cursor).getLong(index));
        }
        cursor.close();
        // The ids are copied into a primitive array for deleteByIds. When nothing matched, no
        // delete call is made.
        if (primaryList.size() > 0) {
            long[] primaryArray = new long[primaryList.size()];
            for (int i = 0; i < primaryList.size(); i++) {
                primaryArray[i] = primaryList.get(i);
            }
            DownloadUtils.deleteByIds(primaryArray);
        }
    }

    /**
     * Sets view_time on the row whose id equals the link argument. The update is not limited to
     * the current user, and folder rows are never touched. A positive value makes the row appear
     * in listRecentlyViewed, which sorts by this time.
     */
    public static void updateViewTime(long link, long viewTime) {
        SQLiteDatabase db = DatabaseHelper.Holder.INSTANCE.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("UPDATE store SET view_time=? WHERE id=? AND nature!=0", new Object[]{viewTime, link});
            db.close();
        }
    }

}

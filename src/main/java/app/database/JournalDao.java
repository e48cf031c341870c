/*
 * Stores each logged-in user's subscribed journals in the SQLite table journal, keyed by username
 * plus code, and reads them back as PressBean objects. insertJournal, deleteJournal and
 * updateJournal each open the writable database, run one statement bound to the current login
 * name, close the database and then call AppUtils.notifyRssChange; clearNewFlag does the same only
 * for beans flagged as new. syncJournals makes the stored rows match a supplied list inside one
 * transaction, marks rows whose latest period changed as new, and ends with a local broadcast.
 * queryJournals returns pinned rows first, then the most recently modified. All instances share
 * the DatabaseHelper held in DatabaseHelper.Holder.INSTANCE, and callers normally reach the DAO
 * through the lazily created instance.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import log.Logger2;
import app.session.UserPrefs;
import app.storage.DatabaseHelper;
import app.util.AppUtils;

import com.drarorel.reader.app.ReaderApplication;
import com.drarorel.reader.bean.TEM.PressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JournalDao implements BaseColumns {

    /**
     * Cached instance; it stays null until getInstance is first called.
     */
    public static JournalDao instance;
    /**
     * Set from DatabaseHelper.Holder.INSTANCE, so every JournalDao shares the same helper object.
     */
    public DatabaseHelper dbHelper;

    public JournalDao() {
        dbHelper = DatabaseHelper.Holder.INSTANCE;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static JournalDao getInstance(){
        if (instance == null){
            instance = new JournalDao();
        }
        return instance;
    }

    /**
     * Only the bean's code is read; the row is matched by the current login name plus that code.
     * The database is closed and listeners are notified even when it was not open.
     */
    public void deleteJournal(PressBean bean) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()){
            String sql = "DELETE FROM journal WHERE username=? and code=?";
            db.execSQL(sql,new String[]{UserPrefs.getLoginName(),bean.getCode()});
        }
        db.close();
        AppUtils.notifyRssChange();
    }

    /**
     * Each call adds a new row for the current login name. The sole column receives getExclusive,
     * is_new and is_top start as the string "FALSE", and update_time and modify_time both get the
     * current epoch milliseconds.
     */
    public void insertJournal(PressBean bean){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()){
            String sql = "INSERT INTO journal(username,code,name,publisher,period,place,language,sole,priority,core,sci,ei,awards,publication_type,latest_period,grade,is_new,is_top,update_time,modify_time,net_first,CSSCI) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            db.execSQL(sql,new Object[]{
                    UserPrefs.getLoginName(),
                    bean.getCode(),
                    bean.getName(),
                    bean.getPublisher(),
                    bean.getPeriod(),
                    bean.getPlace(),
                    bean.getLanguage(),
                    bean.getExclusive(),
                    bean.getPriority(),
                    bean.getCore(),
                    bean.getSci(),
                    bean.getEi(),
                    bean.getAwards(),
                    bean.getPublicationType(),
                    bean.getLatestPeriod(),
                    bean.getGrade(),
                    "FALSE",
                    "FALSE",
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    bean.getNetFirst(),
                    bean.getCSSci()
            });
        }
        db.close();
        AppUtils.notifyRssChange();
    }

    public ArrayList<PressBean> queryJournals(String username) {

        ArrayList<PressBean> list = new ArrayList<>();
        // A null or empty username returns the empty list without opening the database.
        if (TextUtils.isEmpty(username)) return list;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()){

            // 解析数据
            Cursor cursor = db.rawQuery("SELECT * FROM journal WHERE username=? ORDER BY is_top DESC, modify_time DESC",new String[]{username});
            while (cursor.moveToNext()) {
                PressBean bean = new PressBean();
                bean.setCode(cursor.getString(cursor.getColumnIndex("code")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setPublisher(cursor.getString(cursor.getColumnIndex("publisher")));
                bean.setPeriod(cursor.getString(cursor.getColumnIndex("period")));
                bean.setPlace(cursor.getString(cursor.getColumnIndex("place")));   //地点
                bean.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
                bean.setExclusive(cursor.getString(cursor.getColumnIndex("sole")));
                bean.setPriority(cursor.getString(cursor.getColumnIndex("priority")));
                bean.setCore(cursor.getString(cursor.getColumnIndex("core")));
                bean.setSci(cursor.getString(cursor.getColumnIndex("sci")));
                bean.setCSSci(cursor.getString(cursor.getColumnIndex("CSSCI")));
                bean.setEi(cursor.getString(cursor.getColumnIndex("ei")));
                bean.setAwards(cursor.getString(cursor.getColumnIndex("awards")));
                bean.setNetFirst(cursor.getString(cursor.getColumnIndex("net_first")));
                bean.setPublicationType(cursor.getString(cursor.getColumnIndex("publication_type")));
                bean.setLatestPeriod(cursor.getString(cursor.getColumnIndex("latest_period")));
                bean.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
                bean.setIsNew(cursor.getString(cursor.getColumnIndex("is_new")));
                bean.setIsTop(cursor.getString(cursor.getColumnIndex("is_top")));
                bean.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                list.add(bean);
            }

            // The cursor and database are closed only on the open path; when the database is not
            // open, the empty list comes back as is.
            cursor.close();
            db.close();
        }
        return list;
    }


    public void clearNewFlag(PressBean bean) {

        // Only a bean whose is_new equals "TRUE", ignoring case, causes a write and a
        // notification. The WHERE clause also matches name, so a bean whose name differs from the
        // stored one updates no row.
        if (bean.getIsNew().equalsIgnoreCase("TRUE")){

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()){
                String sql = "UPDATE journal SET is_new='FALSE' WHERE username=? AND code=? AND name=?";
                db.execSQL(sql,new Object[]{UserPrefs.getLoginName(),bean.getCode(),bean.getName()});
            }
            db.close();
            AppUtils.notifyRssChange();
        }
    }

    /**
     * Synchronized on the DAO object, so two syncs through the same instance cannot interleave
     * their transactions. The supplied list decides the final set of rows for the current login
     * name.
     */
    public synchronized void syncJournals(List<PressBean> JournalsRemote){
        // 获得读写数据库的对象
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;
        HashMap<String, PressBean> journalLocal = new HashMap<>();
        HashMap<String, PressBean> journalRemote = new HashMap<>();
        String userName = UserPrefs.getLoginName();

        try {

            // 关闭数据库或用户ID为空则跳过同步
            if (!db.isOpen() || TextUtils.isEmpty(userName)) {
                // Nulling db here makes the finally block skip endTransaction, which would fail
                // because no transaction was begun on this path.
                AppUtils.closeQuietly(db);
                db = null;
            } else {

                // 开启一次事务
                db.beginTransaction();

                // 填充数据集合
                int size = JournalsRemote == null ? 0 : JournalsRemote.size();
                for (int i=0; i < size; i++) {
                    PressBean bean = JournalsRemote.get(i);
                    // This changes the caller's beans. Entries are keyed by code, so when two
                    // supplied beans share a code, the later one replaces the earlier.
                    bean.setIsNew("FALSE");
                    bean.setIsTop("FALSE");
                    journalLocal.put(bean.getCode(), bean);
                }

                // 解析本地数据
                cursor = db.rawQuery("SELECT * FROM journal WHERE username=? ORDER BY modify_time DESC",new String[]{userName});
                while (cursor.moveToNext()) {
                    PressBean bean = new PressBean();
                    bean.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                    bean.setPublisher(cursor.getString(cursor.getColumnIndex("publisher")));
                    bean.setPeriod(cursor.getString(cursor.getColumnIndex("period")));
                    bean.setPlace(cursor.getString(cursor.getColumnIndex("place")));   //地点
                    bean.setLanguage(cursor.getString(cursor.getColumnIndex("language")));
                    bean.setExclusive(cursor.getString(cursor.getColumnIndex("sole")));
                    bean.setPriority(cursor.getString(cursor.getColumnIndex("priority")));
                    bean.setCore(cursor.getString(cursor.getColumnIndex("core")));
                    bean.setSci(cursor.getString(cursor.getColumnIndex("sci")));
                    bean.setCSSci(cursor.getString(cursor.getColumnIndex("CSSCI")));
                    bean.setEi(cursor.getString(cursor.getColumnIndex("ei")));
                    bean.setAwards(cursor.getString(cursor.getColumnIndex("awards")));
                    bean.setNetFirst(cursor.getString(cursor.getColumnIndex("net_first")));
                    bean.setPublicationType(cursor.getString(cursor.getColumnIndex("publication_type")));
                    bean.setLatestPeriod(cursor.getString(cursor.getColumnIndex("latest_period")));
                    bean.setGrade(cursor.getString(cursor.getColumnIndex("grade")));
                    bean.setIsNew(cursor.getString(cursor.getColumnIndex("is_new")));
                    bean.setIsTop(cursor.getString(cursor.getColumnIndex("is_top")));
                    bean.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
                    journalRemote.put(bean.getCode(), bean);
                }
                Logger2.log("获取交集");
                // 获取本地和服务器交集代码集合
                ArrayList<String> journalCodeList = new ArrayList<>();
                // journalCodeList gets each code that appears both in the stored rows and in the
                // supplied list.
                for (Map.Entry<String, PressBean> entry : journalRemote.entrySet()) {
                    if (journalLocal.containsKey(entry.getKey())){
                        journalCodeList.add(entry.getKey());
                    }
                }

                Logger2.log("处理交集");
                Logger2.log(journalCodeList.toString());

                // 处理交集数据
                for (int i = 0; i < journalCodeList.size(); i++) {

                    String code = journalCodeList.get(i);
                    PressBean local = journalLocal.get(code);
                    PressBean remote =  journalRemote.get(code);

                    // For example, a stored latest period of "12" against a supplied "13" triggers
                    // the update, while equal strings leave the row untouched. A null latest
                    // period on a supplied bean throws here, and that rolls the whole sync back.
                    if (!local.getLatestPeriod().equals(remote.getLatestPeriod())){
                        PressBean bean = journalLocal.get(code);
                        String sql = "UPDATE journal SET " +
                                "is_new=?," +
                                "latest_period=?," +
                                "update_time=?," +
                                "modify_time=?," +
                                "net_first=?," +
                                "CSSCI=?" +
                                " WHERE username =? AND code=? AND name=?";

                        // Only is_new, latest_period, both timestamps, net_first and CSSCI take
                        // the supplied values. is_top keeps its stored value, so a pinned journal
                        // stays pinned, and the new modify_time moves the row up within its group
                        // in queryJournals.
                        String isNew = "TRUE";
                        long nowTimeMillis = System.currentTimeMillis();
                        long nowTimeMillis1 = System.currentTimeMillis();
                        String code1 = bean.getCode();
                        String name1 = bean.getName();
                        String latestPeriod = bean.getLatestPeriod();
                        String netFirst = bean.getNetFirst();
                        String cSss = bean.getCSSci();

                        db.execSQL(sql,new Object[]{isNew, latestPeriod,nowTimeMillis,nowTimeMillis1,netFirst,cSss, userName, code1, name1});
                    }
                }

                // 删除本地未包含的
                Logger2.log("删除本地未包含的订阅源");
                // For example, with stored codes A, B, C and supplied codes B, D: A and C are
                // deleted here, B was compared above, and D is inserted below.
                for (Map.Entry<String, PressBean> entry : journalRemote.entrySet()) {
                    if (!journalCodeList.contains(entry.getKey())){
                        String sql = "DELETE FROM journal WHERE username=? and code=?";
                        db.execSQL(sql, new String[]{userName, entry.getValue().getCode()});
                    }
                }

                // 插入服务器未包含的
                Logger2.log("插入本地未包含的订阅源");
                for (Map.Entry<String, PressBean> entry : journalLocal.entrySet()) {
                    if (!journalCodeList.contains(entry.getKey())){
                        PressBean bean = entry.getValue();
                        // The column order and values are the same as in insertJournal, with
                        // is_new and is_top both set to "FALSE" and both timestamps set to now.
                        String sql = "INSERT INTO journal(username,code,name,publisher,period,place,language,sole,priority,core,sci,ei,awards,publication_type,latest_period,grade,is_new,is_top,update_time,modify_time,net_first,CSSCI) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        String code1 = bean.getCode();
                        String name1 = bean.getName();
                        String publisher = bean.getPublisher();
                        String period = bean.getPeriod();
                        String place = bean.getPlace();
                        String language = bean.getLanguage();
                        String sole = bean.getExclusive();
                        String priority = bean.getPriority();
                        String core = bean.getCore();
                        String sci = bean.getSci();
                        String cSss = bean.getCSSci();
                        String ei = bean.getEi();
                        String awards = bean.getAwards();
                        String publication_type = bean.getPublicationType();
                        String latest_period = bean.getLatestPeriod();
                        String grade = bean.getGrade();
                        String is_new = "FALSE";
                        String is_top = "FALSE";
                        long currentTimeMillis = System.currentTimeMillis();
                        long currentTimeMillis1 = System.currentTimeMillis();
                        String net_first = bean.getNetFirst();
                        db.execSQL(sql,new Object[]{
                                userName,
                                code1,
                                name1,
                                publisher,
                                period,
                                place,
                                language,
                                sole,
                                priority,
                                core,
                                sci,
                                ei,
                                awards,
                                publication_type,
                                latest_period,
                                grade,
                                is_new,
                                is_top,
                                currentTimeMillis,
                                currentTimeMillis1,
                                net_first,
                                cSss
                        });
                    }
                }
                // This is reached only after every statement has succeeded, and it marks the
                // transaction so that endTransaction commits it.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // An exception skips setTransactionSuccessful, so endTransaction in the finally block
            // rolls back every change made by this sync. The error is printed, not rethrown.
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            AppUtils.closeQuietly(cursor);
            AppUtils.closeQuietly(db);
        }
        // The broadcast goes out on every path, including a skipped or rolled-back sync. This
        // method does not call notifyRssChange.
        AppUtils.sendLocalBroadcast(ReaderApplication.getAppContext(),"com.drarorel.reader.journal.syn.finish");
    }

    public void updateJournal(PressBean bean) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()){
            // is_new, is_top and latest_period are written as the bean holds them, and modify_time
            // is set to now. update_time and the other columns are left unchanged. The row is
            // matched by login name, code and name, so a renamed bean updates nothing.
            String sql = "UPDATE journal SET is_new=?,is_top=?,latest_period=?,modify_time=? WHERE username =? AND code=? AND name=?";
            String isNew = bean.getIsNew();
            String isTop = bean.getIsTop();
            String latestPeriod = bean.getLatestPeriod();
            long currentTimeMillis = System.currentTimeMillis();
            String userName = UserPrefs.getLoginName();
            String code = bean.getCode();
            String name = bean.getName();
            db.execSQL(sql,new Object[]{isNew, isTop, latestPeriod,currentTimeMillis, userName, code, name});
        }
        db.close();
        AppUtils.notifyRssChange();
    }
}

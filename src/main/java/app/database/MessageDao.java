/*
 * Keeps the signed-in user's messages in the message table. getMessages lists them newest first,
 * getUnreadCount counts those whose is_read text is 'FALSE', and syncMessages makes the stored set
 * match a given list, pairing rows by content. Each method returns an empty result without
 * touching the database when no login name is set. syncMessages is synchronized and does all its
 * writes in one transaction.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import app.storage.DatabaseHelper;
import app.util.AppUtils;
import app.session.UserPrefs;
import com.drarorel.reader.bean.MSG.MSG0000;
import log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDao implements BaseColumns {

    public static MessageDao instance;
    public DatabaseHelper dbHelper;

    public MessageDao() {
        dbHelper = DatabaseHelper.Holder.INSTANCE;
    }

    public static MessageDao getInstance() {
        if (instance == null) {
            instance = new MessageDao();
        }
        return instance;
    }

    public ArrayList<MSG0000> getMessages() {
        ArrayList<MSG0000> data = new ArrayList<>();
        String sql = "SELECT * FROM message WHERE username=? ORDER BY " + "modify_time" + " DESC";
        String username = UserPrefs.getLoginName();
        if (AppUtils.isBlank(username)) {
            return data;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{username});

            // Each row becomes one MSG0000, with is_read kept as text such as 'FALSE' rather than
            // a boolean.
            while (cursor.moveToNext()) {
                MSG0000 item = new MSG0000();
                item.setId(cursor.getString(cursor.getColumnIndex("_id")));
                item.setType(cursor.getString(cursor.getColumnIndex("type")));
                item.setContent(cursor.getString(cursor.getColumnIndex("content")));
                item.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
                item.setModifyTime(cursor.getLong(cursor.getColumnIndex("modify_time")));
                data.add(item);
            }

            cursor.close();
            db.close();
        }

        return data;
    }

    public int getUnreadCount() {
        // _ID comes from BaseColumns and is "_id". is_read is compared as the text 'FALSE', the
        // value syncMessages writes for new rows.
        String sql = "SELECT COUNT(" + _ID + ") FROM " + "message"
                + " WHERE " + "username" + "=? AND " + "is_read" + "='FALSE'";
        String username = UserPrefs.getLoginName();

        if (TextUtils.isEmpty(username)) {
            return 0;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        if (db.isOpen()) {

            Cursor cursor = db.rawQuery(sql, new String[]{username});
            if (cursor.moveToNext()) {
                // When a result row exists, the count is returned after both cursor and database
                // are closed. The code after this block covers a cursor with no row.
                int count = Math.max(cursor.getInt(0), 0);
                cursor.close();
                db.close();
                return count;
            }
            cursor.close();
            db.close();
        }
        return 0;
    }


    /**
     * Replaces the user's stored messages with the given list, matched by content. For example,
     * with A(time 1) and B stored and A(time 2) and C given, it sets A's modify_time to 2, deletes
     * B and inserts C unread, while A keeps its stored is_read. The given MSG0000 objects are set
     * to 'FALSE' in place. A null list counts as empty, so every stored row of the user is
     * deleted.
     */
    public synchronized void syncMessages(List<MSG0000> messages) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        //建立内容与消息数据（MSG0000）间的映射关系——SP<内容，消息>
        HashMap<String, MSG0000> mp1 = new HashMap<>();
        // Holds stored rows keyed by content. Rows arrive newest first, so with duplicate contents
        // the oldest row's values remain in the map.
        HashMap<String, MSG0000> mp2 = new HashMap<>();

        String username = UserPrefs.getLoginName();
        Cursor cursor = null;

        try {
            if (db.isOpen() && !TextUtils.isEmpty(username)) {
                db.beginTransaction();
            } else {
                AppUtils.closeQuietly(db);
                // Setting db to null makes the finally block skip endTransaction, since no
                // transaction was begun on this path.
                db = null;
                return;
            }

            //遍历消息数组：当前目标消息集合messages，设置为 未读状态，包装到mp1中。
            for (int i = 0, len = (messages == null ? 0 : messages.size()); i < len; i++) {
                MSG0000 message = messages.get(i);
                message.setIsRead("FALSE");
                // Equal contents in the input collapse to one entry, with the later message
                // winning.
                mp1.put(message.getContent(), message);

            }

            //查找该用户的全部消息，包装到mp2中
            final String sql2 = "SELECT * FROM message WHERE username=? ORDER BY modify_time DESC";

            cursor = db.rawQuery(sql2, new String[]{username});
            while (cursor.moveToNext()) {
                MSG0000 item = new MSG0000();
                item.setType(cursor.getString(cursor.getColumnIndex("type")));
                item.setContent(cursor.getString(cursor.getColumnIndex("content")));
                item.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
                item.setModifyTime(cursor.getLong(cursor.getColumnIndex("modify_time")));
                mp2.put(item.getContent(), item);
            }
            //获取既在mp1中又在mp2中左右兼备的消息内容
            ArrayList<String> exists = new ArrayList<>();
            for (Map.Entry<String, MSG0000> entry : mp2.entrySet()) {
                String key = entry.getKey();
                if (mp1.containsKey(key)) {
                    exists.add(key);
                }
            }

            Logger2.log(exists.toString());

            //执行更新操作：更新已存在但修改时间对不上的消息
            for (int i = 0; i < exists.size(); i++) {
                final String key = exists.get(i);
                if (mp1.get(key).getModifyTime() != mp2.get(key).getModifyTime()) {
                    // The UPDATE matches by content, so every stored row with that content gets
                    // the new time.
                    db.execSQL("UPDATE message SET modify_time=? WHERE username =? AND content=?",
                            new Object[]{mp1.get(key).getModifyTime(), username, key}
                    );
                }

            }

            //执行删除操作：数据库中记录该用户的消息 不在目标消息集合中 则删除
            for (Map.Entry<String, MSG0000> entry : mp2.entrySet()) {

                if (!exists.contains(entry.getKey())) {
                    // Deletion also matches by content, removing all of the user's rows with that
                    // text.
                    db.execSQL(
                            "DELETE FROM message WHERE username=? and content=?",
                            new String[]{username, entry.getValue().getContent()}
                    );
                }
            }


            //执行添加操作：数据库中无 但 目标消息集合mp1 中有 则插入
            for (Map.Entry<String, MSG0000> entry : mp1.entrySet()) {

                if (!exists.contains(entry.getKey())) {
                    MSG0000 item = entry.getValue();

                    // is_read is forced to 'FALSE' for every inserted row.
                    String sql3 = "INSERT INTO message(username,type,content,is_read,modify_time) VALUES (?,?,?,?,?)";

                    Object[] bindArgs = new Object[]{username,
                            item.getType(), item.getContent(), "FALSE", item.getModifyTime()

                    };

                    db.execSQL(sql3, bindArgs);
                }
            }
            // Without this call, endTransaction in the finally block rolls back all updates,
            // deletes and inserts. That is what happens when any statement throws, because the
            // catch block only prints the trace.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            AppUtils.closeQuietly(cursor);
            AppUtils.closeQuietly(db);
        }
    }

}

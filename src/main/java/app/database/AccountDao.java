/*
 * Stores sign-in records in the account table. saveAccount upserts one record built from an
 * ACT0100, RSA-encrypting any non-empty password and flagging that it did so, and deleteByRealName
 * removes records by real name. Each call opens the database from DatabaseHelper, runs its single
 * statement only if the database is open, and closes it again.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import app.storage.DatabaseHelper;
import app.util.AppUtils;
import com.drarorel.reader.bean.ACT.ACT0100;
import crypto.RsaCipher;

public class AccountDao implements BaseColumns {

    /**
     * Created lazily by getInstance on the first call and reused afterwards.
     */
    public static AccountDao instance;

    public final DatabaseHelper dbHelper;

    public AccountDao() {
        dbHelper = DatabaseHelper.Holder.INSTANCE;
    }

    public static AccountDao getInstance() {
        if (instance == null) {
            instance = new AccountDao();
        }

        return instance;
    }

    public void deleteByRealName(String name) {
        // A blank name returns before the database is opened, so nothing is deleted and nothing is
        // closed.
        if (AppUtils.isBlank(name))
            return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("DELETE FROM account WHERE real_name=?", new String[]{name});
        }
        db.close();
    }

    public void saveAccount(ACT0100 act) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        if (db.isOpen()) {
            String realName = act.getRealName();
            String username = act.getUserName();
            String password = act.getPassWord();
            String mode = act.getLoginMode();
            // The union id wins when it is non-empty. For example, union "" with open "o1" stores
            // "o1", while union "u9" stores "u9".
            String openId = TextUtils.isEmpty(act.getThirdUnionID())
                    ? act.getThirdOpenID()
                    : act.getThirdUnionID();
            long actionTime = System.currentTimeMillis();
            // is_encrypt records whether the stored password is ciphertext. An empty or null
            // password is stored as it is with 0, and a non-empty one is stored as RSA output with
            // 1.
            int encrypted = TextUtils.isEmpty(password) ? 0 : 1;
            Object[] bindArgs = new Object[]{
                    realName, username,
                    //加密密码
                    TextUtils.isEmpty(password) ? password :
                            RsaCipher.encrypt(password,
                                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9dMQdOFTsTuQXpfcf8NU0o25+1lnaUHzBaOxHO2FSnvvZfwjExoOBOqkwdd5zlu/kaC8lVmxRZUJtRmXzBMm/757ALN++6uDQNg6/QMfWDTUBgtb+0eKA5VrGMkdZX8vefUM7m2077OsGPBuZ1PKbrst7PdXbGPDLZMc5ymN0qQIDAQAB"),
                    mode, openId, actionTime, encrypted
            };

            db.execSQL("INSERT OR REPLACE INTO account(" +
                            "real_name," +
                            "username," +
                            "password," +
                            "login_mode," +
                            "third_openid," +
                            "action_time," +
                            "is_encrypt" +
                            ") VALUES (?,?,?,?,?,?,?)",
                         bindArgs);
        }
        db.close();
    }
}

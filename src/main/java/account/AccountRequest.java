package account;

import com.drarorel.reader.bean.ACT.ACT0100;

import app.session.UserPrefs;
import log.Logger2;

/**
 * Brings the stored account up to date with the server's (after an answer says it changed).
 */
public class AccountRequest implements AccountApi.AccountCallback {

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ACT0100) {
            UserPrefs.saveLogin((ACT0100) data);
        }
    }

    @Override
    public void onError(String message) {
        Logger2.log(message);
    }

    @Override
    public void onError(String name, double balance, int code) {
        Logger2.log(name + " " + code);
    }
}

/*
 * Handles failed avatar uploads for the account manager screen by writing a log message; nothing
 * is shown to the user here.
 */
package app.callback2;

import com.drarorel.reader.core.account.main.activity.AccountManagerActivity;

import app.avatar.UserAvatarLoader;
import log.Logger2;

public class AvatarUploadCallback implements UserAvatarLoader.AvatarLoadListener {

    public final AccountManagerActivity activity;

    public AvatarUploadCallback(AccountManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarUploadFailed() {
        Logger2.log("头像修改失败");
    }

}

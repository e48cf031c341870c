/*
 * Handles the server's reply to the avatar-modify request. When the reply's JSON code is 200, it
 * stores the new avatar in user preferences and shows a short success toast. Any other code, an
 * unparsable body or a network failure reports onAvatarUploadFailed to the listener.
 */
package app.avatar;

import com.alibaba.fastjson.JSON;

import app.callback2.AvatarUploadCallback;
import http.HttpCallback;
import app.session.UserPrefs;

import okhttp3.Headers;

public class AvatarSaveCallback extends HttpCallback {

    /**
     * Avatar URL that was sent in the modify request; it is saved to preferences only after the
     * server answers with code 200.
     */
    public final String avatar;
    public final UserAvatarLoader.AvatarLoadListener callback;

    public AvatarSaveCallback(String avatar, UserAvatarLoader.AvatarLoadListener callback) {
        super();
        this.avatar = avatar;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) {
            callback.onAvatarUploadFailed();
        }
    }

    @Override
    public void onSuccess(int code, Headers headers, Object res) {
        String result = (String) res;

        try {
            if (JSON.parseObject(result).getIntValue("code") == 200) {
                UserPrefs.setUserAvatar(avatar);
                if (callback != null) {
                    com.lanvarix.utils.library.ToastUtils.showShortToast(((AvatarUploadCallback) callback).activity.getApplicationContext(), "头像修改成功");
                }

            } else {
                if (callback != null) {
                    callback.onAvatarUploadFailed();
                }
            }

        } catch (Exception e) {
            if (callback != null) {
                callback.onAvatarUploadFailed();
            }
        }
    }
}

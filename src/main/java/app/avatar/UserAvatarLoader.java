/*
 * Fetches the logged-in user's profile by login name and keeps the stored avatar in user
 * preferences in step with it. The stored avatar is cleared before the request and stays empty
 * unless the reply carries a non-empty avatar field; only then is it saved and notifyAvatarChange
 * raised. AvatarLoadListener is the single failure hook that the upload and save callbacks report
 * to.
 */
package app.avatar;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import http.HttpCallback;
import app.session.UserPrefs;
import common.ImageUtils;
import app.util.AppUtils;

import okhttp3.Headers;

public class UserAvatarLoader {

    public static void loadAvatar(){
        UserPrefs.setUserAvatar("");
        String username = UserPrefs.getLoginName();
        AppUtils.get("", ImageUtils.buildImageUrl("", "m014/api/user/profile.html?username=", username), new HttpCallback() {
            @Override
            public void onFailure(final Exception e) {
                UserPrefs.setUserAvatar("");
            }

            @Override
            public void onSuccess(int code, Headers headers, Object res) {
                String result = (String) res;
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String avatar = jsonObject.getString("avatar");
                    if (!TextUtils.isEmpty(avatar)) {
                        UserPrefs.setUserAvatar(avatar);
                        AppUtils.notifyAvatarChange();
                    } else {
                        UserPrefs.setUserAvatar("");
                    }

                } catch (Exception e) {
                    UserPrefs.setUserAvatar("");
                }
            }
        });
    }

    public interface AvatarLoadListener {

        void onAvatarUploadFailed();
    }
}

/*
 * Receives the result of an image upload, whose body is the stored avatar URL, and chains a second
 * request that saves that URL on the user's profile. The map it sends carries avatar, userid and
 * userName. The reply goes to AvatarSaveCallback with the same listener, so the listener hears
 * about a failure from either step.
 */
package app.avatar;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.app.ReaderApplication;

import java.util.LinkedHashMap;

import image.ImageLoader;
import http.HttpCallback;
import app.session.UserPrefs;
import prefs.BindStore;
import app.util.AppUtils;

import okhttp3.Headers;

public class AvatarUploadCallback extends HttpCallback {

    public final UserAvatarLoader.AvatarLoadListener callback;

    public AvatarUploadCallback(UserAvatarLoader.AvatarLoadListener callback) {
        super();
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
        String avatarUrl = (String) res;
        // Rejects an empty body and a body of just two quote characters. A JSON-quoted value such
        // as "a.png" (with its quotes) becomes a.png once every double quote is stripped.
        if (!TextUtils.isEmpty(avatarUrl) && !"\"\"".equals(avatarUrl)) {
            avatarUrl = avatarUrl.replaceAll("\"", "");
            LinkedHashMap pMap = ImageLoader.mapOf("avatar", avatarUrl);
            Object userid = BindStore.getValue(ReaderApplication.getAppContext(), "user", "user", "userid", 0);
            pMap.put("userid", userid);
            pMap.put("userName", UserPrefs.getLoginName());

            HttpCallback callback0 = new AvatarSaveCallback(avatarUrl, callback);
            AppUtils.postJsonSimple("https://service.example/m014/api/user/profile/avatar/modify.html", JSON.toJSONString(pMap), callback0);

        } else {
            if (callback != null) {
                callback.onAvatarUploadFailed();
            }
        }
    }
}

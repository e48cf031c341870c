package callback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.drarorel.reader.core.tramp.UserInfoDownloadActivity;
import com.lanvarix.utils.library.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import dialog.DownloadPersonInfoDialog;
import http.HttpCallback;
import log.Logger2;
import okhttp3.Headers;

/**
 * The user's personal information as the server keeps it: saved as a file in the cache, then
 * offered for sending in DownloadPersonInfoDialog.
 */
public class DownloadCallback extends HttpCallback {

    public static final String FILE_NAME = "personal_info.txt";

    public final Context context;
    public final UserInfoDownloadActivity activity;

    public DownloadCallback(Context context, UserInfoDownloadActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Headers headers, Object response) {
        activity.progressDialog.dismissAllowingStateLoss();
        String message = null;
        try {
            JSONObject json = JSON.parseObject((String) response);
            if (json != null && json.getIntValue("errorcode") == 1) {
                File dir = context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir();
                File file = new File(dir, FILE_NAME);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(JSON.toJSONString(json, SerializerFeature.PrettyFormat).getBytes(StandardCharsets.UTF_8));
                }
                DownloadPersonInfoDialog dialog = new DownloadPersonInfoDialog();
                dialog.mFile = file;
                dialog.show(activity.getSupportFragmentManager());
                return;
            }
            message = json == null ? null : json.getString("errormessage");
        } catch (Exception e) {
            Logger2.log(e.toString());
        }
        ToastUtils.showErrorToast(context, message == null || message.isEmpty() ? "下载失败" : message);
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.log(e.toString());
        activity.progressDialog.dismissAllowingStateLoss();
        ToastUtils.showErrorToast(context, "下载失败");
    }
}

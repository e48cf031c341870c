/*
 * Uploads a photo for identity verification together with the user's login name and bound mobile
 * number, and shows a waiting layout while the upload runs. The upload starts in onViewCreated, so
 * pictureFile must be set before showing; a missing file dismisses the dialog with an error toast.
 * IdentifyUploadCallback calls showSuccess with the reply, which cleans up, marks the user as a
 * student, and shows StudentConfirmFragment.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.R;
import com.drarorel.reader.app.ReaderApplication;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.AppUtils;
import prefs.BindStore;
import app.session.UserPrefs;

public class IdentifyPictureDialog extends com.lanvarix.cube.library.CubeDialog<IdentifyPictureDialog> {

    public static final int requestCode = 0;
    /**
     * Must be non-null before the view is created, because onViewCreated calls exists() on it.
     */
    public File pictureFile;

    public static void showSuccess(IdentifyPictureDialog dialog, JSONObject jsonObject) {
        // A dialog that is no longer attached is left as it is and no confirm screen appears.
        if (dialog.getContext() != null) {
            if (dialog.pictureFile != null && dialog.pictureFile.exists()) {
                // The local photo is deleted once the upload has succeeded.
                dialog.pictureFile.delete();
            }
            dialog.dismissAllowingStateLoss();
            BindStore.putBoolean(ReaderApplication.getAppContext(), "user", "user", "isStudent", true);
            FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
            StudentConfirmFragment confirmFragment = new StudentConfirmFragment();
            confirmFragment.json = jsonObject;
            // The confirm screen is centred with no animation and cannot be cancelled, so the user
            // has to answer it; it receives the reply JSON.
            confirmFragment.setGravity(Gravity.CENTER).setCancelAble(false).setAnimation(0).show(parentFragmentManager);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.cube_identify_picture;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pictureFile.exists()) {
            // Sends username and mobile as text parts and the photo as the file part of one
            // multipart request.
            Map<String, Object> params = new LinkedHashMap<>(3);
            params.put("username", UserPrefs.getLoginName());
            params.put("mobile", BindStore.getString(ReaderApplication.getAppContext(), "user", "user", "bindMobile", ""));
            Map<String, File> paramsF = new LinkedHashMap<>(1);
            paramsF.put("file", pictureFile);
            AppUtils.postMultipart("", "https://api.service.example/m022/api/user/authentication.html", params, paramsF,
                    new IdentifyUploadCallback(this));
        } else {
            dismissAllowingStateLoss();
            com.lanvarix.utils.library.ToastUtils.showErrorToast(getContext(), "");
        }
    }
}

/*
 * Long-pressing the reader's image opens a cancellable share dialog whose listener shares the
 * activity's bitmap through OnekeyShare. Two platforms need the image as a file, so for them the
 * bitmap is first saved to storage. If write permission is missing for those platforms, a notice
 * dialog is shown instead and nothing is shared.
 */
package reader.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import app.vip.fragment.DispatchingCallback;
import com.drarorel.reader.R;
import com.drarorel.reader.reader.ReaderImageActivity;
import app.util2.ImageSaver;
import androidx.core.content.ContextCompat;
import reader.ui.dialog.NoticeDialog;
import app.reader.share.ReaderImageShareDialog;
import uri.UriUtils;

/**
 * 长按图片弹出分享面板；QQ / QQ 空间需先把图片保存为文件，缺少存储权限时先提示申请
 */
public class ImageLongClickListener implements View.OnLongClickListener{
    public final ReaderImageActivity activity;

    public ImageLongClickListener(ReaderImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ReaderImageShareDialog.ShareListener2 listener = new ReaderImageHelper.ShareHandler(new ReaderImageHelper(activity)) {
            @Override
            public void share(String platform) {
                // The bitmap is read when a platform is picked, not at the long press, so it is
                // whatever image the activity holds at that moment.
                Bitmap bitmap = activity.bitmap;
                boolean needsFile = QQ.NAME.equals(platform) || QZone.NAME.equals(platform);
                // checkSelfPermission returns 0 only when the permission is granted, so any other
                // result leads to the permission notice.
                if (needsFile && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    String title = activity.getString(R.string.request_system_permission_01);
                    String message = activity.getString(R.string.request_system_permission_05);
                    NoticeDialog.showNotice(activity.getSupportFragmentManager(), title, message, new DispatchingCallback(activity, 2));
                } else {
                    OnekeyShare share = new OnekeyShare();
                    share.disableSSOWhenAuthorize();
                    if (needsFile) {
                        // The bitmap is saved under SharedImages, and the returned Uri string is
                        // parsed and resolved to a filesystem path for the share call.
                        share.setImagePath(UriUtils.getPath(activity, Uri.parse(ImageSaver.saveBitmap(activity, "SharedImages", bitmap))));
                    } else {
                        share.setImageData(bitmap);
                    }
                    share.setPlatform(platform);
                    share.show(activity);
                }
            }
        };
        ReaderImageShareDialog dialog = new ReaderImageShareDialog().setCancelAble(true);
        dialog.listener = listener;
        dialog.show(manager);
        // Returning true consumes the long press.
        return true;
    }
}

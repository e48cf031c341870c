/*
 * Static helpers that share plain text, a screenshot of a view, or a document file, or open the
 * ShareBox panel. shareImage captures the view as a bitmap; for QQ and QZone it saves the image
 * and passes a file path converted by resolveFilePath, and for other platforms it passes the
 * bitmap data directly. shareFile sends the file through ACTION_SEND with a file or FileProvider
 * URI chosen by API level.
 */
package app.share;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.drarorel.reader.R;

import java.io.File;

import app.vip.fragment.DispatchingCallback;
import androidx.core.content.ContextCompat;
import reader.ui.dialog.NoticeDialog;
import app.util2.ImageSaver;
import app.util2.ViewUtils;
import app.util.AppUtils;

public class ShareUtils {

    /**
     * 分享文字内容
     *
     * @param context 上下文环境
     * @param title   分享内容的标题
     * @param content 文本内容
     */
    public static void shareText(Context context, String content, String title) {
        // Does nothing when content or title is blank; the title labels the chooser.
        if (!AppUtils.anyBlank(content, title)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * 业务逻辑：分享 Bitmap
     *
     * @param platform 指定转发（“”，可选）
     * @param view     要分享的视图
     * @param activity 上下文环境
     */
    public static void shareImage(AppCompatActivity activity, String platform, View view) {
        // Only QQ and QZone take a saved file path, so only they require WRITE_EXTERNAL_STORAGE;
        // other platforms skip the permission check.
        boolean saveAndShare = (QQ.NAME.equals(platform) || QZone.NAME.equals(platform));
        if (!saveAndShare || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            if (saveAndShare) {
                Bitmap bitmap = ViewUtils.captureView(view);
                String path = ImageSaver.saveBitmap(activity, "", bitmap);
                // The saved location is parsed as a Uri and turned into a filesystem path, because
                // setImagePath takes a path.
                String filePath = resolveFilePath(activity, Uri.parse(path));
                oks.setImagePath(filePath);
            } else {
                Bitmap bitmap = ViewUtils.captureView(view);
                oks.setImageData(bitmap);
            }
            oks.setPlatform(platform);
            oks.show(activity);
        } else {
            // Without the permission, a notice dialog is shown and no share happens.
            String title = activity.getString(R.string.request_system_permission_01);
            String content = activity.getString(R.string.request_system_permission_05);
            NoticeDialog.showNotice(activity.getSupportFragmentManager(),
                    title, content,
                    new DispatchingCallback(activity, 3));
        }
    }

    /**
     * 业务逻辑：分享文档
     *
     * @param context 上下文环境
     * @param file    要分享的文档文件
     */
    public static void shareFile(Context context, File file) {
        if (context != null && file != null && file.exists()) {
            // Lowercased so the extension checks ignore case; .epub files are rejected with a
            // toast.
            String fileName = file.getName().toLowerCase();
            if (fileName.endsWith(".epub")) {
                com.lanvarix.utils.library.ToastUtils.showShortToast(context, "此格式不支持转发");
                return;
            }
            Intent it = new Intent(Intent.ACTION_SEND);
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                uri = FileProvider.getUriForFile(context, "com.drarorel.reader.file.provider", file);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            if (fileName.endsWith("")) {
                it.setType("application/caj");
            }
            // Each later matching check overrides the type set above, so .csv, .pdf and .txt files
            // end up with their own MIME type.
            if (fileName.endsWith(".csv")) {
                it.setType("application/csv");
            }
            if (fileName.endsWith(".pdf")) {
                it.setType("application/pdf");
            }
            if (fileName.endsWith(".txt")) {
                it.setType("application/txt");
            }
            it.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(it, "请选择转发方式"));
        }
    }

    /**
     * 底层逻辑：解析文件路径
     *
     * @param context 上下文环境
     * @param uri     Uri
     * @return Uri 获取到的文件路径
     */
    public static String resolveFilePath(Context context, Uri uri) {
        // A null uri gives null. No scheme or the file scheme returns the path part, for example a
        // plain "/a/b.png" comes back unchanged. The content scheme reads the DATA column of the
        // first row, and other schemes give null.
        if (uri == null) {
            return null;
        }
        String path = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // A null cursor, no rows or a missing column leaves path null; the cursor is closed
            // after reading.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 业务逻辑：分享
     *
     * @param context 上下文环境
     * @param text    分享的文本内容
     * @param title   分享内容的标题
     * @param url     分享的文章的网址
     */
    public static void showShareBox(Context context, String title, String text, String url) {
        // A null context, text or url silently does nothing; title may be null.
        if (context != null && text != null && url != null) {
            ShareBox shareBox = ShareBox.create(context);
            shareBox.title = title;
            shareBox.url = url;
            shareBox.text = text;
            shareBox.prepare();
            shareBox.show();
        }
    }
}

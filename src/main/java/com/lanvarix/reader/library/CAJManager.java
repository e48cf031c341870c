/*
 * Wraps one process-wide CAJReaderManager for generating cover thumbnails and opening documents.
 * Every public entry except the five-argument createFileThumbnail installs a new
 * CAJWeakReferenceHandler for the given activity. Each then obtains the manager through
 * getCAJManager, which initialises it on first use. Open callbacks post START_READER_ACTIVITY or
 * OPEN_FAILED to the current handler. The handler then either launches the EPUB or regular reader
 * activity, or closes the object and shows a toast. The manager, the handler and the last opened
 * object are static and shared by all callers.
 */
package com.lanvarix.reader.library;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.android.cajreader.CAJObject;
import com.drarorel.android.cajreader.CAJReaderManager;
import com.drarorel.android.cajreader.OpenListener;
import com.lanvarix.reader.library.cover.EpubCover;

import app.ui.list.CommonUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

public class CAJManager {

    private static final String TAG = "CAJManager";
    private static final int START_READER_ACTIVITY = 0x01;
    private static final int OPEN_FAILED = 0x02;
    /**
     * Holds the activity only during getCAJManager and is reset to null afterwards.
     */
    private static Activity context;
    private static CAJReaderManager cajManager;
    /**
     * Replaced by each entry call that installs a handler. Open callbacks read it when they fire,
     * so their message goes to whichever handler was installed most recently.
     */
    private static CAJWeakReferenceHandler handler;
    /**
     * Set to the object of the last successful open just before its reader activity is started.
     */
    public static CAJObject curHandle;

    /**
     * Writes to coverPath + coverName by plain concatenation, so coverPath must end with a
     * separator. Paths ending in EPUB or epub, with that exact case, get their cover extracted;
     * others are rendered by CreateFileThumbnail using the screen density. The result is only
     * logged.
     */
    private static void buildNormalCover(Activity context, IPassword secret, String sourcePath, String coverPath, String coverName) {
        boolean result;
        if (sourcePath.endsWith("EPUB") || sourcePath.endsWith("epub")) {
            result = createEpubThumbnail(context, sourcePath, coverPath, coverName);
            Log.e(TAG, "生成EPUB文件缩略图\n【文件路径】" + sourcePath + "\n【封面路径】" + coverPath + coverName + "\n【生成结果】" + (result ? "成功" : "失败"));
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            result = CAJReaderManager.CreateFileThumbnail(sourcePath, 0, 0, "", 0.07f, (int) (metrics.densityDpi), coverPath + coverName);
            Log.e(TAG, "生成常规文件缩略图\n【文件路径】" + sourcePath + "\n【封面路径】" + coverPath + coverName + "\n【生成结果】" + (result ? "成功" : "失败"));
        }
    }

    /**
     * Same as buildNormalCover, except non-EPUB files are rendered with the credential from
     * secret.initCajPassword() and the arguments 3 and 512.
     */
    private static void buildSecretCover(Activity context, IPassword secret, String sourcePath, String icoPath, String icoName) {
        boolean result;
        if (sourcePath.endsWith("EPUB") || sourcePath.endsWith("epub")) {
            result = createEpubThumbnail(context, sourcePath, icoPath, icoName);
            Log.e(TAG, "生成EPUB文件缩略图\n【文件路径】" + sourcePath + "\n【封面路径】" + icoPath + icoName + "\n【生成结果】" + (result ? "成功" : "失败"));
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            result = CAJReaderManager.CreateFileThumbnail(sourcePath, 3, 512, secret.initCajPassword(), 0.07f, (int) (metrics.densityDpi), icoPath + icoName);
            Log.e(TAG, "生成加密文件缩略图\n【文件路径】" + sourcePath + "\n【封面路径】" + icoPath + icoName + "\n【生成结果】" + (result ? "成功" : "失败"));
        }
    }

    /**
     * Success means EpubCover returned a non-empty string; both null and an empty string count as
     * failure.
     */
    private static boolean createEpubThumbnail(Activity context, String sourcePath, String icoPath, String icoName) {
        String uri = EpubCover.getCover(context, sourcePath, icoPath, icoName);
        return !TextUtils.isEmpty(uri);
    }

    /**
     * Shorthand that passes a null password, which always selects the normal cover.
     */
    public static void createFileThumbnail(Activity context, IPassword secret, String path, String book, String md5) {
        createFileThumbnail(context, secret, path, book, md5, null);
    }

    /**
     * Initialises the manager only on the first call; later calls reuse it, so their secret is not
     * applied through SetKey again.
     */
    private static CAJReaderManager getCAJManager(Activity context, IPassword secret) {
        CAJManager.context = context;
        if (cajManager == null) initCAJManager(CAJManager.context, secret);
        CAJManager.context = null;
        return cajManager;
    }

    /**
     * Prepares the external Reader directory and its main.log path. It sets the key from
     * initEpbPassword and configures the page-image cache under the app cache directory. Only then
     * does it construct and initialise the manager, so both static settings are applied before the
     * instance exists.
     */
    private static void initCAJManager(Context context, IPassword secret) {
        File fontRoot = context.getExternalFilesDir("Reader");
        if (fontRoot != null && !fontRoot.exists()) {
            fontRoot.mkdir();
        }
        File fontLogFile = new File(fontRoot, "main.log");
        Log.e(TAG, "dir " + (fontRoot == null ? "空" : fontRoot.getAbsolutePath()));
        ThemeProxy proxy = new ThemeProxy();
        CAJReaderManager.SetKey(secret.initEpbPassword());
        CAJReaderManager.SetPageImageCache(200L * 1024L * 1024L, 200L, context.getCacheDir().getAbsolutePath(), 500L * 1024L * 1024L, 1000L);
        cajManager = new CAJReaderManager();
        cajManager.init(context, fontRoot.getAbsolutePath(), fontLogFile.getAbsolutePath(), 0, null);
    }

    public static void makeNormalCover(Activity context, IPassword secret, String sourcePath, String icoPath, String icoName) {
        handler = new CAJWeakReferenceHandler(context);
        CAJReaderManager manager = getCAJManager(context, secret);
        buildNormalCover(context, secret, sourcePath, icoPath, icoName);
    }

    public static void makeSecretCover(Activity context, IPassword secret, String sourcePath, String icoPath, String icoName) {
        handler = new CAJWeakReferenceHandler(context);
        CAJReaderManager manager = getCAJManager(context, secret);
        buildSecretCover(context, secret, sourcePath, icoPath, icoName);
    }

    public static void openNormalFile(Activity context, IPassword secret, String path) {
        // A null activity makes the call do nothing, and the handler is not replaced.
        if (context != null) {
            handler = new CAJWeakReferenceHandler(context);
            CAJReaderManager manager = getCAJManager(context, secret);
            openNormalFile(manager, path);
        }
    }

    public static void openSecretFile(Activity context, IPassword secret, String path) {
        if (context != null) {
            handler = new CAJWeakReferenceHandler(context);
            CAJReaderManager manager = getCAJManager(context, secret);
            openSecretFile(manager, secret, path);
        }
    }

    /**
     * Creates the book directory first, even when later checks return early. The cover path is
     * book + md5 + ".png": book "covers/" and md5 "ab12" give "covers/ab12.png", so book needs a
     * trailing separator. Nothing more happens if that cover already exists or the source file is
     * absent.
     */
    public static void createFileThumbnail(Activity context, IPassword secret, String path, String book, String md5, String password) {
        File mark = new File(book);
        if (!mark.exists()) mark.mkdirs();
        if (context != null && md5 != null && path != null) {
            String coverPath = book + md5 + ".png";
            File mCoverFile = new File(coverPath);
            if (!mCoverFile.exists()) {
                if (!CommonUtils.fileExists(path)) return;
                // The password text only picks the branch; the secret cover takes its credential
                // from secret.initCajPassword().
                if (TextUtils.isEmpty(password)) {
                    // 生成常规缩略图
                    makeNormalCover(context, secret, path, book, md5 + ".png");
                } else {
                    // 生成加密缩略图
                    makeSecretCover(context, secret, path, book, md5 + ".png");
                }
            }
        }
    }

    /**
     * Opens without credentials. The listener logs each stage and posts a message only when the
     * callback's object is non-null, so a null object on success or failure reaches no handler.
     */
    private static void openNormalFile(CAJReaderManager manager, String path) {
        manager.open(path, new FileOpenListener() {
            @Override
            public void onBeforeOpen(String path) {
                Log.e(TAG, "常规文件打开之前：" + path);
            }

            @Override
            public void onDownload(CAJObject cajObj, int numTotal, int numCurrent) {
                if (cajObj != null) {
                    Log.e(TAG, "常规文件正在下载：" + numCurrent + "/" + numTotal + " " + cajObj.getFileName());
                }
            }

            @Override
            public void onDownloadComplete(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "常规文件下载完成：" + cajObj.getFileName());
                }
            }

            @Override
            public void onOpenFailed(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "常规文件打开失败：" + cajObj.getFileName() + " ErrorCode：" + cajObj.getErrorCode());
                    Message msg = handler.obtainMessage(OPEN_FAILED, cajObj);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onOpenSuccess(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "常规文件打开成功：" + cajObj.getFileName());
                    Message msg = handler.obtainMessage(START_READER_ACTIVITY, cajObj);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    private static void openSecretFile(CAJReaderManager manager, IPassword secret, String path) {
        // Same flow as openNormalFile, but opens with 3, 512 and the credential from
        // initCajPassword.
        manager.open(path, 3, 512, secret.initCajPassword(), new FileOpenListener() {
            @Override
            public void onBeforeOpen(String s) {
                Log.e(TAG, "加密文件打开之前：" + s);
            }

            @Override
            public void onDownload(CAJObject cajObj, int numTotal, int numCurrent) {
                if (cajObj != null) {
                    Log.e(TAG, "加密文件正在下载：" + numCurrent + "/" + numTotal + " " + cajObj.getFileName());
                }
            }

            @Override
            public void onDownloadComplete(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "加密文件下载完成：" + cajObj.getFileName());
                }
            }

            @Override
            public void onOpenFailed(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "加密文件打开失败：" + cajObj.getFileName() + " ErrorCode：" + cajObj.getErrorCode());
                    Message msg = handler.obtainMessage(OPEN_FAILED, cajObj);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onOpenSuccess(CAJObject cajObj) {
                if (cajObj != null) {
                    Log.e(TAG, "加密文件打开成功：" + cajObj.getFileName());
                    Message msg = handler.obtainMessage(START_READER_ACTIVITY, cajObj);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * The private constructor means only code inside CAJManager, such as the anonymous listeners
     * above, can subclass it.
     */
    public static abstract class FileOpenListener implements Serializable, OpenListener {

        private FileOpenListener() {
        }

    }

    /**
     * Handler() without arguments binds to the Looper of the constructing thread, so messages are
     * handled on the thread that called the public entry. The weak reference lets the activity be
     * collected meanwhile.
     */
    public static class CAJWeakReferenceHandler extends Handler {

        private final WeakReference<Activity> mActivity;

        public CAJWeakReferenceHandler(Activity mActivity) {
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_READER_ACTIVITY: {
                    curHandle = (CAJObject) msg.obj;
                    // EPUB objects go to the EPUB reader with .bookmark and .status files named
                    // from the file name. Other objects get a .note file named from the file name
                    // and an .xml file named from the full path name.
                    if (curHandle.isEpub()) {
                        CAJReaderManager.Instance().startEpubReaderActivity2(mActivity.get(), curHandle, "Title", "FileID", true, curHandle.getFileName() + ".bookmark", curHandle.getFileName() + ".status", new Object(), 0);
                    } else {
                        CAJReaderManager.Instance().startReaderActivity1(mActivity.get(), curHandle, "Title", "FileID", true, curHandle.getFileName() + ".note", curHandle.getPathName() + ".xml", 0, 1, true, 1);
                    }
                    break;
                }
                case OPEN_FAILED: {
                    CAJObject cajObject = (CAJObject) msg.obj;
                    // Closes the failed object through the shared manager, and shows a toast only
                    // if the activity has not been collected.
                    cajManager.close(cajObject);
                    if (mActivity.get() != null) {
                        Toast.makeText(mActivity.get(), "文件打开失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }

    }

}

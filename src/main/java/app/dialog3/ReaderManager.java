/*
 * Opens reader documents and renders cover images through CAJManager's static calls. openFile maps
 * a reader type code and the file's extension to a flag. That flag selects secret opening, normal
 * opening or an error toast. makeCover writes a PNG named after fileName into AvatarCache's
 * directory. It skips the work when AvatarCache already has a file for fileName or the source path
 * fails CommonUtils.fileExists.
 */
package app.dialog3;

import android.app.Activity;

import com.lanvarix.reader.library.CAJManager;

import avatar.AvatarCache;
import app.ui.list.CommonUtils;
import app.reader.util.ReaderHelper;
import app.util.AppUtils;

import java.io.File;

public class ReaderManager extends CAJManager {

    public static void openFile(Activity activity, int type, String filePath) {
        // A null activity or a path rejected by CommonUtils.fileExists skips the mapping entirely,
        // and the else branch still shows the error toast whenever an activity exists.
        if (activity != null && CommonUtils.fileExists(filePath)) {
            // Open mode from reader type and file extension: 200/300/400 open as secret files,
            // 100-104 and 201/301/401 as normal files, 999 cannot be opened
            int flag;
            switch (type) {
                case 1001: {
                    // Type 1001 is the only type that accepts caj, kdh and nh; a String switch
                    // compares exactly, so only these lowercase extension strings match, and
                    // anything else becomes 999.
                    switch (AppUtils.fileExtension(filePath)) {
                        case "caj": flag = 101; break;
                        case "pdf": flag = 100; break;
                        case "kdh": flag = 103; break;
                        case "nh": flag = 104; break;
                        case "epub": flag = 102; break;
                        default: flag = 999; break;
                    }
                    break;
                }
                case 1002: {
                    switch (AppUtils.fileExtension(filePath)) {
                        // For example, type 1003 with a .pdf path yields 400 and opens as a secret
                        // file, while type 1001 with the same .pdf yields 100 and opens normally.
                        case "pdf": flag = 200; break;
                        case "epub": flag = 201; break;
                        default: flag = 999; break;
                    }
                    break;
                }
                case 1003: {
                    switch (AppUtils.fileExtension(filePath)) {
                        case "pdf": flag = 400; break;
                        case "epub": flag = 401; break;
                        default: flag = 999; break;
                    }
                    break;
                }
                case 1004: {
                    switch (AppUtils.fileExtension(filePath)) {
                        case "pdf": flag = 300; break;
                        case "epub": flag = 301; break;
                        default: flag = 999; break;
                    }
                    break;
                }
                default:
                    flag = 999;
                    break;
            }
            // Every branch above assigns flag a value listed among the cases below, so exactly one
            // of the three actions runs.
            switch (flag) {
                case 200:
                case 300:
                case 400:
                    CAJManager.openSecretFile(activity, new ReaderHelper(), filePath);
                    break;
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 201:
                case 301:
                case 401:
                    CAJManager.openNormalFile(activity, new ReaderHelper(), filePath);
                    break;
                case 999:
                    com.lanvarix.utils.library.ToastUtils.showErrorToast(activity, "\u6587\u4ef6\u65e0\u6cd5\u6253\u5f00");
                    break;
            }
        } else {
            if (activity != null) {
                com.lanvarix.utils.library.ToastUtils.showErrorToast(activity, "\u6587\u4ef6\u65e0\u6cd5\u6253\u5f00");
            }
        }
    }

    /**
     * The directory path, with a trailing separator, and the file name fileName plus .png are
     * passed separately; urlWithToken is checked with CommonUtils.fileExists just as openFile
     * checks its path, and a null argument makes the method do nothing.
     */
    public static void makeCover(Activity activity, String urlWithToken, String fileName, int type) {
        if (activity != null && fileName != null && urlWithToken != null && !AvatarCache.getFile(fileName).exists() && CommonUtils.fileExists(urlWithToken)) {
            switch (type) {
                case 1002:
                case 1003:
                case 1004:
                    // Lowercasing makes the suffix test case-insensitive, and it checks the ending
                    // without a dot, so for example book.EPUB gets a normal cover while book.pdf
                    // gets a secret one.
                    if (urlWithToken.toLowerCase().endsWith("epub")) {
                        CAJManager.makeNormalCover(activity, new ReaderHelper(), urlWithToken, AvatarCache.cacheDir.getPath() + File.separator, fileName + ".png");
                    } else {
                        CAJManager.makeSecretCover(activity, new ReaderHelper(), urlWithToken, AvatarCache.cacheDir.getPath() + File.separator, fileName + ".png");
                    }
                    break;
                // Any other type, including 1001, gets a normal cover whatever the extension.
                default:
                    CAJManager.makeNormalCover(activity, new ReaderHelper(), urlWithToken, AvatarCache.cacheDir.getPath() + File.separator, fileName + ".png");
                    break;
            }

        }
    }

}

package avatar;

import android.content.Context;

import com.drarorel.reader.app.ReaderApplication;

import java.io.File;

/**
 * Where pictures kept on this device are found: the avatar file of each account, the covers made
 * for local books, and the url of a publication's cover.
 */
public final class AvatarCache {

    // Covers made for local books, one "<code>.png" each
    public static final File cacheDir = new File(ReaderApplication.getAppContext().getFilesDir(), "cover");

    static {
        cacheDir.mkdirs();
    }

    private AvatarCache() {
    }

    /**
     * The path of the avatar file kept for the account, or "" when none is kept. The file itself
     * may have been removed since.
     */
    public static String getAvatarPath(Context context, String userName) {
        return context.getSharedPreferences("avatar", Context.MODE_PRIVATE).getString(userName, "");
    }

    // The cover made for the local book with the code; it need not exist
    public static File getFile(String code) {
        return new File(cacheDir, code + ".png");
    }

    /**
     * The cover of a journal ("p") or a newspaper ("n"). A journal with a latest period shows that
     * issue's cover, e.g. code ABCD and period 202005 give big/ABCD/ABCD202005.jpg. A null code
     * or another type gives "".
     */
    public static String buildCoverUrl(String publicationType, String code, String latestPeriod) {
        if (code == null) return "";
        if ("p".equals(publicationType)) {
            return latestPeriod == null
                    ? "http://covers.example/CJFD/big/" + code + ".jpg"
                    : "http://covers.example/CJFD/big/" + code + '/' + code + latestPeriod + ".jpg";
        }
        if ("n".equals(publicationType)) {
            return "http://newspaper.example/newspaper/" + code + ".png";
        }
        return "";
    }
}

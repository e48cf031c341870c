/*
 * Copies bundled font files from the app's assets "fonts" folder into the external-files "Fonts"
 * directory and registers that directory with FontFileIndex. init starts a new background thread
 * for each call that passes its checks. copyFonts does the actual work and may also be called
 * directly, in which case it runs on the caller's thread.
 */
package org.geometerplus.android.fbreader.util;

import android.content.Context;

import androidx.annotation.Keep;

import com.lanvarix.reader.ReaderPrinter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import files.FileCopier;
import font.FontFileIndex;

@Keep
public class FontManager {

    public static final ArrayList<String> FONTS = new ArrayList<>();

    public static final String ASSETS_FONTS = "fonts";
    public static final String TARGET_FONTS = "Fonts";

    static {
        FONTS.add("HGZYUAN.TTF");
    }

    public static void init(Context context) {
        init(context, FONTS);
    }

    public static void init(Context context, ArrayList<String> list) {
        // A null context or a null or empty list starts no thread at all.
        if (context != null && list != null && list.size() > 0) {
            new Thread(() -> copyFonts(context, list)).start();
        }
    }

    // copies the listed fonts from the assets into the external "Fonts" directory, skipping existing files
    public static void copyFonts(Context context, ArrayList list) {
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(context.getExternalFilesDir(TARGET_FONTS).getPath());
        // The index is pointed at the target directory before any copying, so it is set even when
        // every font already exists.
        FontFileIndex.INSTANCE.setDirectories(pathList);

        for (int i = 0; i < list.size(); i++) {
            ReaderPrinter.e("开始复制：" + (String) list.get(i));
            String fontName = (String) list.get(i);
            File targetFile = new File(context.getExternalFilesDir(TARGET_FONTS) + File.separator + fontName);
            // Existence alone decides the skip; the existing file's contents and size are not
            // compared with the asset.
            if (targetFile.exists()) {
                continue;
            }
            try {
                // The asset path is fonts/<name>. A missing asset throws IOException, which is
                // logged, and the loop carries on with the next font.
                InputStream is = context.getAssets().open(ASSETS_FONTS + File.separator + fontName);
                try {
                    FileCopier.copy(is, targetFile);
                } finally {
                    if (is != null) {
                        try {
                            // A failure to close is ignored so it cannot turn a finished copy into
                            // a reported error.
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Reached only when copy returned without throwing IOException.
                ReaderPrinter.e("复制：" + ((String) list.get(i)) + " 成功");
            } catch (IOException e) {
                ReaderPrinter.e("复制：" + ((String) list.get(i)) + " 异常");
                e.printStackTrace();
            }
        }
    }

}

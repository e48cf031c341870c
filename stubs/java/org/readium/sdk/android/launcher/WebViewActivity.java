// Stand-in for the Readium SDK launcher's reader activity: shows an EPUB file (the intent's data
// path) in a WebView, one document of its spine at a time, laid out by the viewer settings (font
// size, margin, colours). The "pages" it counts are the spine documents; a tap at the left or right
// edge goes to the previous or next one.
package org.readium.sdk.android.launcher;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.drarorel.android.component.GeneralUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.readium.sdk.android.launcher.model.ViewerSettings;

public class WebViewActivity extends FragmentActivity {
    private static WebViewActivity ourInstance;

    private WebView myWebView;
    private final List<File> mySpine = new ArrayList<>();
    private int myIndex;
    private String myTitle;
    private ViewerSettings mySettings;

    /** The reader on screen, or null. */
    public static WebViewActivity getInstance() {
        return ourInstance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ourInstance = this;
        mySettings = new ViewerSettings(ViewerSettings.PageMode.TRANSLATE, 100, 15, 0xFFFFFFFF, 0xFF000000);
        mySettings.loadSettings(this);
        myTitle = getIntent().getStringExtra("Title");
        Uri data = getIntent().getData();
        if (data == null || !unpack(new File(data.getPath()))) {
            Toast.makeText(this, "无法打开此书", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        myWebView = new WebView(this);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                applyStyle();
            }
        });
        myWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() < 300) {
                    if (event.getX() < view.getWidth() / 5f) {
                        turnTo(myIndex - 1);
                    } else if (event.getX() > view.getWidth() * 4 / 5f) {
                        turnTo(myIndex + 1);
                    }
                }
                return false;
            }
        });
        setContentView(myWebView);
        turnTo(getSharedPreferences("epub3", MODE_PRIVATE).getInt("page:" + getFileId(), 0));
    }

    @Override
    protected void onDestroy() {
        if (ourInstance == this) {
            ourInstance = null;
        }
        super.onDestroy();
    }

    /** Unpacks the book into the cache and reads its spine; false when it is no readable EPUB. */
    private boolean unpack(File book) {
        // Unlike the Readium launcher, which opens the book through its native SDK and lays it out
        // with its JavaScript reader served from a local server, this stub unzips the EPUB into
        // the app cache and later loads the spine documents straight from there by file URL.
        File root = new File(getCacheDir(), "epub/" + Integer.toHexString(book.getPath().hashCode()));
        try (ZipFile zip = new ZipFile(book)) {
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                File target = new File(root, entry.getName());
                if (entry.isDirectory() || !target.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            }
            String container = text(zip, "META-INF/container.xml");
            Matcher rootFile = Pattern.compile("full-path\\s*=\\s*\"([^\"]+)\"").matcher(container);
            if (!rootFile.find()) {
                return false;
            }
            String opfPath = rootFile.group(1);
            String opf = text(zip, opfPath);
            File base = new File(root, opfPath).getParentFile();
            Map<String, String> hrefs = new HashMap<>();
            Matcher items = Pattern.compile("<item\\s[^>]*>").matcher(opf);
            while (items.find()) {
                hrefs.put(attribute(items.group(), "id"), attribute(items.group(), "href"));
            }
            Matcher refs = Pattern.compile("<itemref\\s[^>]*>").matcher(opf);
            while (refs.find()) {
                String href = hrefs.get(attribute(refs.group(), "idref"));
                if (href != null) {
                    mySpine.add(new File(base, Uri.decode(href)));
                }
            }
            if (myTitle == null || "Title".equals(myTitle)) {
                Matcher title = Pattern.compile("(?s)<dc:title[^>]*>(.*?)</dc:title>").matcher(opf);
                myTitle = title.find() ? title.group(1).trim() : book.getName();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
        return !mySpine.isEmpty();
    }

    private static String attribute(String tag, String name) {
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String text(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("No " + name);
        }
        try (InputStream in = zip.getInputStream(entry)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        }
    }

    public String getFileId() {
        String fileId = getIntent().getStringExtra("FileID");
        return fileId != null ? fileId : String.valueOf(getIntent().getData());
    }

    public String getFileTitle() {
        return myTitle;
    }

    public boolean isNotch() {
        return GeneralUtil.isNotch(this);
    }

    public int getPageCount() {
        return mySpine.size();
    }

    public int getCurPageIndex() {
        return myIndex;
    }

    /** Shows the spine document at index; out-of-range indexes are ignored. */
    public void turnTo(int index) {
        if (myWebView == null || index < 0 || index >= mySpine.size()) {
            return;
        }
        myIndex = index;
        getSharedPreferences("epub3", MODE_PRIVATE).edit().putInt("page:" + getFileId(), index).apply();
        myWebView.loadUrl(Uri.fromFile(mySpine.get(index)).toString());
    }

    public ViewerSettings getViewerSettings() {
        return mySettings;
    }

    /** Takes the given settings (null: the current ones), stores them and lays the page out again. */
    public void updateSettings(ViewerSettings settings) {
        if (settings != null) {
            mySettings = settings;
        }
        mySettings.saveSettrings(this);
        applyStyle();
    }

    private void applyStyle() {
        if (myWebView == null) {
            return;
        }
        myWebView.getSettings().setTextZoom(mySettings.getFontSize());
        myWebView.setBackgroundColor(mySettings.theme_background_color);
        String css = "body{margin:0 " + mySettings.getMargin() + "px !important;"
                + "background:" + cssColor(mySettings.theme_background_color) + " !important;"
                + (mySettings.force_text_color ? "color:" + cssColor(mySettings.theme_text_color) + " !important;" : "") + "}";
        myWebView.evaluateJavascript("(function(){var s=document.getElementById('reader-style');"
                + "if(!s){s=document.createElement('style');s.id='reader-style';document.head.appendChild(s);}"
                + "s.textContent='" + css + "';})()", null);
    }

    private static String cssColor(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /** Runs a reader command of the toolbar (by its name: BACK, DAY, NIGHT, INC_FONT, DEC_FONT). */
    public void doGeneralAction(Enum<?> code, Object... args) {
        switch (code.name()) {
            case "BACK":
                finish();
                break;
            case "DAY":
                mySettings.setThemeColor(0xFFFFFFFF, 0xFF000000);
                updateSettings(null);
                break;
            case "NIGHT":
                mySettings.setThemeColor(0xFF1C1C1D, 0xFF878787);
                updateSettings(null);
                break;
            case "INC_FONT":
                mySettings.setFontSize(mySettings.getFontSize() + 15);
                updateSettings(null);
                break;
            case "DEC_FONT":
                mySettings.setFontSize(Math.max(55, mySettings.getFontSize() - 15));
                updateSettings(null);
                break;
            default:
                break;
        }
    }

    /** Image commands (save, search, share, copy, close) have nothing to act on here: images are not selectable. */
    public void doImageSelectionAction(Enum<?> type) {
    }
}

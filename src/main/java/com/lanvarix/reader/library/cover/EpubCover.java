/*
 * Extracts an EPUB's cover image into a file by following the book's package layout: container.xml
 * names the OPF package file, the OPF manifest names the cover item, and that item's href, taken
 * relative to the OPF's folder, names the zip entry that is copied out. Every lookup runs regular
 * expressions over the raw text, so attributes are matched only when written in double quotes. A
 * missing file, a missing match or an IOException at any step gives null.
 */
package com.lanvarix.reader.library.cover;

import android.content.Context;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the cover image out of an EPUB file.
 */
@Keep
public class EpubCover {

    /**
     * Captures the first double-quoted full-path value in container.xml, which is the OPF's path
     * inside the zip.
     */
    private static final Pattern ROOT_FILE = Pattern.compile("full-path\\s*=\\s*\"([^\"]+)\"");
    /**
     * Matches each whole opening item tag, so the attribute lookups below see one tag at a time.
     */
    private static final Pattern ITEM = Pattern.compile("<item\\s[^>]*>");
    /**
     * Matches the EPUB 2 cover meta tag; its content attribute holds the id of the cover item.
     */
    private static final Pattern COVER_META = Pattern.compile("<meta\\s[^>]*name\\s*=\\s*\"cover\"[^>]*>");

    /**
     * Writes the book's cover image to icoPath + icoName and returns that path. The cover is the
     * item marked as cover image, or the one the cover meta entry names. Returns null when the
     * book has no cover or cannot be read.
     */
    public static String getCover(Context context, String sourcePath, String icoPath, String icoName) {
        try (ZipFile zip = new ZipFile(sourcePath)) {
            String container = read(zip, "META-INF/container.xml");
            Matcher root = container != null ? ROOT_FILE.matcher(container) : null;
            // Only the first rootfile is used, even when container.xml lists more than one.
            if (root == null || !root.find()) {
                return null;
            }
            String opfPath = root.group(1);
            String opf = read(zip, opfPath);
            if (opf == null) {
                return null;
            }
            String href = coverHref(opf);
            if (href == null) {
                return null;
            }
            // Manifest hrefs are relative to the OPF's folder: "OEBPS/content.opf" gives "OEBPS/",
            // so href "images/c.jpg" becomes "OEBPS/images/c.jpg". An OPF at the zip root gives
            // "".
            String base = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
            ZipEntry entry = zip.getEntry(base + href);
            if (entry == null) {
                return null;
            }
            File target = new File(icoPath, icoName);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // An existing file at the target is overwritten. Both streams close before the path is
            // returned.
            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            return target.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The cover meta is read first so that one pass over the items can apply both tests. The first
     * item in document order that passes either test wins: "cover-image" found anywhere in its
     * properties, or an id equal to the meta's content. With neither, the result is null.
     */
    private static String coverHref(String opf) {
        String coverId = null;
        Matcher meta = COVER_META.matcher(opf);
        if (meta.find()) {
            coverId = attribute(meta.group(), "content");
        }
        Matcher items = ITEM.matcher(opf);
        while (items.find()) {
            String item = items.group();
            String properties = attribute(item, "properties");
            if ((properties != null && properties.contains("cover-image"))
                    || (coverId != null && coverId.equals(attribute(item, "id")))) {
                return attribute(item, "href");
            }
        }
        return null;
    }

    private static String attribute(String tag, String name) {
        // The \b stops the name from matching at the end of a longer word, such as "id" inside
        // "fid". Only the first occurrence in the tag is returned.
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Gives null rather than throwing when the entry is absent, and decodes the whole entry as
     * UTF-8.
     */
    private static String read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            return null;
        }
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        }
    }

}

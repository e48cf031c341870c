/*
 * Format plugin for Mobipocket books. It checks both the extension and an 8-byte Palm type read at
 * offset 60 inside the file. A pdb, prc, mobi, azw or azw3 file is accepted only when that type
 * equals BOOKMOBI. The type read is stored in a per-path string option, so a later check on the
 * same path skips the file read.
 */
package book.format;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.options.ZLStringOption;
import org.geometerplus.zlibrary.core.util.MimeType;

public class MobiFormatPlugin extends FormatPlugin2 {
    public MobiFormatPlugin() {
        super("mobi");
    }

    @Override
    public List<MimeType> getSupportedTypes() {
        return MimeType.TYPES_MOBIPOCKET;
    }

    @Override
    public boolean acceptsFile(ZLFile file) {
        String extension = file.getExtension();
        // In both branches the extension test comes first, so readPalmType, and any file read it
        // does, runs only for candidate extensions.
        return (("pdb".equalsIgnoreCase(extension) || "prc".equalsIgnoreCase(extension)) && "BOOKMOBI".equals(readPalmType(file))) || Arrays.asList(new String[]{"mobi", "azw", "azw3"}).contains(file.getExtension().toLowerCase()) && "BOOKMOBI".equals(readPalmType(file));
    }

    @Override
    public MimeType detectType(ZLFile file) {
        // Detection is the same as acceptance, so it can also read the file.
        return acceptsFile(file) ? MimeType.APP_MOBIPOCKET_EBOOK : MimeType.NULL;
    }

    @Override
    public String getExtension(MimeType bookType) {
        // Always mobi, even for azw, azw3, pdb or prc sources.
        return "mobi";
    }

    /**
     * Reads the 8-byte Palm type at offset 60 of the file and caches it in an option keyed by the file path.
     */
    public static String readPalmType(ZLFile file) {
        // The option is keyed by the file path under the name PalmType.
        ZLStringOption option = new ZLStringOption(file.getPath(), "PalmType", "");
        String value = option.getValue();
        // Any stored length other than 8 counts as not cached and triggers a read.
        if (value.length() != 8) {
            byte[] typeBytes = new byte[8];
            try {
                InputStream inputStream = file.getInputStream();
                if (inputStream == null) {
                    // No stream means no type. The returned null makes the BOOKMOBI comparisons in
                    // acceptsFile false.
                    return null;
                }
                try {
                    inputStream.skip(60);
                    inputStream.read(typeBytes);
                } finally {
                    // finally closes the stream even when skip or read throws.
                    inputStream.close();
                }
            } catch (IOException unused) {
                // An I/O failure returns null without storing anything, so the next call reads the
                // file again.
                return null;
            }
            // The value is cached once read, so later calls return it without
            // rereading the file.
            value = new String(typeBytes).intern();
            option.setValue(value);
        }
        // The value is interned on both paths, whether it came from the option or from the file.
        return value.intern();
    }
}

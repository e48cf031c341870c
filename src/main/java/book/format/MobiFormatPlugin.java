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
    public boolean acceptsFile(ZLFile zLFile) {
        String extension = zLFile.getExtension();
        // Extension alone is not enough: pdb, prc, mobi, azw and azw3 all also need the BOOKMOBI
        // Palm type.
        return (("pdb".equalsIgnoreCase(extension) || "prc".equalsIgnoreCase(extension)) && "BOOKMOBI".equals(readPalmType(zLFile))) || Arrays.asList(new String[]{"mobi", "azw", "azw3"}).contains(zLFile.getExtension().toLowerCase()) && "BOOKMOBI".equals(readPalmType(zLFile));
    }

    @Override
    public MimeType detectType(ZLFile zLFile) {
        return acceptsFile(zLFile) ? MimeType.APP_MOBIPOCKET_EBOOK : MimeType.NULL;
    }

    @Override
    public String getExtension(MimeType bookType) {
        return "mobi";
    }

    /**
     * Reads the 8-byte Palm type at offset 60 of the file and caches it in an option keyed by the file path.
     */
    public static String readPalmType(ZLFile zLFile) {
        ZLStringOption zLStringOption = new ZLStringOption(zLFile.getPath(), "PalmType", "");
        String value = zLStringOption.getValue();
        // A cached value of exactly 8 characters skips reading the file.
        if (value.length() != 8) {
            byte[] bArr = new byte[8];
            try {
                InputStream inputStream = zLFile.getInputStream();
                if (inputStream == null) {
                    // Without a stream the result is null, which never equals BOOKMOBI, and
                    // nothing is cached.
                    return null;
                }
                try {
                    inputStream.skip(60);
                    inputStream.read(bArr);
                } finally {
                    inputStream.close();
                }
            } catch (IOException unused) {
                return null;
            }
            // The value is cached once read, so later calls return it without
            // rereading the file.
            value = new String(bArr).intern();
            zLStringOption.setValue(value);
        }
        return value.intern();
    }
}

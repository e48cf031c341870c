/*
 * Format plugin for DjVu books, recognized only by a djvu or djv extension in any letter case.
 */
package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.MimeType;

public class DjvuFormatPlugin extends FormatPlugin2 {
    public DjvuFormatPlugin() {
        super("DjVu");
    }

    @Override
    public List<MimeType> getSupportedTypes() {
        return MimeType.TYPES_DJVU;
    }

    @Override
    public boolean acceptsFile(ZLFile file) {
        String extension = file.getExtension();
        return "djvu".equalsIgnoreCase(extension) || "djv".equalsIgnoreCase(extension);
    }

    @Override
    public MimeType detectType(ZLFile file) {
        // Detection reuses the extension test, so both extensions give the same DjVu MIME type.
        return acceptsFile(file) ? MimeType.IMAGE_VND_DJVU : MimeType.NULL;
    }

    @Override
    public String getExtension(MimeType bookType) {
        // Always djvu, whatever type is passed, including for .djv sources.
        return "djvu";
    }
}

/*
 * Format plugin for ePub books. It accepts epub and oebzip files, and opf files that are not their
 * own physical file, but it assigns a MIME type only from the epub extension.
 */
package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.MimeType;

public class EpubFormatPlugin extends FormatPlugin2 {
    public EpubFormatPlugin() {
        super("ePub");
    }

    @Override
    public List<MimeType> getSupportedTypes() {
        return MimeType.TYPES_EPUB;
    }

    @Override
    public boolean acceptsFile(ZLFile file) {
        String extension = file.getExtension();
        // An opf file passes only when the file object differs from getPhysicalFile(); an epub or
        // oebzip extension needs no such check.
        return "epub".equalsIgnoreCase(extension) || "oebzip".equalsIgnoreCase(extension) || ("opf".equalsIgnoreCase(extension) && file != file.getPhysicalFile());
    }

    @Override
    public MimeType detectType(ZLFile file) {
        // Only epub is recognized here, so accepted oebzip and opf files still get MimeType.NULL.
        return "epub".equalsIgnoreCase(file.getExtension()) ? MimeType.APP_EPUB_ZIP : MimeType.NULL;
    }

    @Override
    public MimeType detectTypeOrCompressed(ZLFile file) {
        // For compressed detection, an epub is reported as its zip container; any other extension
        // gives NULL.
        return "epub".equalsIgnoreCase(file.getExtension()) ? MimeType.APP_ZIP : MimeType.NULL;
    }

    @Override
    public String getExtension(MimeType bookType) {
        return "epub";
    }
}

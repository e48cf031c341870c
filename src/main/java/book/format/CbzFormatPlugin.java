/*
 * Format plugin that serves one of two formats, picked by the number given to its constructor.
 * Variant 0 handles comic-book archives (cbz and cbr). Every method switches on that number and
 * treats any value other than 0 as HTML. The comic branch decides by file suffix and maps each
 * suffix to both a book MIME type and an archive container type.
 */
package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.MimeType;

public class CbzFormatPlugin extends FormatPlugin2 {
    public final int variant;

    public CbzFormatPlugin(int i) {
        super(i != 1 ? "CBZ" : "HTML");
        this.variant = i;
    }

    @Override
    public List<MimeType> getSupportedTypes() {
        switch (this.variant) {
            case 0:
                return MimeType.TYPES_COMIC_BOOK;
            default:
                return MimeType.TYPES_HTML;
        }
    }

    @Override
    public boolean acceptsFile(ZLFile file) {
        switch (this.variant) {
            case 0:
                String extension = file.getExtension();
                // The comparison ignores case, so Book.CBR is accepted.
                if ("cbz".equalsIgnoreCase(extension) || "cbr".equalsIgnoreCase(extension)) {
                    return true;
                }
                return false;

            default:
                String lowerExtension = file.getExtension().toLowerCase();
                // After lower-casing, any extension ending in html passes, such as xhtml or shtml,
                // as does exactly htm.
                if (lowerExtension.endsWith("html") || "htm".equals(lowerExtension)) {
                    return true;
                }
                return false;

        }
    }

    @Override
    public MimeType detectType(ZLFile file) {
        switch (this.variant) {
            case 0:
                String shortName = file.getShortName().toLowerCase();
                // Example: Vol1.CBR lower-cases to vol1.cbr, misses .cbz and gives APP_CBR; any
                // other suffix gives NULL.
                return shortName.endsWith(".cbz") ? MimeType.APP_CBZ : shortName.endsWith(".cbr") ? MimeType.APP_CBR : MimeType.NULL;
            default:
                return acceptsFile(file) ? MimeType.TEXT_HTML : MimeType.NULL;
        }
    }

    @Override
    public MimeType detectTypeOrCompressed(ZLFile file) {
        switch (this.variant) {

            case 0:
                String shortName = file.getShortName().toLowerCase();
                // Reports the container instead of the book type: a cbz is a zip archive and a cbr
                // a rar archive.
                return shortName.endsWith(".cbz") ? MimeType.APP_ZIP : shortName.endsWith(".cbr") ? MimeType.APP_RAR : MimeType.NULL;
            default:
                return detectType(file);
        }
    }

    @Override
    public String getExtension(MimeType bookType) {
        switch (this.variant) {

            case 0:
                // The type is compared after clean(). Both the book type and the container type
                // map back to the same extension, and an unrecognized type falls back to cbz.
                MimeType type = bookType.clean();
                return (MimeType.APP_CBZ.equals(type) || MimeType.APP_ZIP.equals(type)) ? "cbz" : (MimeType.APP_CBR.equals(type) || MimeType.APP_RAR.equals(type)) ? "cbr" : "cbz";
            default:
                // The HTML variant always returns html, even for files read as htm.
                return "html";
        }
    }
}

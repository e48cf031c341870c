/*
 * Format plugin for FictionBook books, either plain .fb2 or zipped .fb2.zip, told apart by the
 * lower-cased short name. Plain files map to FictionBook XML or text/xml, and zipped files to
 * FictionBook zip or plain zip. getExtension reverses that mapping.
 */
package book.format;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.MimeType;

public class Fb2FormatPlugin extends FormatPlugin2 {
    /**
     * Empty until the first getSupportedTypes call fills it; that method then returns this same
     * list.
     */
    public final List<MimeType> supportedTypes = new ArrayList<>();

    public Fb2FormatPlugin() {
        super("fb2");
    }

    @Override
    public List<MimeType> getSupportedTypes() {
        // Filling only while the list is empty keeps repeated calls from adding the types twice.
        if (this.supportedTypes.isEmpty()) {
            this.supportedTypes.addAll(MimeType.TYPES_FB2);
            this.supportedTypes.addAll(MimeType.TYPES_FB2_ZIP);
        }
        return this.supportedTypes;
    }

    @Override
    public boolean acceptsFile(ZLFile file) {
        String shortName = file.getShortName().toLowerCase();
        // Both checks are needed because a .fb2.zip name does not end in .fb2.
        return shortName.endsWith(".fb2") || shortName.endsWith(".fb2.zip");
    }

    @Override
    public MimeType detectType(ZLFile file) {
        String shortName = file.getShortName().toLowerCase();
        // Example: Tale.FB2.ZIP lower-cases to tale.fb2.zip, misses .fb2, matches .fb2.zip and
        // gives APP_FICTIONBOOK_ZIP.
        return shortName.endsWith(".fb2") ? MimeType.APP_FICTIONBOOK_XML : shortName.endsWith(".fb2.zip") ? MimeType.APP_FICTIONBOOK_ZIP : MimeType.NULL;
    }

    @Override
    public MimeType detectTypeOrCompressed(ZLFile file) {
        String shortName = file.getShortName().toLowerCase();
        return shortName.endsWith(".fb2") ? MimeType.TEXT_XML : shortName.endsWith(".fb2.zip") ? MimeType.APP_ZIP : MimeType.NULL;
    }

    @Override
    public String getExtension(MimeType bookType) {
        MimeType type = bookType.clean();
        // FB2 types or text/xml give fb2, zipped FB2 types or zip give fb2.zip, and anything else
        // falls back to fb2.
        return (MimeType.TYPES_FB2.contains(type) || MimeType.TEXT_XML.equals(type)) ? "fb2" : (MimeType.TYPES_FB2_ZIP.contains(type) || MimeType.APP_ZIP.equals(type)) ? "fb2.zip" : "fb2";
    }
}

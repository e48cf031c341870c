package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.g_2;

public class CbzFormatPlugin extends FormatPlugin2 {
    public final int variant;

    public CbzFormatPlugin(int i) {
        // Variant 1 is named HTML and any other value CBZ; the methods below branch on 0 versus
        // everything else.
        super(i != 1 ? "CBZ" : "HTML");
        this.variant = i;
    }

    @Override
    public List<g_2> getSupportedTypes() {
        switch (this.variant) {
            case 0:
                return g_2.f0;
            default:
                return g_2.c0;
        }
    }

    @Override
    public boolean acceptsFile(ZLFile zLFile) {
        switch (this.variant) {
            case 0:
                String extension = zLFile.getExtension();
                // cbz and cbr are both accepted, compared without case; a null extension yields
                // false.
                if ("cbz".equalsIgnoreCase(extension) || "cbr".equalsIgnoreCase(extension)) {
                    return true;
                }
                return false;

            default:
                // Lowercased first; endsWith also accepts names like xhtml, while htm must match
                // exactly. Unlike variant 0, a null extension throws here.
                String lowerCase = zLFile.getExtension().toLowerCase();
                if (lowerCase.endsWith("html") || "htm".equals(lowerCase)) {
                    return true;
                }
                return false;

        }
    }

    @Override
    public g_2 detectType(ZLFile zLFile) {
        switch (this.variant) {
            case 0:
                // Tests the short name rather than the extension, so the suffix includes the dot.
                String lowerCase = zLFile.getShortName().toLowerCase();
                return lowerCase.endsWith(".cbz") ? g_2.D : lowerCase.endsWith(".cbr") ? g_2.E : g_2.V;
            default:
                return acceptsFile(zLFile) ? g_2.G : g_2.V;
        }
    }

    @Override
    public g_2 detectTypeOrCompressed(ZLFile zLFile) {
        switch (this.variant) {

            case 0:
                String lowerCase = zLFile.getShortName().toLowerCase();
                // Same suffix test as detectType, but returning the compressed-form types.
                return lowerCase.endsWith(".cbz") ? g_2.b : lowerCase.endsWith(".cbr") ? g_2.c : g_2.V;
            default:
                return detectType(zLFile);
        }
    }

    @Override
    public String getExtension(g_2 bookType) {
        switch (this.variant) {

            case 0:
                g_2 type = bookType.a();
                // Types matching neither cbz nor cbr fall back to cbz.
                return (g_2.D.equals(type) || g_2.b.equals(type)) ? "cbz" : (g_2.E.equals(type) || g_2.c.equals(type)) ? "cbr" : "cbz";
            default:
                return "html";
        }
    }
}

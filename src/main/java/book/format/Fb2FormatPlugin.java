package book.format;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.g_2;

public class Fb2FormatPlugin extends FormatPlugin2 {
    public final List<g_2> supportedTypes = new ArrayList<>();

    public Fb2FormatPlugin() {
        super("fb2");
    }

    @Override
    public List<g_2> getSupportedTypes() {
        // Filled on the first call and returned directly, so every caller shares this mutable
        // list.
        if (this.supportedTypes.isEmpty()) {
            this.supportedTypes.addAll(g_2.X);
            this.supportedTypes.addAll(g_2.h0);
        }
        return this.supportedTypes;
    }

    @Override
    public boolean acceptsFile(ZLFile zLFile) {
        String lowerCase = zLFile.getShortName().toLowerCase();
        // Short name is lowercased, so Book.FB2 and book.FB2.zip both match.
        return lowerCase.endsWith(".fb2") || lowerCase.endsWith(".fb2.zip");
    }

    @Override
    public g_2 detectType(ZLFile zLFile) {
        String lowerCase = zLFile.getShortName().toLowerCase();
        return lowerCase.endsWith(".fb2") ? g_2.k : lowerCase.endsWith(".fb2.zip") ? g_2.w : g_2.V;
    }

    @Override
    public g_2 detectTypeOrCompressed(ZLFile zLFile) {
        String lowerCase = zLFile.getShortName().toLowerCase();
        return lowerCase.endsWith(".fb2") ? g_2.F : lowerCase.endsWith(".fb2.zip") ? g_2.b : g_2.V;
    }

    @Override
    public String getExtension(g_2 bookType) {
        g_2 type = bookType.a();
        // Types outside both lists and the two single types fall back to fb2.
        return (g_2.X.contains(type) || g_2.F.equals(type)) ? "fb2" : (g_2.h0.contains(type) || g_2.b.equals(type)) ? "fb2.zip" : "fb2";
    }
}

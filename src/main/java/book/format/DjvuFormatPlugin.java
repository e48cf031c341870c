package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.g_2;

public class DjvuFormatPlugin extends FormatPlugin2 {
    public DjvuFormatPlugin() {
        super("DjVu");
    }

    @Override
    public List<g_2> getSupportedTypes() {
        return g_2.e0;
    }

    @Override
    public boolean acceptsFile(ZLFile zLFile) {
        String extension = zLFile.getExtension();
        // Accepts djvu and djv in any case; a null extension gives false.
        return "djvu".equalsIgnoreCase(extension) || "djv".equalsIgnoreCase(extension);
    }

    @Override
    public g_2 detectType(ZLFile zLFile) {
        return acceptsFile(zLFile) ? g_2.P : g_2.V;
    }

    @Override
    public String getExtension(g_2 bookType) {
        // Always djvu, whatever type is passed, including for djv files.
        return "djvu";
    }
}

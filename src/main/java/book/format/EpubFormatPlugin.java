package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.g_2;

public class EpubFormatPlugin extends FormatPlugin2 {
    public EpubFormatPlugin() {
        super("ePub");
    }

    @Override
    public List<g_2> getSupportedTypes() {
        return g_2.Y;
    }

    @Override
    public boolean acceptsFile(ZLFile zLFile) {
        String extension = zLFile.getExtension();
        // opf is accepted only when getPhysicalFile returns a different object than the file
        // itself.
        return "epub".equalsIgnoreCase(extension) || "oebzip".equalsIgnoreCase(extension) || ("opf".equalsIgnoreCase(extension) && zLFile != zLFile.getPhysicalFile());
    }

    @Override
    public g_2 detectType(ZLFile zLFile) {
        // Only epub is recognized here, so accepted oebzip and opf files still get g_2.V.
        return "epub".equalsIgnoreCase(zLFile.getExtension()) ? g_2.d : g_2.V;
    }

    @Override
    public g_2 detectTypeOrCompressed(ZLFile zLFile) {
        return "epub".equalsIgnoreCase(zLFile.getExtension()) ? g_2.b : g_2.V;
    }

    @Override
    public String getExtension(g_2 bookType) {
        return "epub";
    }
}

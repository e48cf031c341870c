package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.g_2;

/**
 * name is set once by each subclass constructor and never changes.
 */
public abstract class FormatPlugin2 {
    public final String name;

    public FormatPlugin2(String name) {
        this.name = name;
    }

    public abstract List<g_2> getSupportedTypes();

    public abstract boolean acceptsFile(ZLFile zLFile);

    public abstract g_2 detectType(ZLFile zLFile);

    public abstract String getExtension(g_2 bookType);

    /**
     * By default this equals detectType; plugins with a compressed form override it.
     */
    public g_2 detectTypeOrCompressed(ZLFile file) {
        return detectType(file);
    }
}

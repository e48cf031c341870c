/*
 * Base for book format plugins. Each has a name and answers four things: which MIME types it
 * supports, whether it accepts a file, what type a file has, and which extension a type is saved
 * with.
 */
package book.format;

import java.util.List;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.MimeType;

public abstract class FormatPlugin2 {
    public final String name;

    public FormatPlugin2(String name) {
        this.name = name;
    }

    public abstract List<MimeType> getSupportedTypes();

    public abstract boolean acceptsFile(ZLFile file);

    public abstract MimeType detectType(ZLFile file);

    public abstract String getExtension(MimeType bookType);

    /**
     * By default this returns the plain detected type. The cbz, epub and fb2 plugins override it
     * to report the archive container.
     */
    public MimeType detectTypeOrCompressed(ZLFile file) {
        return detectType(file);
    }
}

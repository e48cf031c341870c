// Stand-in for the reader engine's font directory index: the directories searched for font files
// (see AndroidFontUtil), and the system information the format plugins are built with.
package font;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.zlibrary.core.options.ZLStringListOption;

public final class FontFileIndex {
    public static final FontFileIndex INSTANCE = new FontFileIndex();

    public static final ZLStringListOption options = new ZLStringListOption("Files", "FontPath", new ArrayList<String>());

    private FontFileIndex() {
    }

    public void setDirectories(List<String> directories) {
        options.setValue(directories);
    }

    public List<String> getDirectories() {
        return options.getValue();
    }

    /** The device information the format plugins are built with. */
    public static class Resolver {
        public final Context context;

        public Resolver(Context context) {
            this.context = context;
        }
    }
}

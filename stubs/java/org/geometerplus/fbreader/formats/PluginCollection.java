// Stand-in for FBReaderJ's plugin registry: finds the plugin that reads a file.
package org.geometerplus.fbreader.formats;

import font.FontFileIndex;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public final class PluginCollection {
    private static PluginCollection ourInstance;

    private final FormatPlugin[] myPlugins = { new NativeFormatPlugin() };

    private PluginCollection() {
    }

    public static synchronized PluginCollection Instance(FontFileIndex.Resolver resolver) {
        if (ourInstance == null) {
            ourInstance = new PluginCollection();
        }
        return ourInstance;
    }

    /** The plugin that accepts the file, or null when no plugin does. */
    public FormatPlugin getPlugin(ZLFile file) {
        if (file == null) {
            return null;
        }
        for (FormatPlugin plugin : myPlugins) {
            if (plugin.acceptsFile(file)) {
                return plugin;
            }
        }
        return null;
    }
}

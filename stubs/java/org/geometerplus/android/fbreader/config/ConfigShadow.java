// Stand-in for FBReaderJ's config service connection: makes the engine's options persistent in the
// context's preferences.
package org.geometerplus.android.fbreader.config;

import android.content.Context;

import org.geometerplus.zlibrary.core.options.Config;

public final class ConfigShadow {
    public ConfigShadow(Context context) {
        Config.init(context);
    }
}

package app.ui.statusbar;

import java.lang.reflect.Method;

/**
 * The MIUI version of the system ("v9", ...), read once from the system property
 * ro.miui.ui.version.name; null on other systems or when the property cannot be read.
 */
public final class RomInfo {

    public static final String version = readVersion();

    private RomInfo() {
    }

    private static String readVersion() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            String value = (String) get.invoke(null, "ro.miui.ui.version.name");
            return value == null || value.isEmpty() ? null : value.toLowerCase();
        } catch (Exception e) {
            return null;
        }
    }
}

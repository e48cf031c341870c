// Stand-in for FBReaderJ's colour option (stored as an RGB int).
package org.geometerplus.zlibrary.core.options;

import org.geometerplus.zlibrary.core.util.RgbColor;

public class ZLColorOption extends ZLOption {
    private final RgbColor defaultValue;

    public ZLColorOption(String group, String name, RgbColor defaultValue) {
        super(group, name);
        this.defaultValue = defaultValue;
    }

    public RgbColor getValue() {
        try {
            return new RgbColor(Integer.parseInt(getRawValue(String.valueOf(defaultValue.intValue()))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setValue(RgbColor value) {
        setRawValue(String.valueOf(value.intValue()));
    }
}

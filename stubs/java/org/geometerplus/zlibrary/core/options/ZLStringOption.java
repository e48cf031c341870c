// Stand-in for FBReaderJ's string option.
package org.geometerplus.zlibrary.core.options;

public class ZLStringOption extends ZLOption {
    private final String defaultValue;

    public ZLStringOption(String group, String name, String defaultValue) {
        super(group, name);
        this.defaultValue = defaultValue != null ? defaultValue : "";
    }

    public String getValue() {
        return getRawValue(defaultValue);
    }

    public void setValue(String value) {
        setRawValue(value != null ? value : "");
    }
}

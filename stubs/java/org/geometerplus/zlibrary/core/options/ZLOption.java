// Stand-in for FBReaderJ's option base class: a named value in a group, read and written through Config.
package org.geometerplus.zlibrary.core.options;

public abstract class ZLOption {
    protected final String group;
    protected final String name;

    protected ZLOption(String group, String name) {
        this.group = group;
        this.name = name;
    }

    protected String getRawValue(String defaultValue) {
        return Config.getValue(group, name, defaultValue);
    }

    protected void setRawValue(String value) {
        Config.setValue(group, name, value);
    }
}

// Stand-in for FBReaderJ's string-list option (stored joined by a newline).
package org.geometerplus.zlibrary.core.options;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This stub always joins and splits on a newline; FBReaderJ's list option takes its delimiter as a
 * constructor argument.
 */
public class ZLStringListOption extends ZLOption {
    private final List<String> defaultValue;

    public ZLStringListOption(String group, String name, List<String> defaultValue) {
        super(group, name);
        this.defaultValue = defaultValue != null ? defaultValue : new ArrayList<String>();
    }

    public List<String> getValue() {
        String raw = getRawValue(null);
        if (raw == null) {
            return new ArrayList<>(defaultValue);
        }
        return raw.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(raw.split("\n")));
    }

    public void setValue(List<String> value) {
        StringBuilder builder = new StringBuilder();
        for (String item : value) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(item);
        }
        setRawValue(builder.toString());
    }
}

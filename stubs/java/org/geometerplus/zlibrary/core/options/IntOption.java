// Stand-in for FBReaderJ's integer option. The public field value is the default (base) value;
// getValue() is the stored one.
package org.geometerplus.zlibrary.core.options;

public class IntOption extends ZLOption {
    public final int value;

    public IntOption(String group, String name, int defaultValue) {
        super(group, name);
        this.value = defaultValue;
    }

    public int getValue() {
        try {
            return Integer.parseInt(getRawValue(String.valueOf(value)));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public void setValue(int newValue) {
        setRawValue(String.valueOf(newValue));
    }
}

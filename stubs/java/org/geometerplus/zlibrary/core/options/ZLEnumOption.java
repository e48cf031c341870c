// Stand-in for FBReaderJ's enum option.
package org.geometerplus.zlibrary.core.options;

public class ZLEnumOption<T extends Enum<T>> extends ZLOption {
    private final T defaultValue;

    public ZLEnumOption(String group, String name, T defaultValue) {
        super(group, name);
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        try {
            return Enum.valueOf(defaultValue.getDeclaringClass(), getRawValue(defaultValue.name()));
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public void setValue(T value) {
        setRawValue(value.name());
    }
}

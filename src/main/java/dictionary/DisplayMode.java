/*
 * Two display modes, each carrying the lowercase label that toString returns and that fromLabel
 * matches against.
 */
package dictionary;

public enum DisplayMode {
    FULL("full"),
    SHORT("short");

    private String label;

    DisplayMode(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public static DisplayMode fromLabel(String label) {
        for (DisplayMode item: DisplayMode.values()) {
            if (item.getLabel().equals(label)) {
                return item;
            }
        }
        // An unknown or null label falls back to FULL.
        return FULL;
    }

    @Override
    public String toString() {
        return getLabel();
    }

}

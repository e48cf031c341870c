/*
 * Two content levels, each holding a distinct integer mode, 1 or 2.
 */
package app.doctype;

public enum ContentLevel {
    详细内容(1),
    精简内容(2);

    private int mMode;

    ContentLevel(int mode) {
        this.mMode = mode;
    }

    public int getMode() {
        return mMode;
    }
}

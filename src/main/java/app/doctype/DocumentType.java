/*
 * Document categories, each with an integer mode of 1, 2 or 3; most share mode 1.
 */
package app.doctype;

public enum DocumentType {
    全部文献(1),
    全部期刊(1),
    核心期刊(1),
    SCI科学(1),
    EI工程(1),
    CSSCI(1),
    学位论文(2),
    硕士论文(2),
    博士论文(2),
    会议论文(3),
    重要报纸(1);

    private int mMode;

    DocumentType(int mode) {
        this.mMode = mode;
    }

    public int getMode() {
        return mMode;
    }
}

/*
 * Holds eight int values, two named with Ctx and six with Clr, in a mutable bean with no logic of
 * its own. Callers either build it empty and fill it through the setters, or pass all eight values
 * at once to the full constructor. toString reads every value back through its getter.
 */
package com.drarorel.reader.bean.NSM;

public class NSM0100 {
    private int holderCtx;
    private int sourceCtx;
    private int blushClr;
    private int valueClr;
    private int sourceClr;
    private int breakClr;
    private int brandClr;
    private int qrCodeClr;

    /**
     * Leaves every field at the int default of 0 until a setter is called.
     */
    public NSM0100() {
    }

    public int getBlushClr() {
        return blushClr;
    }

    public int getBrandClr() {
        return brandClr;
    }

    public int getBreakClr() {
        return breakClr;
    }

    public int getHolderCtx() {
        return holderCtx;
    }

    public int getQrCodeClr() {
        return qrCodeClr;
    }

    public int getSourceClr() {
        return sourceClr;
    }

    public int getSourceCtx() {
        return sourceCtx;
    }

    public int getValueClr() {
        return valueClr;
    }

    public void setBlushClr(int blushClr) {
        this.blushClr = blushClr;
    }

    public void setBrandClr(int brandClr) {
        this.brandClr = brandClr;
    }

    public void setBreakClr(int breakClr) {
        this.breakClr = breakClr;
    }

    public void setHolderCtx(int holderCtx) {
        this.holderCtx = holderCtx;
    }

    public void setQrCodeClr(int qrCodeClr) {
        this.qrCodeClr = qrCodeClr;
    }

    public void setSourceClr(int sourceClr) {
        this.sourceClr = sourceClr;
    }

    public void setSourceCtx(int sourceCtx) {
        this.sourceCtx = sourceCtx;
    }

    public void setValueClr(int valueClr) {
        this.valueClr = valueClr;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, holderCtx first and qrCodeClr last, each read
        // via its getter.
        return "NSM0100(holderCtx=" + this.getHolderCtx() + ", sourceCtx=" + this.getSourceCtx() + ", blushClr=" + this.getBlushClr() + ", valueClr=" + this.getValueClr() + ", sourceClr=" + this.getSourceClr() + ", breakClr=" + this.getBreakClr() + ", brandClr=" + this.getBrandClr() + ", qrCodeClr=" + this.getQrCodeClr() + ")";
    }

    /**
     * Arguments follow the field declaration order; since all eight are int, swapping two still
     * compiles and silently stores values in the wrong fields.
     */
    public NSM0100(int holderCtx, int sourceCtx, int blushClr, int valueClr, int sourceClr, int breakClr, int brandClr, int qrCodeClr) {
        this.holderCtx = holderCtx;
        this.sourceCtx = sourceCtx;
        this.blushClr = blushClr;
        this.valueClr = valueClr;
        this.sourceClr = sourceClr;
        this.breakClr = breakClr;
        this.brandClr = brandClr;
        this.qrCodeClr = qrCodeClr;
    }
}

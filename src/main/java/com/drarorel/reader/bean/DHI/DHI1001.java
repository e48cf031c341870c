/*
 * Value holder for a text message plus a label name and an integer label type, with getters,
 * setters, a full constructor and toString. equals and hashCode are not overridden, so two
 * instances compare by identity even when every field matches.
 */
package com.drarorel.reader.bean.DHI;

public class DHI1001 {
    private String textMsg;
    private String labelName;
    private int labelType;

    public String getLabelName() {
        return this.labelName;
    }

    public int getLabelType() {
        return this.labelType;
    }

    public String getTextMsg() {
        return this.textMsg;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    @Override
    public String toString() {
        return "DHI1001(textMsg=" + getTextMsg() + ", labelName=" + getLabelName() + ", labelType=" + getLabelType() + ")";
    }

    /**
     * Arguments follow field order: textMsg, labelName, labelType.
     */
    public DHI1001(String textMsg, String labelName, int labelType) {
        this.textMsg = textMsg;
        this.labelName = labelName;
        this.labelType = labelType;
    }

    public DHI1001() {
    }
}

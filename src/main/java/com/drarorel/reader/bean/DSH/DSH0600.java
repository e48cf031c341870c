/*
 * List item tagged with layout item_dsh_0600 holding a TargetUrl and TargetName pair; DSH0100 and
 * DSH0200 each hold lists of these, so their equality depends on this class's equals.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.Objects;

@ItemLayout(R.layout.item_dsh_0600)
public class DSH0600 extends DSH0000 {
    private String TargetUrl;
    private String TargetName;

    public String getTargetUrl() {
        return TargetUrl;
    }

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetUrl(String TargetUrl) {
        this.TargetUrl = TargetUrl;
    }

    public void setTargetName(String TargetName) {
        this.TargetName = TargetName;
    }

    /**
     * Lets equals refuse a match when the other object's class narrows what it accepts.
     */
    public boolean canEqual(Object other) {
        return other instanceof DSH0600;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DSH0600)) {
            return false;
        }
        DSH0600 that = (DSH0600) other;
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        // Both fields must match through Objects.equals; two items built with only the same name
        // are equal, since both URLs are null.
        return Objects.equals(getTargetUrl(), that.getTargetUrl())
                && Objects.equals(getTargetName(), that.getTargetName());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes URL first and then name, so two items whose URL and name values are swapped
        // usually hash differently.
        String targetUrl = getTargetUrl();
        result = result * 59 + (targetUrl == null ? 43 : targetUrl.hashCode());
        String targetName = getTargetName();
        result = result * 59 + (targetName == null ? 43 : targetName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DSH0600(TargetUrl=" + getTargetUrl() + ", TargetName=" + getTargetName() + ")";
    }

    /**
     * Leaves TargetUrl null, so getTargetUrl returns null until setTargetUrl is called.
     */
    public DSH0600(String TargetName) {
        this.TargetName = TargetName;
    }

    /**
     * URL comes first, then name; passing a single string selects the name-only constructor
     * instead.
     */
    public DSH0600(String TargetUrl, String TargetName) {
        this.TargetUrl = TargetUrl;
        this.TargetName = TargetName;
    }

    public DSH0600() {
    }

}

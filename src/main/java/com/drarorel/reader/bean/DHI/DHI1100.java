/*
 * Item bean for layout item_dhi_1100 that holds an image ID and a target URL. Both are set through
 * the two-argument constructor or the setters, and toString prints both.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_dhi_1100)
public class DHI1100 extends DHI0000 {
    private String imageID;
    /**
     * 跳转URL
     */
    private String targetUrl;

    public String getImageID() {
        return this.imageID;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return "DHI1100(imageID=" + getImageID() + ", targetUrl=" + getTargetUrl() + ")";
    }

    /**
     * imageID comes first, then targetUrl. Both are Strings, so swapped arguments still compile
     * without error.
     */
    public DHI1100(String imageID, String targetUrl) {
        this.imageID = imageID;
        this.targetUrl = targetUrl;
    }

    public DHI1100() {
    }
}

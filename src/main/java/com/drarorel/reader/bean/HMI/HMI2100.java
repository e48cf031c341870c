/*
 * Holds a sort value, title, image and target URL for one item tagged with the item_hmi_2100
 * layout. It has plain getters and setters, a toString that lists all four fields in declaration
 * order, and constructors that either fill every field or leave them all unset.
 */
package com.drarorel.reader.bean.HMI;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_2100)
public class HMI2100 extends HMI0000 {

    private int Sort;
    private String Title;
    private String Images;
    private String TargetUrl;

    public String getImages() {
        return Images;
    }

    public int getSort() {
        return Sort;
    }

    public String getTargetUrl() {
        return TargetUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setTargetUrl(String TargetUrl) {
        this.TargetUrl = TargetUrl;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HMI2100(Sort=").append(getSort())
                .append(", Title=").append(getTitle())
                .append(", Images=").append(getImages())
                .append(", TargetUrl=").append(getTargetUrl())
                .append(")")
                .toString();
    }

    public HMI2100(int Sort, String Title, String Images, String TargetUrl) {
        this.Sort = Sort;
        this.Title = Title;
        this.Images = Images;
        this.TargetUrl = TargetUrl;
    }

    /**
     * Leaves Sort at 0 and the three strings null until the setters are called, so readers must
     * allow for missing values.
     */
    public HMI2100() {
    }
}

/*
 * Holds one entry for the item_hmi_2000 layout: a sort value, title, image, publish text, book
 * name and target URL, each set by constructor or setter and read back through getters. Apart from
 * toString, its only logic is toDDB0001, which passes the target URL and title on to a new
 * DDB0001.
 */
package com.drarorel.reader.bean.HMI;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_2000)
public class HMI2000 extends HMI0000 {

    private int Sort;
    private String Title;
    private String Images;
    private String Publish;
    private String BookName;
    private String TargetUrl;

    public String getBookName() {
        return BookName;
    }

    public String getImages() {
        return Images;
    }

    public String getPublish() {
        return Publish;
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

    public void setBookName(String BookName) {
        this.BookName = BookName;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public void setPublish(String Publish) {
        this.Publish = Publish;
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

    /**
     * Builds a new DDB0001 from TargetUrl, Title and the fixed text "Entry", in that argument
     * order. Sort, Images, Publish and BookName are not carried over, and null fields are passed
     * through unchanged.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(TargetUrl, Title, "Entry");
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HMI2000(Sort=").append(getSort())
                .append(", Title=").append(getTitle())
                .append(", Images=").append(getImages())
                .append(", Publish=").append(getPublish())
                .append(", BookName=").append(getBookName())
                .append(", TargetUrl=").append(getTargetUrl())
                .append(")")
                .toString();
    }

    /**
     * Arguments go straight into the fields with no checks, so null strings stay null.
     */
    public HMI2000(int Sort, String Title, String Images, String Publish, String BookName, String TargetUrl) {
        this.Sort = Sort;
        this.Title = Title;
        this.Images = Images;
        this.Publish = Publish;
        this.BookName = BookName;
        this.TargetUrl = TargetUrl;
    }

    public HMI2000() {
    }
}

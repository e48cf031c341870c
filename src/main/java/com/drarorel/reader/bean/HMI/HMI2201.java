/*
 * Holds one entry's id, name, time, image, URL and theme as strings. They are filled either
 * through the six-argument constructor or, when parsed with fastjson, through setters that also
 * accept a second JSON key. It extends no list item type and carries no layout; HMI2200 keeps a
 * list of these.
 */
package com.drarorel.reader.bean.HMI;

import util.StringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class HMI2201 {
    private String id;
    private String name;
    private String time;
    private String image;
    private String url;
    private String theme;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    /**
     * fastjson maps both the "id" key and the "EntryId" key onto this setter, so either spelling
     * in the input fills the same field. The other setters below follow the same pattern, each
     * with its own alternate key.
     */
    @JSONField(alternateNames = "EntryId")
    public void setId(String id) {
        this.id = id;
    }

    @JSONField(alternateNames = "ImageUrl")
    public void setImage(String image) {
        this.image = image;
    }

    @JSONField(alternateNames = "EntryName")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(alternateNames = "EntryTheme")
    public void setTheme(String theme) {
        this.theme = theme;
    }

    @JSONField(alternateNames = "PublishTime")
    public void setTime(String time) {
        this.time = time;
    }

    @JSONField(alternateNames = "WapUrl")
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HMI2201(id=").append(getId())
                .append(", name=").append(getName())
                .append(", time=").append(getTime())
                .append(", image=").append(getImage())
                .append(", url=").append(getUrl())
                .append(", theme=").append(getTheme())
                .append(")")
                .toString();
    }

    public HMI2201(String id, String name, String time, String image, String url, String theme) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.image = image;
        this.url = url;
        this.theme = theme;
    }

    /**
     * Creates an empty instance, with every field null, for the setters to fill.
     */
    public HMI2201() {
    }
}

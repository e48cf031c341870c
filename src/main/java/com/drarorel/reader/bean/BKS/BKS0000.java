/*
 * Holds one bookshelf entry as a mutable list item: identity, classification and folder data plus
 * three timestamps, readable either through the public fields or through the matching getters and
 * setters. Subclasses add their own display fields and, because these fields are public, can
 * assign the inherited ones directly.
 */
package com.drarorel.reader.bean.BKS;

import model.ListItem;

/**
 * 书架节点基础
 */

public class BKS0000 extends ListItem {
    /**
     * id : 文献记录的主键
     * media : 书架文献的媒体类型
     * category : 书架文献的类别
     * source : 书架文献的来源
     * folder : 书架文献所在文件夹
     * nature : 书架文献的属性
     * code : 文献的标识
     *
     * actionTime : 操作时间
     * storeTime : 收藏时间
     * viewTime : 查看时间
     */

    public long id;
    /**
     * Selection state is the only private field here, so it is reached only through isSelect and
     * setSelect, and it starts false on a new entry.
     */
    private boolean isSelect;

    /**
     * The numeric codes start at 0 and the strings at null until they are set.
     */
    public int media;
    public int category;
    public int source;
    public String folder;
    public int nature;
    public String code;

    /**
     * The three times are plain longs that default to 0, so an unset time reads as 0 rather than
     * null.
     */
    public long actionTime;
    public long storeTime;
    public long viewTime;

    public long getActionTime() {
        return actionTime;
    }

    public int getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getFolder() {
        return folder;
    }

    public long getId() {
        return id;
    }

    public int getMedia() {
        return media;
    }

    public int getNature() {
        return nature;
    }

    public int getSource() {
        return source;
    }

    public long getStoreTime() {
        return storeTime;
    }

    public long getViewTime() {
        return viewTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStoreTime(long storeTime) {
        this.storeTime = storeTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }
}

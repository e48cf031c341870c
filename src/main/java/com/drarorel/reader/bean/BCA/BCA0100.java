/*
 * Describes one bookbag entry as a flat record of nineteen public fields, each with a getter and a
 * setter, built either empty or through a full positional constructor. It extends the raw STO0000
 * type: every setter except setActionTime is marked @Override, as are six of the getters, so code
 * working through STO0000 reads and writes these fields. @ItemLayout tags the class with the
 * item_bca_0100 layout resource. toString prints every field through its getter.
 */
package com.drarorel.reader.bean.BCA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.STO.STO0000;

import annotation.ItemLayout;

/**
 * 书包
 */
@ItemLayout(R.layout.item_bca_0100)
public class BCA0100 extends STO0000 {
    // 父编号
    public String parentCode;
    // 父名称
    public String parentName;
    // 书包编号
    public long id;
    // 外链
    public long link;
    // 编号
    public String code;
    // 名称
    public String name;
    // 路径
    public String path;
    // 类型
    public String mime;
    // 大小
    public long size;
    // 源数据
    public int source;
    // 文件性质: 文件 文件夹
    public int nature;
    // 条目大类
    public int category;
    // 条目小类
    public int subCategory;
    // 文件作者
    public String author;
    // 录入类型
    public int media;
    // 目录
    public String folder;
    // 入库时间
    public long storeTime;
    // 操作时间:点击条目的时间
    public long actionTime;
    // 阅读时间
    public long viewTime;

    /**
     * Assigns every field from its positional argument, in the order id, parentCode, parentName,
     * and so on, which is not the declaration order (parentCode is declared first). Neighbouring
     * String or int parameters can be swapped without a compile error, so match arguments by
     * position with care.
     */
    public BCA0100(
            long id,
            String parentCode,
            String parentName,
            long link, String code, String name, String path, String mime, long size, int source, int nature, int category, int subCategory, String author, int media,
            String folder,
            long storeTime,
            long actionTime,
            long viewTime) {
        this.id = id;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.link = link;
        this.code = code;
        this.name = name;
        this.path = path;
        this.mime = mime;
        this.size = size;
        this.source = source;
        this.nature = nature;
        this.category = category;
        this.subCategory = subCategory;
        this.author = author;
        this.media = media;
        this.folder = folder;
        this.storeTime = storeTime;
        this.actionTime = actionTime;
        this.viewTime = viewTime;
    }

    /**
     * The no-argument form leaves the String fields null and the numeric fields 0, for callers
     * that set the fields afterwards.
     */
    public BCA0100() {
    }

    public long getActionTime() {
        return actionTime;
    }

    /**
     * Returns this class's own author field, so STO0000 code that calls getAuthor gets the bookbag
     * value.
     */
    @Override
    public String getAuthor() {
        return author;
    }

    public int getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getFolder() {
        return folder;
    }

    public long getId() {
        return id;
    }

    public long getLink() {
        return link;
    }

    @Override
    public int getMedia() {
        return media;
    }

    public String getMime() {
        return mime;
    }

    /**
     * Overrides STO0000's getName, so STO0000 code that calls getName gets this class's name
     * field.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getNature() {
        return nature;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getSource() {
        return source;
    }

    public long getStoreTime() {
        return storeTime;
    }

    @Override
    public int getSubCategory() {
        return subCategory;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    @Override
    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void setFolder(String folder) {
        this.folder = folder;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setLink(long link) {
        this.link = link;
    }

    @Override
    public void setMedia(int media) {
        this.media = media;
    }

    @Override
    public void setMime(String mime) {
        this.mime = mime;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setNature(int nature) {
        this.nature = nature;
    }

    @Override
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    @Override
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void setStoreTime(long storeTime) {
        this.storeTime = storeTime;
    }

    @Override
    public void setSubCategory(int subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    /**
     * Joins all nineteen fields in constructor order. A null String shows as the text null, so a
     * bare new BCA0100() prints id=0, parentCode=null and so on.
     */
    @Override
    public String toString() {
        return "BCA0100(" +
                "id=" + getId() +
                ", parentCode=" + getParentCode() +
                ", parentName=" + getParentName() +
                ", link=" + getLink() +
                ", code=" + getCode() +
                ", name=" + getName() +
                ", path=" + getPath() +
                ", mime=" + getMime() +
                ", size=" + getSize() +
                ", source=" + getSource() +
                ", nature=" + getNature() +
                ", category=" + getCategory() +
                ", subCategory=" + getSubCategory() +
                ", author=" + getAuthor() +
                ", media=" + getMedia() +
                ", folder=" + getFolder() +
                ", storeTime=" + getStoreTime() +
                ", actionTime=" + getActionTime() +
                ", viewTime=" + getViewTime() +
                ")";
    }
}

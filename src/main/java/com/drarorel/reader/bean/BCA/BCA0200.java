/*
 * Describes a bookbag entry that also carries a list of BCA0100 children, binding STO0000's type
 * parameter to BCA0100 and overriding setData with that list type. Besides the nineteen scalar
 * fields shared with BCA0100 it holds data. It can be built empty, with only a name, or from all
 * twenty values. The getters and setters read and write the public fields directly, and toString
 * nests each child's own text inside its output.
 */
package com.drarorel.reader.bean.BCA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.STO.STO0000;

import annotation.ItemLayout;

import java.util.List;

/**
 * 书包
 */
@ItemLayout(R.layout.item_bca_0200)
public class BCA0200 extends STO0000<BCA0100> {
    // 书包编号
    public long id;
    // 父编号
    public String parentCode;
    // 父名称
    public String parentName;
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
    //作者
    public String author;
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
    // 数据
    public List<BCA0100> data;

    public long getActionTime() {
        return actionTime;
    }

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

    /**
     * Returns the held list itself. It is null when neither setData nor the twenty-argument
     * constructor has assigned it.
     */
    public List<BCA0100> getData() {
        return data;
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

    /**
     * Overrides STO0000's setData with the BCA0100 element type, so STO0000 code can hand children
     * to this entry. It stores the list as given, null included.
     */
    @Override
    public void setData(List<BCA0100> data) {
        this.data = data;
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
     * Author is printed right after mime, following this class's field order, unlike BCA0100. data
     * prints through List.toString, so each child shows as its BCA0100 text and an unset list
     * shows as null.
     */
    @Override
    public String toString() {
        return "BCA0200(" +
                "id=" + getId() +
                ", parentCode=" + getParentCode() +
                ", parentName=" + getParentName() +
                ", link=" + getLink() +
                ", code=" + getCode() +
                ", name=" + getName() +
                ", path=" + getPath() +
                ", mime=" + getMime() +
                ", author=" + getAuthor() +
                ", size=" + getSize() +
                ", source=" + getSource() +
                ", nature=" + getNature() +
                ", category=" + getCategory() +
                ", subCategory=" + getSubCategory() +
                ", media=" + getMedia() +
                ", folder=" + getFolder() +
                ", storeTime=" + getStoreTime() +
                ", actionTime=" + getActionTime() +
                ", viewTime=" + getViewTime() +
                ", data=" + getData() +
                ")";
    }

    public BCA0200() {
    }

    /**
     * Parameters follow this class's declaration order, so author comes after mime, whereas
     * BCA0100's constructor puts it after subCategory. Argument lists cannot be copied between the
     * two constructors without reordering.
     */
    public BCA0200(long id, String parentCode, String parentName, long link, String code, String name, String path,
                   String mime, String author, long size, int source, int nature, int category, int subCategory,
                   int media, String folder, long storeTime, long actionTime, long viewTime, List<BCA0100> data) {
        this.id = id;
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.link = link;
        this.code = code;
        this.name = name;
        this.path = path;
        this.mime = mime;
        this.author = author;
        this.size = size;
        this.source = source;
        this.nature = nature;
        this.category = category;
        this.subCategory = subCategory;
        this.media = media;
        this.folder = folder;
        this.storeTime = storeTime;
        this.actionTime = actionTime;
        this.viewTime = viewTime;
        this.data = data;
    }


    /**
     * Sets only name and leaves every other field null or 0, data included. For example, new
     * BCA0200("x").toString() prints id=0, name=x and data=null.
     */
    public BCA0200(String name) {
        this.name = name;
    }
}

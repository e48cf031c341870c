/*
 * Abstract base for stored list entries, typed by T, the kind of child entry it may hold. It
 * declares the accessors and setters that concrete entries must supply. Code that holds only this
 * type can then read a few fields and fill all the others.
 */
package com.drarorel.reader.bean.STO;

import model.ListItem;

import java.util.List;

public abstract class STO0000<T> extends ListItem {

    /**
     * Six getters and eighteen setters are abstract here, and concrete subclasses meet them with
     * Lombok-generated accessors; only setData below has a body.
     */
    public abstract void setId(long id);
    public abstract String getFolder();
    public abstract String getName();
    public abstract String getAuthor();
    public abstract int getNature();
    public abstract int getSubCategory();
    public abstract int getMedia();
    public abstract void setCode(String code);
    public abstract void setName(String name);
    public abstract void setAuthor(String author);
    public abstract void setPath(String path);
    public abstract void setMime(String mime);
    public abstract void setSize(long size);
    public abstract void setMedia(int media);
    public abstract void setSource(int source);
    public abstract void setNature(int nature);
    public abstract void setCategory(int category);
    public abstract void setSubCategory(int subCategory);
    public abstract void setFolder(String folder);

    public abstract  void setParentCode(String parentCode);
    public abstract void setParentName(String parentName);
    public abstract void setLink(long link);
    public abstract void setStoreTime(long storeTime);
    public abstract void setViewTime(long viewTime);

    // No-op by default; overridden by entries that hold child data.
    public void setData(List<T> data) {}

}

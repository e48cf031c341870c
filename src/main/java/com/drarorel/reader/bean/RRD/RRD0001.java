/*
 * Holds 19 public fields for an item shown with the item_rrd_0001 layout, as a subclass of
 * STO0000. Each setter marked @Override replaces one declared in STO0000, so code holding the
 * object as an STO0000 writes straight into these fields. Lombok adds the getters, toString, both
 * constructors and the one setter not written by hand, setActionTime.
 */
package com.drarorel.reader.bean.RRD;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.STO.STO0000;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_rrd_0001)
public class RRD0001 extends STO0000 {
    /**
     * Declaration order fixes the parameter order of the Lombok all-args constructor, from id
     * first to viewTime last, so reordering fields changes that constructor's signature for every
     * caller.
     */
    public long id;
    public String parentCode;
    public String parentName;
    public long link;
    public String code;
    public String name;
    public String path;
    public String mime;
    public long size;
    public int source;
    public int nature;
    public int category;
    public int subCategory;
    public String author;
    public int media;
    public String folder;
    public long storeTime;
    /**
     * actionTime is the only field without a hand-written override below, so its setter comes from
     * Lombok.
     */
    public long actionTime;
    public long viewTime;

    /**
     * The fields are public, so they can also be assigned directly without going through these
     * setters.
     */
    @Override
    public void setId(long id) { this.id = id;}

    @Override
    public void setParentCode(String parentCode) {this.parentCode = parentCode;}

    @Override
    public void setParentName(String parentName) {this.parentName = parentName;}

    @Override
    public void setLink(long link) {this.link = link;}

    @Override
    public void setCode(String code) {this.code = code;}

    @Override
    public void setName(String name) {this.name = name;}

    @Override
    public void setPath(String path) {this.path = path;}

    @Override
    public void setMime(String mime) {this.mime = mime;}

    @Override
    public void setSize(long size) {this.size = size;}

    @Override
    public void setSource(int source) {this.source = source;}

    @Override
    public void setNature(int nature) {this.nature = nature;}

    @Override
    public void setCategory(int category) {this.category = category;}

    @Override
    public void setSubCategory(int subCategory) {this.subCategory = subCategory;}

    @Override
    public void setAuthor(String author) {this.author = author;}

    @Override
    public void setMedia(int media) {this.media = media;}

    @Override
    public void setFolder(String folder) {this.folder = folder;}

    @Override
    public void setStoreTime(long storeTime) {this.storeTime = storeTime;}

    @Override
    public void setViewTime(long viewTime) {this.viewTime = viewTime;}
}

/*
 * Stored entry that can hold a list of STO0100-based children; its fields match STO0100's except
 * that viewProgress is absent and data is added.
 */
package com.drarorel.reader.bean.STO;

import java.util.List;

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
public class STO0200<T extends STO0100> extends STO0000<T> {

    public long id;

    public String parentCode;

    public String parentName;

    public long link;

    public String code;

    public String name;

    public String path;

    public String mime;

    public String author;

    public long size;

    public int media;

    public int source;

    public int nature;

    public int category;

    public int subCategory;

    public String folder;

    public long storeTime;

    public long actionTime;

    public long viewTime;

    /**
     * The Lombok setter for this field overrides the no-op setData in STO0000, so the child list
     * is kept.
     */
    public List<T> data;

}

/*
 * Plain holder for one bookshelf search row, with public fields plus Lombok-generated accessors,
 * toString and both constructors.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes every field in declaration order, from id to viewTime, so
 * reordering the fields changes its parameter order.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BookShelfSearchBean {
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
    public int source;
    public int nature;
    public int category;
    public int subCategory;
    public int media;
    public String folder;
    public long storeTime;
    public long actionTime;
    public long viewTime;
}

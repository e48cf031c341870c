/*
 * Concrete stored entry with no children. It extends the raw base type and keeps the inherited
 * no-op setData, so any list passed to it is dropped. Its public fields carry identity, parent
 * link, file details, classification codes and timestamps.
 */
package com.drarorel.reader.bean.STO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The getters and setters Lombok generates for the public fields implement the abstract methods of
 * STO0000.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class STO0100 extends STO0000 {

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

    public int viewProgress;

    /**
     * Leaves id, folder, storeTime, actionTime, viewTime and viewProgress at zero or null; author
     * comes before path here, unlike the field order.
     */
    public STO0100(String parentCode, String parentName, long link, String code, String name, String author,
            String path, String mime, long size, int media, int source, int nature, int category, int subCategory) {
        this.parentCode = parentCode;
        this.parentName = parentName;
        this.link = link;
        this.code = code;
        this.name = name;
        this.path = path;
        this.mime = mime;
        this.author = author;
        this.size = size;
        this.media = media;
        this.source = source;
        this.nature = nature;
        this.category = category;
        this.subCategory = subCategory;
    }

}

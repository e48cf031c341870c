/*
 * Holds one item bound to the item_bca_0500 layout, extending STO0000 typed on BCA0400 and
 * carrying a list of BCA0400 entries in data. Lombok generates a no-argument constructor, an
 * all-fields constructor and toString, plus a getter and setter for each public field.
 */
package com.drarorel.reader.bean.BCA;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.STO.STO0000;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ItemLayout(R.layout.item_bca_0500)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class BCA0500 extends STO0000<BCA0400> {
    /**
     * The all-arguments constructor takes these fields in declaration order, from id through data,
     * so reordering or inserting a field changes every call to it.
     */
    @Getter
    @Setter
    public long id;
    @Getter
    @Setter
    public String parentCode;
    @Getter
    @Setter
    public String parentName;
    @Getter
    @Setter
    public long link;
    @Getter
    @Setter
    public String code;
    @Getter
    @Setter
    public String name;
    @Getter
    @Setter
    public String path;
    @Getter
    @Setter
    public String mime;
    @Getter
    @Setter
    public String author;
    @Getter
    @Setter
    public long size;
    @Getter
    @Setter
    public int source;
    @Getter
    @Setter
    public int nature;
    @Getter
    @Setter
    public int category;
    @Getter
    @Setter
    public int subCategory;
    @Getter
    @Setter
    public int media;
    @Getter
    @Setter
    public String folder;
    @Getter
    @Setter
    public long storeTime;
    @Getter
    @Setter
    public long actionTime;
    @Getter
    @Setter
    public long viewTime;
    @Getter
    @Setter
    public List<BCA0400> data;
}

/*
 * Holds a record's code, title, source and file format, with Lombok-generated accessors and
 * toString, and copies them into a new TS0Data.
 */
package com.drarorel.reader.core.pay.model;

import com.drarorel.union.pay.library.subs.TS0Data;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ThinkerBaseBean extends BaseRootBean {
    public String Code;

    public String Title;

    public String Source;

    public String FileFormat;

    public TS0Data toTS0Data() {
        TS0Data data = new TS0Data();
        data.setCode(Code);
        // Title becomes the name and FileFormat the format.
        data.setName(Title);
        data.setSource(Source);
        data.setFormat(FileFormat);
        return data;
    }
}

/*
 * Holds code, title, author, source and format, with Lombok getters, setters and toString, and
 * copies them into the library's TS0Data.
 */
package com.drarorel.reader.core.pay.model;

import com.drarorel.union.pay.library.subs.TS0Data;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ZalsaNixBaseBean extends BaseRootBean {

    private String Code;
    private String Title;
    private String Author;
    private String Source;
    private String FileFormat;


    /**
     * Author is not copied, and Source passes through as stored rather than being fixed as in
     * PressBaseBean.toAR0Data.
     */
    public TS0Data toTS0Data() {
        TS0Data data = new TS0Data();
        data.setCode(Code);
        data.setName(Title);
        data.setSource(Source);
        data.setFormat(FileFormat);
        return data;
    }
}

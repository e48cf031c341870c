/*
 * Holds one 图书 record of code, name, source and format, filled through the constructor or setters,
 * and converts it to a Linker through toLinker. The category, the order type "7" and the product
 * code are fixed overrides of Data.
 */
package com.drarorel.union.pay.library.subs;

import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Linker;

public class TS0Data extends Data {

    private String code;
    private String name;
    private String source;
    private String format;

    public TS0Data() {
    }

    public String getCode() {
        return code;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    @Override
    public String getCategory() {
        return "图书";
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String getOderType() {
        return "7";
    }

    @Override
    public String getProduct() {
        return "TUSH";
    }

    /**
     * Sets source, product, DType (taken from format) and the user name from the argument. No file
     * name or file code is set here, so neither code nor the name field reaches the Linker.
     */
    public Linker toLinker(String name) {
        Linker linker = new Linker();

        linker.setSource(source);
        linker.setProduct(getProduct());
        linker.setDType(format);
        linker.setUserName(name);
        return linker;
    }

    @Override
    public String toString() {
        return "TS0Data(code=" + this.getCode() + ", name=" + this.getName() + ", source=" + this.getSource() + ", format=" + this.getFormat() + ")";
    }

    public TS0Data(String code, String name, String source, String format) {
        this.code = code;
        this.name = name;
        this.source = source;
        this.format = format;
    }
}

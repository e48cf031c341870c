/*
 * Holds one 文献 record (code, name, source, format) that a caller fills through the constructor or
 * setters and then turns into a Linker with toLinker. The category label, the order type "0" and
 * the product code are fixed overrides of Data methods and do not depend on the field values.
 */
package com.drarorel.union.pay.library.subs;

import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Linker;

public class AR0Data extends Data {

    private String code;
    private String name;
    private String source;
    private String format;

    public AR0Data() {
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
        return "文献";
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
        return "0";
    }

    @Override
    public String getProduct() {
        return "WEZH";
    }

    /**
     * Copies code into the Linker's file name and passes source and format through unchanged. The
     * user name comes from the argument, which shadows the name field, so the record's own name is
     * not copied.
     */
    public Linker toLinker(String name) {
        Linker linker = new Linker();

        linker.setFileName(code);
        linker.setSource(source);
        linker.setProduct(getProduct());
        linker.setFormat(format);
        linker.setUserName(name);
        return linker;
    }

    @Override
    public String toString() {
        return "AR0Data(code=" + this.getCode() + ", name=" + this.getName() + ", source=" + this.getSource() + ", format=" + this.getFormat() + ")";
    }

    public AR0Data(String code, String name, String source, String format) {
        this.code = code;
        this.name = name;
        this.source = source;
        this.format = format;
    }
}

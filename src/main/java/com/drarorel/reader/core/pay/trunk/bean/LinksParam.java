/*
 * Mutable holder of eight String fields, each null after the no-argument constructor; toString
 * prints every field by name in declaration order.
 */
package com.drarorel.reader.core.pay.trunk.bean;

public class LinksParam {
    public String code;

    public String name;

    public String type;

    public String format;

    public String source;

    public String product;

    public String category;

    public String tableName;

    public LinksParam() {
    }

    public String toString() {
        return "LinksParam(code=" + this.code + ", name=" + this.name + ", type=" + this.type + ", format=" + this.format + ", source=" + this.source + ", product=" + this.product + ", category=" + this.category + ", tableName=" + this.tableName + ")";
    }
}

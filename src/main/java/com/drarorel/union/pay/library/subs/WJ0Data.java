/*
 * Holds one 文集 entry with code, name, format, a media flag and the ID of its collection, and turns
 * it into a Linker via toLinker. The category, the order type "8" and the product code are fixed
 * overrides of Data.
 */
package com.drarorel.union.pay.library.subs;

import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Linker;

public class WJ0Data extends Data {

    private String code;
    private String name;
    private String format;
    /**
     * Primitive, so it defaults to false when the no-argument constructor is used.
     */
    private boolean media;
    private String collectionID;

    public WJ0Data() {
    }

    public String getCode() {
        return code;
    }

    public String getCollectionID() {
        return collectionID;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public boolean isMedia() {
        return media;
    }

    @Override
    public String getCategory() {
        return "文集";
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getOderType() {
        return "8";
    }

    @Override
    public String getProduct() {
        return "WEJI";
    }

    public Linker toLinker(String name) {
        Linker linker = new Linker();
        // The entry's code becomes the Linker file code and the collection ID becomes its file
        // name, so both need to be set before calling. Media and the name field are not passed on,
        // and the user name comes from the argument.
        linker.setFileCode(code);
        linker.setFileName(collectionID);
        linker.setProduct(getProduct());
        linker.setDType(format);
        linker.setUserName(name);
        return linker;
    }

    @Override
    public String toString() {
        return "WJ0Data(code=" + this.getCode() + ", name=" + this.getName() + ", format=" + this.getFormat() + ", media=" + this.isMedia() + ", collectionID=" + this.getCollectionID() + ")";
    }

    public WJ0Data(String code, String name, String format, boolean media, String collectionID) {
        this.code = code;
        this.name = name;
        this.format = format;
        this.media = media;
        this.collectionID = collectionID;
    }
}

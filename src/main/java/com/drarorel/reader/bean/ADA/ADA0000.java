/*
 * ADA0000 is a stub subclass of STO0000: each getter it overrides returns null or 0, and each
 * setter it overrides discards its argument. Subclasses keep these defaults for any accessor they
 * do not redefine. ADA0200 adds nothing, so it keeps every default. In ADA0100, Lombok-generated
 * accessors replace only the ones whose names match its fields.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.bean.STO.STO0000;

public class ADA0000 extends STO0000 {
    @Override
    public String getAuthor() {
        // ADA0100 has no author field, so for it this stays null.
        return null;
    }

    @Override
    public String getFolder() {
        return null;
    }

    @Override
    public int getMedia() {
        // ADA0100 declares no media or subCategory field, so for it these two getters stay 0 and
        // their setters drop the value.
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getNature() {
        return 0;
    }

    @Override
    public int getSubCategory() {
        return 0;
    }

    /**
     * A value passed here is lost, so a later getAuthor still returns null unless a subclass
     * overrides both.
     */
    @Override
    public void setAuthor(String author) {

    }

    @Override
    public void setCategory(int category) {

    }

    @Override
    public void setCode(String code) {

    }

    @Override
    public void setFolder(String folder) {

    }

    @Override
    public void setId(long id) {

    }

    @Override
    public void setLink(long link) {

    }

    @Override
    public void setMedia(int media) {

    }

    @Override
    public void setMime(String mime) {

    }

    @Override
    public void setName(String name) {

    }

    @Override
    public void setNature(int nature) {

    }

    @Override
    public void setParentCode(String parentCode) {

    }

    @Override
    public void setParentName(String parentName) {

    }

    @Override
    public void setPath(String path) {

    }

    @Override
    public void setSize(long size) {

    }

    @Override
    public void setSource(int source) {

    }

    @Override
    public void setStoreTime(long storeTime) {

    }

    @Override
    public void setSubCategory(int subCategory) {

    }

    @Override
    public void setViewTime(long viewTime) {

    }
}

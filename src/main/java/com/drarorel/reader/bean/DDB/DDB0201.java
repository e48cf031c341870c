/*
 * Holds one image path string, set from the JSON key PATH through the annotated setter or directly
 * through the one-argument constructor, and printed by toString.
 */
package com.drarorel.reader.bean.DDB;

import util.StringUtil;

import com.alibaba.fastjson.annotation.JSONField;

public class DDB0201 {
    private String imagePath;

    public DDB0201() {
    }

    public String getImagePath() {
        return this.imagePath;
    }

    /**
     * fastjson applies the JSON key PATH to this setter when it parses, so a source key named
     * imagePath would not fill the field.
     */
    @JSONField(name = "PATH")
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtil.newBuilder("DDB0201(imagePath=");
        q.append(getImagePath());
        q.append(")");
        return q.toString();
    }

    public DDB0201(String imagePath) {
        this.imagePath = imagePath;
    }
}

/*
 * Filter entry for a product whose code and name fastjson can fill from the JSON keys ProductCode
 * and ProductTitle; the same code feeds two one-pair keyword lists under different keys.
 */
package com.drarorel.reader.bean.DSF;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

public class DSF0001 extends FilterView.FilterItem {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    @Override
    public String getFilterCode() {
        return code;
    }

    @Override
    public String getFilterName() {
        return name;
    }

    /**
     * Pairs the code with SRC_BOOK_ID rather than the BOOK_ID key used by getKeyWords; a new list
     * is built on every call, so callers may change it freely.
     */
    public List<KeyWord> getImageKeyWords() {
        List<KeyWord> pairs = new ArrayList<>();
        pairs.add(new KeyWord("SRC_BOOK_ID", code));
        return pairs;
    }

    @Override
    public List<KeyWord> getKeyWords() {
        List<KeyWord> pairs = new ArrayList<>();
        pairs.add(new KeyWord("BOOK_ID", code));
        return pairs;
    }

    public String getName() {
        return name;
    }

    /**
     * fastjson calls this setter for the JSON key ProductCode, so parsed data fills code and,
     * through it, both keyword lists.
     */
    @JSONField(name = "ProductCode")
    public void setCode(String code) {
        this.code = code;
    }

    @JSONField(name = "ProductTitle")
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DSF0001(code=" + getCode() + ", name=" + getName() + ")";
    }

    public DSF0001() {
    }

    public DSF0001(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

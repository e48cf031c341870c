package com.drarorel.reader.bean.DSF;

import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Content category of the dictionary filter (Sort 'C'): one CLASS_CODE keyword holding all sub-codes.
 */
public class DSF0004 extends FilterView.FilterItem {
    private String code;
    private String name;
    private List<String> value;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(List<String> value) {
        this.value = value;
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
     * One "=" keyword per sub-code; with no sub-codes the category's own code is used.
     */
    @Override
    public List<KeyWord> getKeyWords() {
        List<KeyWord> pairs = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            pairs.add(new KeyWord("CLASS_CODE", code, "="));
        } else {
            for (String sub : value) pairs.add(new KeyWord("CLASS_CODE", sub, "="));
        }
        return pairs;
    }

    /**
     * The whole category as a single keyword: its sub-codes joined by ";" (or its code when it has
     * none).
     */
    public KeyWord toKeyWord() {
        String codes = value == null || value.isEmpty() ? code : String.join(";", value);
        return new KeyWord("CLASS_CODE", codes, "=");
    }

    @Override
    public String toString() {
        return "DSF0004(code=" + code + ", name=" + name + ", value=" + value + ")";
    }
}

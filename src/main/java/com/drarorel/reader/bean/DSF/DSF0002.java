/*
 * Carries one content category of the search filter: setters fill code, name and sub-codes, the
 * two filter getters give the view its key and label, and getKeyWords turns the choice into search
 * conditions. setValue keeps the caller's list itself, so later edits to that list change the next
 * keywords.
 */
package com.drarorel.reader.bean.DSF;

import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Content category (dic_sort row with Sort 'C'): its sub-codes become CLASS_CODE keywords.
 */
public class DSF0002 extends FilterView.FilterItem {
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
        // A new list on each call, so a caller that changes it leaves this item untouched.
        List<KeyWord> pairs = new ArrayList<>();
        // Null and empty lists fall back alike: code "X" with no sub-codes gives the single
        // keyword CLASS_CODE = X.
        if (value == null || value.isEmpty()) {
            pairs.add(new KeyWord("CLASS_CODE", code, "="));
        } else {
            // Order and duplicates are kept and the category code is not added: ["A","B"] gives
            // CLASS_CODE = A, then CLASS_CODE = B.
            for (String sub : value) pairs.add(new KeyWord("CLASS_CODE", sub, "="));
        }
        return pairs;
    }

    @Override
    public String toString() {
        return "DSF0002(code=" + code + ", name=" + name + ", value=" + value + ")";
    }
}

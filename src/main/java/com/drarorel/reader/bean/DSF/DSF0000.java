/*
 * Filter entry holding a code and a display name; the code serves both as its filter code and as
 * the value of a single NUM_PIC keyword pair.
 */
package com.drarorel.reader.bean.DSF;

import com.drarorel.reader.core.dictionary.turn.search.parm.KeyWord;
import com.drarorel.reader.core.dictionary.turn.search.view.FilterView;

import java.util.ArrayList;
import java.util.List;

public class DSF0000 extends FilterView.FilterItem {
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

    @Override
    public List<KeyWord> getKeyWords() {
        // Builds a fresh one-element list on each call, pairing the key NUM_PIC with the current
        // code; a null code is passed through unchanged as the value.
        List<KeyWord> pairs = new ArrayList<>();
        pairs.add(new KeyWord("NUM_PIC", code));
        return pairs;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DSF0000(code=" + getCode() + ", name=" + getName() + ")";
    }

    public DSF0000() {
    }

    public DSF0000(String code, String name) {
        this.code = code;
        this.name = name;
    }
}

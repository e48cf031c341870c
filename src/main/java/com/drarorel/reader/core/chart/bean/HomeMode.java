package com.drarorel.reader.core.chart.bean;

/**
 * Where the word analysis home page was opened from. The value travels as VisualAttach.Source:
 * 0 for a searched word, 1 for a journal (whose code is then the word).
 */
public enum HomeMode {

    搜索(0),

    期刊(1);

    private final int value;

    HomeMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

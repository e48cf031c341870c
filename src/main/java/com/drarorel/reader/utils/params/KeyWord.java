/*
 * Holds one search term with its condition and operator strings, exposed through getters and
 * setters; it is the element type of Condition.KeyWords and is Serializable.
 */
package com.drarorel.reader.utils.params;

import java.io.Serializable;

public class KeyWord implements Serializable {
    /**
     * Explicit serialization version; Java checks it when deserializing, so changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String KeyWord;
    private String Condition;
    private String Operator;

    public KeyWord() {

    }

    public String getCondition() {
        return Condition;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public String getOperator() {
        return Operator;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    @Override
    public String toString() {
        return "KeyWord{" +
                "KeyWord='" + KeyWord + '\'' +
                ", Condition='" + Condition + '\'' +
                ", Operator='" + Operator + '\'' +
                '}';
    }


    /**
     * Leaves Operator null, so toString then prints Operator='null'.
     */
    public KeyWord(String keyWord, String condition) {
        KeyWord = keyWord;
        Condition = condition;
    }

    public KeyWord(String keyWord, String condition, String operator) {
        KeyWord = keyWord;
        Condition = condition;
        Operator = operator;
    }
}

/*
 * Carries the filter part of a search request as public fields: keyword terms, order, database,
 * subject and five Boolean indexing flags. ParamsHelper fills it from a ParamsBean and serializes
 * it.
 */
package com.drarorel.reader.utils.params;

import java.util.List;

public class Condition {
    public List<KeyWord> KeyWords;
    public String Order, DataBase, Subject;
    public Boolean Core, SCI, EI, CSSCI, CSCD;

    public Condition() {

    }

    public Condition(List<KeyWord> keyWords, String order, String dataBase, String subject, Boolean core, Boolean SCI, Boolean EI, Boolean CSSCI, Boolean CSCD) {
        KeyWords = keyWords;
        Order = order;
        DataBase = dataBase;
        Subject = subject;
        Core = core;
        this.SCI = SCI;
        this.EI = EI;
        this.CSSCI = CSSCI;
        this.CSCD = CSCD;
    }
}

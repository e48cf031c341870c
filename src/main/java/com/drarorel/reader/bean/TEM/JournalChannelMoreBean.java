/*
 * Journal channel record holding publishing and indexing fields, which toJCU0100 turns into a
 * JCU0100.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.JCU.JCU0100;

import lombok.Data;

@Data
public class JournalChannelMoreBean {

    private String RecommendType;
    private String Code;
    private String Name;
    private String Publisher;
    private String Period;
    private String Place;
    private String Language;
    private String Exclusive;
    private String Priority;
    private String Core;
    private String Sci;
    private String CSSci;
    private String Ei;
    private String Awards;
    private String Year;
    private boolean NetFirst;

    public boolean canEqual(Object o) {
        return o instanceof JournalChannelMoreBean;
    }

    /**
     * Copies only Code, Name, Year, and Period as the month into a new JCU0100, with the type
     * fixed to the literal "p"; every other field, NetFirst included, is dropped.
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu0100 = new JCU0100();
        jcu0100.setCode(Code);
        jcu0100.setName(Name);
        jcu0100.setType("p");
        jcu0100.setYear(Year);
        jcu0100.setMonth(Period);
        return jcu0100;
    }

}

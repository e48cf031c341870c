/*
 * Holds one journal issue as a cover cell: the constructor takes its code, name, type, year, month
 * and day, the getters feed the cell, and toJCU0100 hands the same six values on when the cell is
 * opened. With no setters, the values fixed by the constructor never change.
 */
package com.drarorel.reader.bean.JMI;

import util.StringUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

/**
 * A journal cover cell of the journal home (recommended and free blocks): the cover and the journal's name.
 */
@ItemLayout(R.layout.item_jmi_0401)
public class JMI0401 extends JMI0000 {
    private String Code;
    private String Name;
    private String Type;
    private String Year;
    private String Month;
    private String Day;

    public JMI0401(String code, String name, String type, String year, String month, String day) {
        this.Code = code;
        this.Name = name;
        this.Type = type;
        this.Year = year;
        this.Month = month;
        this.Day = day;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public String getYear() {
        return Year;
    }

    public String getMonth() {
        return Month;
    }

    public String getDay() {
        return Day;
    }

    /**
     * The journal issue this cell opens.
     */
    public JCU0100 toJCU0100() {
        // Passes all six fields in the order this class's constructor takes them; each call builds
        // a new JCU0100.
        return new JCU0100(Code, Name, Type, Year, Month, Day);
    }

    @Override
    public String toString() {
        // Type and Day are left out of the text, so two cells that differ only in those print
        // alike.
        return StringUtil.newBuilder("JMI0401(Code=").append(Code)
                .append(", Name=").append(Name)
                .append(", Year=").append(Year)
                .append(", Month=").append(Month)
                .append(")").toString();
    }
}

/*
 * List item for one issue entry, carrying code, name, type and a year, month and day date as
 * strings. Its three constructors take their arguments in different orders. toJCU0100 copies all
 * six fields into a new JCU0100, so the entry can be handed on in that form.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_0700)
public class JCD0700 extends JCD0000 {
    private String Code;
    private String Year;
    private String Month;
    private String Name;
    private String Type;
    private String Day;

    public void setCode(String code) {
        Code = code;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCode() {
        return Code;
    }

    public String getDay() {
        return Day;
    }

    public String getMonth() {
        return Month;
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


    public void setDay(String day) {
        Day = day;
    }


    public JCD0700(){

    }
    /**
     * Leaves Day null. The order here is Code, Year, Month, Name, Type.
     */
    public JCD0700(String Code,String Year,String Month,String Name,String Type){
        this.Code = Code;
        this.Year = Year;
        this.Month = Month;
        this.Name = Name;
        this.Type = Type;
    }

    /**
     * Sets all six fields, but in the order Code, Name, Type, Year, Month, Day, which differs from
     * the five-argument form. All arguments are strings, so a mix-up is not caught at compile
     * time.
     */
    public JCD0700(String Code,String Name,String Type,String Year,String Month,String Day){
        this.Code = Code;
        this.Name = Name;
        this.Type = Type;
        this.Year = Year;
        this.Month = Month;
        this.Day = Day;
    }

    /**
     * Copies each field one by one, so a Day left null by the five-argument constructor is still
     * null in the result.
     */
    public JCU0100 toJCU0100(){
        JCU0100 jcu = new JCU0100();
        jcu.setCode(this.Code);
        jcu.setName(this.Name);
        jcu.setType(this.Type);
        jcu.setYear(this.Year);
        jcu.setMonth(this.Month);
        jcu.setDay(this.Day);
        return jcu;
    }
}

/*
 * A list item with a code, name and type, a date split into year, month and day strings, and a
 * recommend type. Lombok generates the getters and setters. The three conversion methods copy the
 * six shared fields into a JCU0100, JMI0401 or JMI0402, in the order code, name, type, year,
 * month, day. None of them passes RecommendType on.
 */
package com.drarorel.reader.bean.JMI;

import util.StringUtil;

import com.drarorel.reader.bean.JCU.JCU0100;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class JMI0400 extends JMI0000 {
    private String Code;
    private String Name;
    private String Type;
    /**
     * The date parts are plain strings, so no range or format check is done on them.
     */
    private String Year;
    private String Month;
    private String Day;
    private String RecommendType;

    public JMI0400() {
    }

    /**
     * RecommendType is not copied, so it is lost in this conversion and the two below.
     */
    public JCU0100 toJCU0100() {
        return new JCU0100(this.Code, this.Name, this.Type, this.Year, this.Month, this.Day);
    }

    public JMI0401 toJMI0401() {
        return new JMI0401(this.Code, this.Name, this.Type, this.Year, this.Month, this.Day);
    }

    public JMI0402 toJMI0402() {
        return new JMI0402(this.Code, this.Name, this.Type, this.Year, this.Month, this.Day);
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("JMI0400(RecommendType=")
                .append(this.getRecommendType())
                .append(", Code=").append(this.getCode())
                .append(", Name=").append(this.getName())
                .append(", Type=").append(this.getType())
                .append(", Year=").append(this.getYear())
                .append(", Month=").append(this.getMonth())
                .append(", Day=").append(this.getDay())
                .append(")").toString();
    }

    /**
     * This seven-argument form takes RecommendType first, ahead of code; the other arguments match
     * the six-argument form.
     */
    public JMI0400(String recommendType, String code, String name, String type, String year, String month,
            String day) {
        this.RecommendType = recommendType;
        this.Code = code;
        this.Name = name;
        this.Type = type;
        this.Year = year;
        this.Month = month;
        this.Day = day;
    }

    /**
     * This form leaves RecommendType null.
     */
    public JMI0400(String code, String name, String type, String year, String month, String day) {
        this.Code = code;
        this.Name = name;
        this.Type = type;
        this.Year = year;
        this.Month = month;
        this.Day = day;
    }
}

/*
 * Parcelable value object for one issue reference: code, name, type, and year, month and day
 * strings. Partial constructors fill only some of the fields and leave the rest null.
 * writeToParcel and the Parcel constructor must keep the same six-field order. equals compares
 * only the date, and toPressBean keeps only code, name and type.
 */
package com.drarorel.reader.bean.JCU;

import util.StringUtil;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.TEM.PressBean;

import java.util.Objects;

public class JCU0100 implements Parcelable {
    // 杂志号
    private String Code;

    // 期刊名
    private String Name;

    private String Type;

    // 年份
    private String Year;

    // 月份
    private String Month;

    private String Day;

    /**
     * This overloads Object.equals rather than overriding it, so it runs only when the argument's
     * static type is JCU0100. It checks Year, Month and Day with the null-tolerant Objects.equals
     * and ignores Code, Name and Type. For example, two entries both dated 2020/05 with no day
     * count as equal, and a null node throws NullPointerException.
     */
    public boolean equals(JCU0100 node) {
        return Objects.equals(Year, node.getYear()) &&
                Objects.equals(Month, node.getMonth()) &&
                Objects.equals(Day, node.getDay());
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

    public void setCode(String code) {
        Code = code;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setYear(String year) {
        Year = year;
    }

    public void setType(String type) {
        Type = type;
    }

    public JCU0100() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: Code, Name, Type, Year,
     * Month, Day. Changing one side without the other shifts every later field.
     */
    public JCU0100(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        Type = in.readString();
        Year = in.readString();
        Month = in.readString();
        Day = in.readString();
    }


    /**
     * Factory Android uses to rebuild single instances and arrays; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<JCU0100> CREATOR = new Creator<JCU0100>() {
        @Override
        public JCU0100 createFromParcel(Parcel in) {
            return new JCU0100(in);
        }

        @Override
        public JCU0100[] newArray(int size) {
            return new JCU0100[size];
        }
    };

    public JCU0100(String code, String name, String type, String year, String month, String day) {
        Code = code;
        Name = name;
        Type = type;
        Year = year;
        Month = month;
        Day = day;
    }

    public JCU0100(String code) {
        Code = code;
    }

    public JCU0100(String code, String type) {
        Code = code;
        Type = type;
    }

    /**
     * Here the year comes second, while the four- and five-argument forms put the name second.
     */
    public JCU0100(String code, String year, String month) {
        Code = code;
        Year = year;
        Month = month;
    }

    public JCU0100(String code, String name, String year, String month) {
        Code = code;
        Name = name;
        Year = year;
        Month = month;
    }

    public JCU0100(String code, String name, String year, String month, String day) {
        Code = code;
        Name = name;
        Year = year;
        Month = month;
        Day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Null strings come back as
     * null, and flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(Type);
        dest.writeString(Year);
        dest.writeString(Month);
        dest.writeString(Day);
    }

    /**
     * Passes only Code, Name and Type, in that order, so the date is lost.
     */
    public PressBean toPressBean() {
        return new PressBean(Code, Name, Type);
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("JCU0100(Code=")
                .append(this.getCode())
                .append(", Name=")
                .append(this.getName())
                .append(", Type=")
                .append(this.getType())
                .append(", Year=")
                .append(this.getYear())
                .append(", Month=")
                .append(this.getMonth())
                .append(", Day=")
                .append(this.getDay())
                .append(")")
                .toString();
    }
}

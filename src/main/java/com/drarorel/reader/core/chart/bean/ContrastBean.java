package com.drarorel.reader.core.chart.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A word or journal picked to compare with on a visual chart. sort 0 is a subject word (name only),
 * sort 1 a journal (its name and code); condition is the search field the word stands for.
 * It travels back to the chart screen as a Parcelable under "Value".
 */
public class ContrastBean implements Parcelable {

    private int sort;
    private String name;
    private String code;
    private String condition;

    public ContrastBean() {
    }

    protected ContrastBean(Parcel in) {
        sort = in.readInt();
        name = in.readString();
        code = in.readString();
        condition = in.readString();
    }

    public static final Creator<ContrastBean> CREATOR = new Creator<ContrastBean>() {
        @Override
        public ContrastBean createFromParcel(Parcel in) {
            return new ContrastBean(in);
        }

        @Override
        public ContrastBean[] newArray(int size) {
            return new ContrastBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sort);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(condition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}

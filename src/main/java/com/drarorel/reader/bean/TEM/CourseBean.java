/*
 * Holds one course entry as string fields, with Lombok generating accessors, equality and hashing;
 * compare matches two entries by date alone.
 */
package com.drarorel.reader.bean.TEM;

import lombok.Data;

@Data
public class CourseBean {
    private String Code;
    private String Name;
    private String Year;
    private String Month;
    private String Day;
    private String Articles;
    private String Ads;
    private String IsNew;
    private String IsTop;

    public boolean canEqual(Object o) {
        return o instanceof CourseBean;
    }

    // 判断日期是否相等
    public boolean compare(CourseBean bean) {
        if (null == bean) return false;
        // Plain string equality, so a Month of "3" and one of "03" count as different dates.
        return Year.equals(bean.getYear()) && Month.equals(bean.getMonth()) && Day.equals(bean.getDay());
    }
}

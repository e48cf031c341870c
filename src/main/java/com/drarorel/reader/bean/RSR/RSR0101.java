/*
 * Row bean drawn with item_rsr_0101 that holds a publication's text fields and converts them into
 * two other beans. toJCU0100 keeps only identity, type and a date split from LatestPeriod.
 * toPressBean copies every field across.
 */
package com.drarorel.reader.bean.RSR;

import annotation.ItemLayout;

import app.util.AppUtils;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.TEM.PressBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rsr_0101)
public class RSR0101 extends RSR0001 {
    /**
     * Lombok derives accessor names from these capitalized fields, for example getCode and
     * setCode.
     */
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
    private String NetFirst;
    private String PublicationType;
    private String LatestPeriod;
    private String Grade;

    /**
     * Builds a JCU0100 from Code, Name and PublicationType. The other fields of this row are not
     * carried over.
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu = new JCU0100();
        jcu.setCode(Code);
        jcu.setName(Name);
        jcu.setType(PublicationType);
        // LatestPeriod is parsed three times, once each for the year, month and day parts.
        jcu.setYear(AppUtils.yearPart(LatestPeriod));
        jcu.setMonth(AppUtils.monthPart(LatestPeriod));
        jcu.setDay(AppUtils.extractDayPart(LatestPeriod));
        return jcu;
    }

    /**
     * Copies all seventeen fields one to one into a new PressBean. A field added here reaches
     * PressBean only if a matching setter call is added below.
     */
    public PressBean toPressBean() {
        PressBean pressBean = new PressBean();
        pressBean.setCode(Code);
        pressBean.setName(Name);
        pressBean.setPublisher(Publisher);
        pressBean.setPeriod(Period);
        pressBean.setPlace(Place);
        pressBean.setLanguage(Language);
        pressBean.setExclusive(Exclusive);
        pressBean.setPriority(Priority);
        pressBean.setCore(Core);
        pressBean.setSci(Sci);
        pressBean.setCSSci(CSSci);
        pressBean.setEi(Ei);
        pressBean.setAwards(Awards);
        pressBean.setNetFirst(NetFirst);
        pressBean.setPublicationType(PublicationType);
        pressBean.setLatestPeriod(LatestPeriod);
        pressBean.setGrade(Grade);
        return pressBean;
    }
}

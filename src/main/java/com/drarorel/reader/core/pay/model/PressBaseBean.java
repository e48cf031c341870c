/*
 * Holds a press item's fields, with getters, setters and toString generated by Lombok, and copies
 * selected fields into the library's AR0Data or QK0Data objects.
 */
package com.drarorel.reader.core.pay.model;

import com.drarorel.union.pay.library.subs.AR0Data;
import com.drarorel.union.pay.library.subs.QK0Data;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PressBaseBean extends BaseRootBean {

    private String Mark;
    private String Code;
    private String Title;
    private String Author;
    private String Year;
    private String Period;
    private int    subCategory;
    private String FileFormat;
    private String PeriodCount; //期刊期数
    private PressPriceBean PriceBean;
    private ArrayList<PeriodBean> Periods;

    /**
     * Copies only code, title and format, and always sets the source to the literal "article";
     * Mark, Year, Period and the price are left out.
     */
    public AR0Data toAR0Data() {
        AR0Data data = new AR0Data();
        data.setCode(Code);
        data.setName(Title);
        data.setSource("article");
        data.setFormat(FileFormat);
        return data;
    }

    public QK0Data toQK0Data() {
        QK0Data data = new QK0Data();
        data.setMark(Mark);
        data.setCode(Code);
        data.setName(Title);
        data.setYear(Year);
        data.setPeriod(Period);
        data.setFormat(FileFormat);
        data.setPeriodCount(PeriodCount);
        // PriceBean must be set before calling, since it is dereferenced here; Periods and
        // subCategory are never copied into QK0Data.
        data.setPrice(PriceBean.toPrice());
        return data;
    }

}

/*
 * Lombok data bean for the item_rjd_0100 layout. It holds nine string fields and can produce a
 * reduced RJD0200 copy of itself.
 */
package com.drarorel.reader.bean.RJD;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rjd_0100)
public class RJD0100 extends RJD0000 {
    private String name;
    private String code;
    private String year;
    private String cover;
    private String cateID;
    private String period;
    private String thName;
    private String isHaveEpub;
    private String organizers;

    /**
     * Copies name, code, year, period and thName into a new RJD0200 built with its no-arg
     * constructor. The fields cover, cateID, isHaveEpub and organizers are dropped.
     */
    public RJD0200 toRJD0200() {
        RJD0200 rjd = new RJD0200();
        rjd.setName(name);
        rjd.setCode(code);
        rjd.setYear(year);
        rjd.setPeriod(period);
        rjd.setThName(thName);
        return rjd;
    }

}

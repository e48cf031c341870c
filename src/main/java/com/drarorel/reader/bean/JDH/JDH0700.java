/*
 * Journal item filled from JSON by fastjson. Hand-written setters map the MagazineName,
 * MagazineCode, LatestPeriod and PublicationType keys onto the fields, and toJCU0100 turns the
 * result into a JCU0100. Lombok adds only getters and equality here, so after no-argument
 * construction the setters are the only way values get in.
 */
package com.drarorel.reader.bean.JDH;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;

import app.util.AppUtils;

@ItemLayout(R.layout.item_jdh_0700)
@Getter
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0700 extends JDH0000 {
    private String name;
    private String code;
    private String latestPeriod;
    private String publicationType;

    public boolean canEqual(Object o) {
        return o instanceof JDH0700;
    }

    /**
     * The JSON key differs from the field name, so without this annotation fastjson would not fill
     * name from a MagazineName key.
     */
    @JSONField(name = "MagazineName")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "MagazineCode")
    public void setCode(String code) {
        this.code = code;
    }

    @JSONField(name = "LatestPeriod")
    public void setLatestPeriod(String latestPeriod) {
        this.latestPeriod = latestPeriod;
    }

    @JSONField(name = "PublicationType")
    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }

    // Year, month and day are taken apart from the latest period string.
    public JCU0100 toJCU0100() {
        JCU0100 jcu = new JCU0100();
        jcu.setCode(code);
        // Unlike JDH0500's conversion, name is copied as well, and publicationType goes into the
        // type slot.
        jcu.setName(name);
        jcu.setType(publicationType);
        jcu.setYear(AppUtils.yearPart(latestPeriod));
        jcu.setMonth(AppUtils.monthPart(latestPeriod));
        jcu.setDay(AppUtils.extractDayPart(latestPeriod));
        return jcu;
    }
}

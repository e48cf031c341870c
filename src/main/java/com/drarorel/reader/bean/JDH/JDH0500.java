/*
 * List item carrying code, year, month and type strings. toJCU0100 copies them into a new JCU0100
 * so the values can be passed on in that form.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0500)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0500 extends JDH0000 {
    private String code;
    private String year;
    private String month;
    private String type;

    public boolean canEqual(Object o) {
        return o instanceof JDH0500;
    }

    /**
     * Only code, year, type and month are set. Name and day keep whatever JCU0100's no-argument
     * constructor leaves, and the strings are passed on as they are, without parsing.
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu = new JCU0100();
        jcu.setCode(code);
        jcu.setYear(year);
        jcu.setType(type);
        jcu.setMonth(month);
        return jcu;
    }
}

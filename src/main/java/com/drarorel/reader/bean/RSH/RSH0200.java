/*
 * Holds seven search fields for an item shown with the item_rsh_0200 layout and copies them into a
 * SearchNoteBean through toSearchNoteBean.
 */
package com.drarorel.reader.bean.RSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.SearchNoteBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rsh_0200)
public class RSH0200 extends RSH0000 {
    /**
     * Lombok capitalises the first letter, so the capitalised names such as Mode still yield
     * getMode and setMode.
     */
    private int Mode;
    private int Unit;
    private String keyword;
    private String username;
    private String UnitParam;
    private String ConditionCode;
    private String ConditionName;

    public boolean canEqual(Object other) { return other instanceof RSH0200; }

    /**
     * Builds a new SearchNoteBean on each call and copies all seven fields through the getters, so
     * a field added here needs a matching copy line.
     */
    public SearchNoteBean toSearchNoteBean() {
        SearchNoteBean sn = new SearchNoteBean();
        sn.setMode(getMode());
        sn.setUnit(getUnit());
        sn.setKeyword(getKeyword());
        sn.setUsername(getUsername());
        sn.setUnitParam(getUnitParam());
        sn.setConditionCode(getConditionCode());
        sn.setConditionName(getConditionName());
        return sn;
    }
}

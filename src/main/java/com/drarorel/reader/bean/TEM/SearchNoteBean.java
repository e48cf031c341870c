/*
 * Holds a saved search (mode, unit, keyword, username, unit parameter, and condition code and
 * name) with Lombok accessors. toRSH0200 turns it into an RSH0200.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.RSH.RSH0200;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SearchNoteBean implements Serializable {

    private int Mode;

    private int Unit;

    private String keyword;

    private String username;

    private String UnitParam;

    private String ConditionCode;

    private String ConditionName;

    /**
     * Copies all seven fields into a fresh RSH0200 on each call, so later setter calls on either
     * object leave the other's fields unchanged.
     */
    public RSH0200 toRSH0200() {
        RSH0200 searchBean = new RSH0200();
        searchBean.setMode(getMode());
        searchBean.setUnit(getUnit());
        searchBean.setKeyword(getKeyword());
        searchBean.setUsername(getUsername());
        searchBean.setUnitParam(getUnitParam());
        searchBean.setConditionCode(getConditionCode());
        searchBean.setConditionName(getConditionName());
        return searchBean;
    }
}

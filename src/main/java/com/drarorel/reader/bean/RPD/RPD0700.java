/*
 * Carries code, name and cover strings for an item shown with the item_rpd_0700 layout, filled by
 * fastjson from JSON keys that differ from the field names. The hand-written setters carry those
 * key mappings, and Lombok does not generate setters that already exist.
 */
package com.drarorel.reader.bean.RPD;

import annotation.ItemLayout;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rpd_0700)
public class RPD0700 extends RPD0000 {
    private String code;
    // Set only through setTitle, which maps the "maganame" key
    @Setter(AccessLevel.NONE)
    private String name;
    private String cover;

    public boolean canEqual(Object other) { return other instanceof RPD0700; }

    @JSONField(name = "magacode")
    public void setCode(String code) { this.code = code; }

    /**
     * Because this setter is named setTitle, it is the only one that writes name, while Lombok's
     * getName still reads name.
     */
    @JSONField(name = "maganame")
    public void setTitle(String title) { this.name = title; }

    /**
     * Maps the "coverpic" key onto the cover field.
     */
    @JSONField(name = "coverpic")
    public void setCover(String cover) { this.cover = cover; }
}

/*
 * Holds six String fields as a Lombok data bean whose equality also compares the inherited CAD0000
 * part; ItemLayout links it to item_cad_0200.
 */
package com.drarorel.reader.bean.CAD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cad_0200)
public class CAD0200 extends CAD0000 {
    private String Pic;
    private String Code;
    private String Title;
    private String ViewCount;
    private String CollectCount;
    private String CollectionId;

    /**
     * Replaces Lombok's canEqual, so the generated equals accepts only CAD0200 objects or
     * subclasses.
     */
    public boolean canEqual(Object o) {
        return o instanceof CAD0200;
    }
}

/*
 * Entry of an HMI0100 list holding an id, a numeric type, a title and a target URL, which
 * toADV0100 turns into an ADV0100.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.bean.ADV.ADV0100;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HMI0101 {
    private int ID;
    private int Type;
    private String Title;
    private String TargetUrl;

    public ADV0100 toADV0100() {
        ADV0100 adv = new ADV0100();
        // Type becomes the sort value as its decimal string, so 3 becomes "3"; ID and Title are
        // not carried over.
        adv.setSort(String.valueOf(Type));
        adv.setValue(TargetUrl);
        return adv;
    }
}

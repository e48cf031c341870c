/*
 * List item bean holding a code, name and grade, drawn with its item layout, that can produce a
 * matching TST0001.
 */
package com.drarorel.reader.bean.PMI;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_pmi_0300)
public class PMI0300 extends PMI0000 {
    private String Code;
    private String Name;
    private int Grade;

    /**
     * Relies on TST0001's three-argument constructor, so Code, Name and Grade must stay in the
     * order it expects.
     */
    public TST0001 toTST0001(){
        return new TST0001(Code, Name, Grade);
    }
}

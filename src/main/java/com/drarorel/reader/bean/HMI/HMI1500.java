/*
 * List item for layout item_hmi_1500 with the same four fields as HMI1100, but toTST0001 builds a
 * TST0001 from them instead.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TST.TST0001;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_1500)
public class HMI1500 extends HMI0000 {
    private String Code;
    private String Name;
    private List<String> Images;
    private List<String> Summary;

    public TST0001 toTST0001() {
        // Code goes first and name second; the image and summary lists are dropped.
        return new TST0001(Code, Name);
    }
}

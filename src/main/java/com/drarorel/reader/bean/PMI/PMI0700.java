/*
 * List item bean for a category record with nine fields, drawn through its item layout. toTST0001
 * copies every field one by one into a new TST0001 through its setters.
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
@ItemLayout(R.layout.item_pmi_0700)
public class PMI0700 extends PMI0000 {
    private String CODE;
    private String NAME;
    private int Grade;
    private String Theme;
    private String ParentCode;
    private int SubclassCount;
    private int IsDisplay;
    private int BookCount;
    private String RecommendInfo;

    /**
     * Unlike PMI0300, this starts from TST0001's no-argument constructor and sets each field, so a
     * field added here is lost unless it gets its own setter call below.
     */
    public TST0001 toTST0001(){
        TST0001 tst0001 = new TST0001();
        tst0001.setCODE(this.CODE);
        tst0001.setNAME(this.NAME);
        tst0001.setGrade(this.Grade);
        tst0001.setTheme(this.Theme);
        tst0001.setParentCode(this.ParentCode);
        tst0001.setSubclassCount(this.SubclassCount);
        tst0001.setIsDisplay(this.IsDisplay);
        tst0001.setBookCount(this.BookCount);
        tst0001.setRecommendInfo(this.RecommendInfo);
        return tst0001;
    }
}

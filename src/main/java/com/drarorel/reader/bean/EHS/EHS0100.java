/*
 * Entry row bean drawn with the item_ehs_0100 layout. Lombok generates its constructors, accessors
 * and equality, including superclass state. The row can be reduced to a DDB0001.
 */
package com.drarorel.reader.bean.EHS;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_ehs_0100)
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Data
public class EHS0100 extends EHS0000{
    private String EntryID;
    private String BookID;
    private String EntryName;
    private String Snapshot;
    private String CharNum;
    private String PicNum;
    private String TabNum;
    private String BookName;
    private String keyWord;

    /**
     * Passes only the entry id and name, plus the fixed label "Entry". The book, counts, snapshot
     * and keyword are dropped.
     */
    public DDB0001 toDDB0001(){
        return new DDB0001(EntryID,EntryName,"Entry");
    }
}

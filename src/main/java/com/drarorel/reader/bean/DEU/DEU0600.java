/*
 * Item for the item_deu_0600 layout with the same nine fields as DEU0301, but as a ListItem;
 * Lombok adds accessors, toString and constructors, not equals.
 */
package com.drarorel.reader.bean.DEU;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ItemLayout(R.layout.item_deu_0600)
@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
public class DEU0600 extends DEU0000 {
    private String entryID;
    private String entryName;
    private String snapshot;
    private String charNum;
    private String picNum;
    private String tabNum;
    private String bookID;
    private String bookName;
    private String images;

    /**
     * Converts exactly as DEU0301 does, keeping only the ID and name plus the literal "Entry".
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(entryID, entryName, "Entry");
    }
}

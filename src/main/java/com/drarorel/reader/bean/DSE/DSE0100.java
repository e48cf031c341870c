/*
 * List item for an entry snapshot in a book: IDs, names, snapshot text, counts held as strings and
 * a keyword. toDDB0001 turns it into a DDB0001 built from the entry's ID and name.
 */
package com.drarorel.reader.bean.DSE;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
* 条目快照
* */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dse_0100)
public class DSE0100 extends DSE0000 {

    private String EntryID;

    private String BookID;

    private String EntryName;

    private String Snapshot;

    private String CharNum;

    private String PicNum;

    private String TabNum;

    private String BookName;

    private String keyWord;

    public DDB0001 toDDB0001() {
        // The third argument is always the literal "Entry", whatever the fields hold.
        return new DDB0001(EntryID, EntryName, "Entry");
    }

}

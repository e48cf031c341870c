/*
 * Entry record held in DEU0300's words list, with every count kept as a string; Lombok @Data
 * supplies accessors, equals, hashCode and toString.
 */
package com.drarorel.reader.bean.DEU;

import com.drarorel.reader.bean.DDB.DDB0001;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * DEU0301 词条 DEU0300 子成员
 **/
@Data @NoArgsConstructor @AllArgsConstructor
public class DEU0301 {
    private String entryID;
    private String entryName;
    private String snapshot;
    private String charNum;
    private String picNum;
    private String tabNum;
    private String bookID;
    private String bookName;
    private String images;

    public boolean canEqual(Object o) {
        return o instanceof DEU0301;
    }

    /**
     * Builds a DDB0001 from just the ID and name, passing the literal "Entry" as third argument;
     * the other fields are dropped.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(entryID, entryName, "Entry");
    }
}

/*
 * Holds search request parameters: filter strings, paging through Page and Rows, and a sort field
 * with a descending flag. Lombok generates the accessors and the no-arg and all-args constructors.
 */
package com.drarorel.reader.core.think.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchParamBean {

    public String MType;

    public String Keyword;

    public String Cls;

    public String Ticai;

    public String Zhuti;

    public String Publisher;

    public int Page;

    public int Rows;

    public String Sort;

    public boolean Desc;

    /**
     * Keyword search: every other filter and the sort stay null, and Desc stays false.
     */
    public SearchParamBean(String keyword, int page, int rows) {
        super();
        Keyword = keyword;
        Page = page;
        Rows = rows;
    }

    /**
     * Category listing: Keyword and the other filters stay null.
     */
    public SearchParamBean(String cls, String sort, boolean desc, int page, int rows) {
        super();
        Cls = cls;
        Sort = sort;
        Page = page;
        Rows = rows;
        Desc = desc;
    }
}

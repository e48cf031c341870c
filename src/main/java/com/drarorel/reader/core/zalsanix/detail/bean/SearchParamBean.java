/*
 * Carries paging, sorting and filter parameters for a search or listing request. Lombok @Data
 * generates accessors for every field. The three constructors each fill a different subset, and
 * any field a constructor leaves out keeps its Java default.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import lombok.Data;

@Data
public class SearchParamBean {
    private String MType;
    private String Keyword;
    private String Cls;
    private String Ticai;
    private String Zhuti;
    private String Publisher;
    private int Page;
    private int Rows;
    private String Sort;
    private boolean Desc;

    public SearchParamBean() {
    }

    public SearchParamBean(String mType, String keyword, String cls, String ticai, String zhuti, String publisher, int page, int rows, String sort, boolean desc) {
        MType = mType;
        Keyword = keyword;
        Cls = cls;
        Ticai = ticai;
        Zhuti = zhuti;
        Publisher = publisher;
        Page = page;
        Rows = rows;
        Sort = sort;
        Desc = desc;
    }

    /**
     * Keyword search form: the filter and sort strings stay null, and Desc stays false.
     */
    public SearchParamBean(String keyword, int page, int rows) {
        Keyword = keyword;
        Page = page;
        Rows = rows;
    }

    /**
     * Category listing form. The parameters come in the order sort, desc, page, rows, which is not
     * the field order, so positional arguments must follow this signature.
     */
    public SearchParamBean(String cls, String sort, boolean desc, int page, int rows) {
        Cls = cls;
        Sort = sort;
        Page = page;
        Rows = rows;
        Desc = desc;
    }
}

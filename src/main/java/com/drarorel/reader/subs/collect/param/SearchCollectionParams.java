/*
 * Request envelope for searching collections: a Command plus a Parameter holding user, keyword,
 * paging, type and ordering. @JSONField fixes the keys, some capitalized and others (page, rows,
 * orderfield, order) lowercase.
 */
package com.drarorel.reader.subs.collect.param;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

@Data
public class SearchCollectionParams {

    @JSONField(name = "Command")
    private String Command;
    @JSONField(name = "Parameter")
    private Parameter Parameter;

    @Data
    public static class Parameter {
        @JSONField(name = "UserName")
        private String UserName;
        @JSONField(name = "KeyWord")
        private String KeyWord;
        @JSONField(name = "page")
        private int page;
        @JSONField(name = "rows")
        private int rows;
        @JSONField(name = "Type")
        private int Type;
        @JSONField(name = "SubType")
        private int SubType;
        @JSONField(name = "orderfield")
        private String orderfield;
        @JSONField(name = "order")
        private String order;
    }
}

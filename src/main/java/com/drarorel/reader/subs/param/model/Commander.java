/*
 * Holds a command string and a nested Parameter for fastjson. @JSONField maps both fields to the
 * keys Command and Parameter. Parameter groups two lists, where and order strings, and page and
 * rows.
 */
package com.drarorel.reader.subs.param.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import lombok.Data;

@Data
public class Commander {
    @JSONField(name = "Command")
    private String Command;

    @JSONField(name = "Parameter")
    private Parameter Parameter;

    @Data
    public static class Parameter {
        private ArrayList<String> database;
        private ArrayList<Column> columns;
        private String where;
        private String order;
        private int page;
        private int rows;
    }

}

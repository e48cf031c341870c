/*
 * Lombok @Data gives getters and setters for a column list and four int values.
 */
package com.drarorel.reader.subs.param.model;

import java.util.ArrayList;

import lombok.Data;

@Data
public class AdvertParam {
    private ArrayList<Column> columns;
    private int PlateForm, Type, page, rows;

}

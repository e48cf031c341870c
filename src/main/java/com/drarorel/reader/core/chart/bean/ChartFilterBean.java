package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One row of a chart filter list. A sort row carries the database it selects as its value; a
 * year row carries its first and last year (a custom range also its "start-end" value).
 */
@Data
@NoArgsConstructor
public class ChartFilterBean implements Serializable {

    private String name;

    private String value;

    private int startYear;

    private int endYear;

    public ChartFilterBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ChartFilterBean(String name, int startYear, int endYear) {
        this.name = name;
        this.startYear = startYear;
        this.endYear = endYear;
    }
}

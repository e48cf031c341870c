package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One year of a bar-and-line chart: the line value (a percentage) and the bar value (a count).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ComChartBean implements Serializable {

    private String year;

    private int lineValue;

    private int barsValue;
}

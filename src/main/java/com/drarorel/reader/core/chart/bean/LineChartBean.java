package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One point of a yearly line chart: the year and the number of papers in it.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LineChartBean implements Serializable {

    private String year;

    private int nums;
}

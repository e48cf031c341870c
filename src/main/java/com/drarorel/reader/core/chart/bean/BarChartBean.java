package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One bar of a ranking chart: the code of what it counts (an author's or unit's code, when the
 * answer gives one), the name shown under the bar, and the number of papers.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BarChartBean implements Serializable {

    private String code;

    private String name;

    private int nums;
}

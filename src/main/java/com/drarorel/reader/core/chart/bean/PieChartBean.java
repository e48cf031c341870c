package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One slice of a share chart: what it stands for and its count.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PieChartBean implements Serializable {

    private String name;

    private int nums;
}

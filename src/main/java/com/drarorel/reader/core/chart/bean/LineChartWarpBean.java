package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * One analysed word's yearly series: its name, its total and the points by year.
 */
@Data
public class LineChartWarpBean implements Serializable {

    private String word;

    private int nums;

    private ArrayList<LineChartBean> data;
}

package com.drarorel.reader.core.chart.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * One analysed word's ranking: its name and the bars in the order the answer gives them.
 */
@Data
public class BarChartWarpBean implements Serializable {

    private String word;

    private ArrayList<BarChartBean> data;
}

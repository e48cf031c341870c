/*
 * A serializable search term made of a keyword list, condition, order, database and subject
 * strings, and six boolean flags, all with Lombok accessors.
 */
package com.drarorel.reader.core.chart.para.bean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class VisualTerm implements Serializable {

    private ArrayList<VisualWord> keyWords;

    private String condition;

    private String order;

    private String dataBase;

    //学科
    private String subject;

    private boolean core, sci, ei, cssci, cscd, priority;
}

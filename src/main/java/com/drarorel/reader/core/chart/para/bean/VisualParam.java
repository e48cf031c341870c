/*
 * A parameter bean that fastjson writes under the names ActionNames, KeyWords and Years. Attach is
 * left out of the JSON output, but it stays part of Java serialization.
 */
package com.drarorel.reader.core.chart.para.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class VisualParam implements Serializable {

    @JSONField(serialize = false)
    private VisualAttach Attach;

    @JSONField(name = "ActionNames")
    private ArrayList<String> ActionNames;

    @JSONField(name = "KeyWords")
    private ArrayList<VisualTerm> KeyWords;

    @JSONField(name = "Years")
    private ArrayList<String> Years;
}

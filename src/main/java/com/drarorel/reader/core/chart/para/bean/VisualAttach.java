/*
 * A serializable bean holding a source number, code, name, term and a string-to-string cache.
 * Lombok generates its accessors, and the one-argument constructor sets only Name.
 */
package com.drarorel.reader.core.chart.para.bean;

import java.io.Serializable;
import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class VisualAttach implements Serializable {

    private int Source;

    private String Code;

    private String Name;

    private String Term;

    private HashMap<String, String> Cache;

    public VisualAttach(String name) {
        Name = name;
    }
}

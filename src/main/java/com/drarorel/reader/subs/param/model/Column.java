/*
 * Holds a name, a mapper string and an int limit. The two-argument constructor leaves limit at its
 * default of 0.
 */
package com.drarorel.reader.subs.param.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Column {
    private String name;
    private String mapper;
    private int limit;

    public Column(String name, String mapper) {
        this.name = name;
        this.mapper = mapper;
    }
}

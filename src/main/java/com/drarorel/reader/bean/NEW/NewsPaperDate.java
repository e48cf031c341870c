/*
 * Pairs one year string with its month strings; Lombok supplies accessors, equality and both
 * constructors.
 */
package com.drarorel.reader.bean.NEW;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor @AllArgsConstructor
public class NewsPaperDate {
    private String             year;
    /** a list of month field. */
    private List<String>     months;
}

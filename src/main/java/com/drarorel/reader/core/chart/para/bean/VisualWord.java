/*
 * A serializable keyword entry. The Lombok required-args constructor takes KeyWord and Condition
 * and rejects null for them, Predicate is optional, and the no-args constructor leaves all three
 * fields null.
 */
package com.drarorel.reader.core.chart.para.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@RequiredArgsConstructor
public class VisualWord implements Serializable {

    @NonNull
    private String KeyWord;

    @NonNull
    private String Condition;

    private String Predicate;
}

/*
 * Plain holder pairing an integer category with an integer count, with Lombok generating both
 * constructors, accessors and toString.
 */
package com.drarorel.reader.bean.FLD;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@ToString
public class FLD0100 {
    @Getter
    @Setter
    private int category;
    @Getter
    @Setter
    private int count;
}

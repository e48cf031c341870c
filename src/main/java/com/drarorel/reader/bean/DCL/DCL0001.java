/*
 * Lombok bean that holds a single name, with accessors, equality and both constructors.
 */
package com.drarorel.reader.bean.DCL;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DCL0001 {
    private String name;

}

/*
 * Plain code-and-name pair; Lombok generates accessors, equality, toString and both constructors.
 */
package com.drarorel.reader.bean.DSC;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DSC0001 {

    private String code;

    private String name;

}

/*
 * Plain name and description pair; Lombok generates accessors, equals, hashCode, toString and both
 * constructors.
 */
package com.drarorel.reader.bean.ONV;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 名称+描述
 */

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString()
public class ONV0003 {

    private String name;
    private String desc;
}

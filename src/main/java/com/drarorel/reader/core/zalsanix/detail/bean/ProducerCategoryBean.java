/*
 * Pairs a producer category code with its name; Lombok generates accessors, equality, toString and
 * constructors.
 */
package com.drarorel.reader.core.zalsanix.detail.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ProducerCategoryBean {
    private String code;
    private String name;
}

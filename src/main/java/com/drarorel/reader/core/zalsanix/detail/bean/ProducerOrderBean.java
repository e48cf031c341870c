/*
 * Pairs a producer ordering title with its value string; Lombok generates accessors, equality,
 * toString and constructors.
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
public class ProducerOrderBean {
    private String title;
    private String value;
}

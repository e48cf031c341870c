/*
 * Holds a sort string and a value string, with Lombok generating accessors, equality, toString and
 * both constructors.
 */
package com.drarorel.reader.bean.ADV;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class ADV0100 {

    private String sort;

    private String value;
}

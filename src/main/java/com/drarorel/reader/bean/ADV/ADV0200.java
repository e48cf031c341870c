/*
 * Carries one record of eleven fields, mostly strings plus an integer status, with Lombok
 * generating accessors, equality, toString and constructors.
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
public class ADV0200 {

    private String start;

    private String end;

    private String code;

    private String title;

    private String site;

    private String sid;

    /**
     * The status field is a primitive int, so an instance built with no arguments starts at zero
     * rather than null.
     */
    private int status;

    private String plateform;

    private String postion;

    private String create;

    private String img;
}

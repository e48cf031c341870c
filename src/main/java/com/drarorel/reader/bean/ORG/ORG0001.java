/*
 * Lombok data class holding three strings, with generated accessors, equality, toString and both
 * constructors.
 */
package com.drarorel.reader.bean.ORG;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class ORG0001 {
    private String orgId;
    private String bindTicket;
    private String bindSmsTicket;
}

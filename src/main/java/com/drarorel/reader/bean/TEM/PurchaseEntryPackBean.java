/*
 * Lombok holder for five entry values, generating accessors, equals, hashCode, toString, and
 * no-argument and all-field constructors.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseEntryPackBean {
    private String type;
    private String time;
    private String desc;
    private boolean valid;
    private boolean finished;
}

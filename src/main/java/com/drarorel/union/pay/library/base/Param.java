/*
 * Plain Lombok holder for request parameters; Carrier reads and writes its action through
 * getAction and setAction. No field is validated or defaulted, so unset values stay null.
 */
package com.drarorel.union.pay.library.base;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class Param {
    private String signature;
    private String channel;
    private String year;
    private String code;
    private String period;
    private String ordertype;
    private String openid;
    private String action;
    private String plateform;
    private String identifier;
    private String secret;
}

/*
 * Holds one purchased product record as a Lombok bean of six String fields.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated all-args constructor takes values in declaration order, starting with ProductCode.
 */
@Data @NoArgsConstructor @AllArgsConstructor
public class ExpoPurchaseBean {
    private String ProductCode;
    private String ProductTitle;
    private String ProductImg;
    private String ProductType;
    private String AddTime;
    private String ExpirationTime;

}

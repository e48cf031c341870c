/*
 * Holds a catalog entry's code, title and grade; Lombok derives accessors such as getCode from the
 * capitalized field names.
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
public class ZalsaNixCatalogBean {
    private String Code;
    private String Title;
    private String Grade;
}

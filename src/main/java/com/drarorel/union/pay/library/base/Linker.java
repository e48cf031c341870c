/*
 * Plain Lombok holder of file, user, product and format values; the all-args constructor takes
 * them in declared order.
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
public class Linker {
    private String FileCode;
    private String FileName;
    private String UserName;
    private String Product;
    private String DType;
    private String Source;
    private String Format;
}

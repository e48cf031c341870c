/*
 * Serializable Lombok data class of eight strings and two ints; its all-args constructor takes
 * them in declaration order.
 */
package com.drarorel.reader.bean.ORG;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrgBean implements Serializable {
    private String jgmc;

    private String jgdm;

    private String ztdm;

    private String kyryzl;

    private String wxzl;

    private String sshy;

    /**
     * Primitive int, so it defaults to 0 rather than null.
     */
    private int bycs;

    private int xzcs;

    private String orgCode;

    private String subCode;

}

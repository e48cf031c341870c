/*
 * Holds the metadata of one downloadable file, including its name, year, period, size, format,
 * URL, author and parent item. Lombok generates the accessors, equality, toString, a no-args
 * constructor and an all-args constructor whose parameters follow field order.
 */
package com.drarorel.reader.core.pay.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class DownLoadBean {

    private String Code;
    private String Name;
    private int Type;
    private String Year;
    private String Period;
    private String FileSize;
    private String OnlineUID;
    private String FileFormat;
    private String DownLoadUrl;
    private boolean Media;
    private String Author;
    private String OrganCode;
    private int SubCategory;
    private String ParentCode;
    private String ParentName;

    /**
     * Type 1006 or 1007 gives 2; any other value, such as 1005 or 0, gives 1.
     */
    public int getGrade() {
        return Type == 1006 || Type == 1007 ? 2 : 1;
    }

}

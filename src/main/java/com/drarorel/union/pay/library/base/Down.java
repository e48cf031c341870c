/*
 * Plain Lombok holder for download details. For the capitalised fields Lombok still generates
 * getCode, setCode and so on, and isMedia for the boolean.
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
public class Down {
    private String Code;
    private String Name;
    private String Type;
    private String Year;
    private String Period;
    private String FileSize;
    private String OnlineUID;
    private String FileFormat;
    private String DownLoadUrl;
    private boolean Media;
}

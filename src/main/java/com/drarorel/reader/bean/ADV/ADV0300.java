/*
 * Holds four string fields; with no constructor declared, only the default one exists, so values
 * come in through the setters.
 */
package com.drarorel.reader.bean.ADV;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ADV0300 {

    private String ID;

    private String Title;

    private String FileName;

    private String TargetUrl;
}

/*
 * Holds one catalog entry's level, file name, title, page and abstract as strings.
 */
package com.drarorel.reader.bean.TEM;

import lombok.Data;

@Data
public class ThesisCatelogBean {
    private String Level;
    private String FileName;
    private String  Title;
    private String  Page;
    private String  Abstract;
}

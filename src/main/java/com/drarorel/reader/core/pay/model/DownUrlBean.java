/*
 * Lombok-generated accessors for the open id, source, file name, file type and download type.
 */
package com.drarorel.reader.core.pay.model;

import lombok.Data;

@Data
public class DownUrlBean {

    private String OpenID;
    private String Source;
    private String FileName;
    private String FileType;
    private String DownLoadType;

}

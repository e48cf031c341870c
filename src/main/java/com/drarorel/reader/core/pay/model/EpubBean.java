/*
 * Lombok-backed holder for an EPUB file's name, title, encrypt string, db code, domain and
 * priority flag.
 */
package com.drarorel.reader.core.pay.model;

import lombok.Data;

@Data
public class EpubBean {

    private String FileName;
    private String Title;
    private String EncryptString;
    private String DbCode;
    private String Domain;
    private boolean IsPrior;

}

/*
 * Organisation profile bean with contact details, logo and background picture references,
 * subscription years and flags, and a total view count; Lombok generates a getter and setter for
 * each field.
 */
package com.drarorel.reader.bean.RLA;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RLA0002 {
    private int id;
    private String orgid;
    private String orgname;
    private String orgtel;
    private String orgurl;
    private String orgemail;
    private String postcode;
    private String orgadd;
    private String contactname;
    private String logopic;
    private String pcbgpic;
    private String appbgpic;
    private int isbgpicsys;
    private int subscribetype;
    private String orderyears;
    private int orderstartyear;
    private int orderendyear;
    private int isactive;
    private int totalviewcount;
}

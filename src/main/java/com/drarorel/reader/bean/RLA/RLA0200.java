/*
 * RLA list item tagged with layout item_rla_0200, describing an entry by maganame and magacode
 * with author, publisher, cover picture, latest year and period, borrow, copy and view counts, and
 * category and bookkeeping fields; Lombok generates getters and setters.
 */
package com.drarorel.reader.bean.RLA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ItemLayout(R.layout.item_rla_0200)
public class RLA0200 extends RLA0000 {
    private String addtime;
    private String author;
    private int borrowcount;
    private String cateid;
    private int copycount;
    private String coverpic;
    private int dataisnew;
    private int isdel;
    private String issuper;
    private String latestperiod;
    private String latestyear;
    private String magacode;
    private String maganame;
    private String orgid;
    private String parentcateid;
    private String publisher;
    private int showorder;
    private String updatetime;
    private int viewcount;
}

/*
 * List item with bookId, bookName, bookPic, isAppSale, appLabels and isFreeDownload strings plus
 * an int bookType; Lombok generates getters, setters, toString and an all-args constructor,
 * without equals/hashCode.
 */
package com.drarorel.reader.bean.PDP;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@ItemLayout(R.layout.item_pdp_0000)
public class PDP0000 extends ListItem {
    private String bookId;
    private String bookName;
    private String bookPic;
    private String isAppSale;
    private String appLabels;
    private String isFreeDownload;
    private int bookType;

    public PDP0000(){

    }
}

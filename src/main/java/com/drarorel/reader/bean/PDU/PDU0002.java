/*
 * Holds a smaller book entry bound to the item_pdu_0002 layout, with Lombok getters and setters.
 * Unlike PDU0000 it has no toMarkBean method.
 */
package com.drarorel.reader.bean.PDU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import lombok.Getter;
import lombok.Setter;

@ItemLayout(R.layout.item_pdu_0002)
@Getter
@Setter
public class PDU0002 extends ListItem {

    private String Sku;

    private String Title;

    private String Author;

    private String BookDes;

    private String AppLabels;

    private String IsAPPSale;

    private String IsFreeDownload;


    /**
     * The five String arguments after author line up with the fields only by position, so swapping
     * two of them still compiles.
     */
    public PDU0002(String sku, String title, String author, String bookDes, String appLabels, String isAPPSale, String isFreeDownload) {
        Sku = sku;
        Title = title;
        Author = author;
        BookDes = bookDes;
        AppLabels = appLabels;
        IsAPPSale = isAPPSale;
        IsFreeDownload = isFreeDownload;
    }

    public PDU0002() {
    }
}

/*
 * List item bean for a book entry, drawn through its item layout, whose string fields are filled
 * through setters. Its free-download, app-sale and label fields feed a MarkBean built by
 * toMarkBean.
 */
package com.drarorel.reader.bean.PMI;

import app.label.LabelUtils.MarkBean;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * With no all-args constructor, instances start empty from the no-argument constructor and are
 * filled field by field.
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_pmi_1000)
public class PMI1000 extends PMI0000 {
    private String Sku;
    private String Title;
    private String Author;
    private String Anchor;
    private String CateId;
    private String Memo;
    private String IsFreeDownload;
    private String FreeDownloadStartTime;
    private String FreeDownloadEndTime;
    private String APPSalePrice;
    private String IsAPPSale;
    private String APPSaleStartTime;
    private String APPSaleEndTime;
    private String AppLabels;
    private String VBStatus;
    private String BookType;
    private String BookCover;

    /**
     * Creates a new MarkBean each call, copying the seven marking values unchanged, so nulls pass
     * through; price, VBStatus, memo, category and book details are left out.
     */
    public MarkBean toMarkBean(){
        MarkBean markBean = new MarkBean();
        markBean.isFree = IsFreeDownload;
        markBean.freeStartTime = FreeDownloadStartTime;
        markBean.freeEndTime = FreeDownloadEndTime;
        markBean.isAppSale = IsAPPSale;
        markBean.appSaleStartTime = APPSaleStartTime;
        markBean.appSaleEndTime = APPSaleEndTime;
        markBean.appLabel = AppLabels;
        return markBean;
    }
}

/*
 * Book list item bean with the same fields as PMI1000 but a different item layout, turning its
 * free-download, app-sale and label fields into a MarkBean.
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
 * Only the no-argument constructor exists, so every field starts null and is set one at a time
 * through the generated setters.
 */
@Getter
@Setter
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_pmi_1100)
public class PMI1100 extends PMI0000 {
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
    private String APPSaleStartTime;
    private String APPSaleEndTime;
    private String IsAPPSale;
    private String AppLabels;
    private String VBStatus;
    private String BookType;
    private String BookCover;

    /**
     * Returns a new MarkBean per call holding the seven marking values as they are; APPSalePrice,
     * VBStatus, Memo, CateId and the book fields are not passed on.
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

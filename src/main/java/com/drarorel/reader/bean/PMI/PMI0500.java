/*
 * List item bean describing a book by string fields, including flags and start and end times kept
 * as text. Its free-download, app-sale and label fields are handed on to a MarkBean through
 * toMarkBean.
 */
package com.drarorel.reader.bean.PMI;

import app.label.LabelUtils.MarkBean;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_pmi_0500)
public class PMI0500 extends PMI0000 {
    private String ID;
    private String Title;
    private String Author;
    private String Anchor;
    private String Img;
    private String Sku;
    private String AppLabels;
    private String BookType;
    private String BookCover;
    private String IsAppSale;
    private String AppSaleStartTime;
    private String AppSaleEndTime;
    private String IsFreeDownload;
    private String FreeDownloadStartTime;
    private String FreeDownloadEndTime;

    /**
     * Builds a fresh MarkBean on every call and assigns the seven marking values as they are, so
     * null fields stay null; ID, title, author, anchor, image, SKU, type and cover are not carried
     * over.
     */
    public MarkBean toMarkBean(){
        MarkBean markBean = new MarkBean();
        markBean.isFree = IsFreeDownload;
        markBean.freeStartTime = FreeDownloadStartTime;
        markBean.freeEndTime = FreeDownloadEndTime;
        markBean.isAppSale = IsAppSale;
        markBean.appSaleStartTime = AppSaleStartTime;
        markBean.appSaleEndTime = AppSaleEndTime;
        markBean.appLabel = AppLabels;
        return markBean;
    }
}

/*
 * List item for layout item_hmi_0800 describing a book by SKU, title, author, type, image and
 * labels, plus app-sale and free-download flags with their start and end times. Unlike HMI0600 it
 * has no ad info or description and no HMI2300 conversion. toMarkBean builds a new
 * LabelUtils.MarkBean from the label, sale and free-download fields.
 */
package com.drarorel.reader.bean.HMI;

import app.label.LabelUtils;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_0800)
public class HMI0800 extends HMI0000 {
    @Getter
    @Setter
    private String Sku;
    @Getter
    @Setter
    private String Title;
    @Getter
    @Setter
    private String Author;
    @Getter
    @Setter
    private int BookType;
    @Getter
    @Setter
    private String AppImage;
    @Getter
    @Setter
    private String AppLabels;
    /**
     * Flags and times stay strings and go to the mark bean as they are.
     */
    @Getter
    @Setter
    private String IsAppSale;
    @Getter
    @Setter
    private String AppSaleStartTime;
    @Getter
    @Setter
    private String AppSaleEndTime;
    @Getter
    @Setter
    private String IsFreeDownload;
    @Getter
    @Setter
    private String FreeDownloadStartTime;
    @Getter
    @Setter
    private String FreeDownloadEndTime;

    public LabelUtils.MarkBean toMarkBean() {
        LabelUtils.MarkBean markBean = new LabelUtils.MarkBean();
        // The mapping matches HMI0600.toMarkBean field for field; SKU, title, author, type and
        // image are left out.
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

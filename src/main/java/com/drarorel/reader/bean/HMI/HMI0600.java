/*
 * List item for layout item_hmi_0600 describing a book by SKU, title, author, ad info,
 * description, type, image and labels, plus an app-sale window and a free-download window.
 * toHMI2300 copies every field into a new HMI2300, and toMarkBean copies only the label, sale and
 * free-download fields into a new LabelUtils.MarkBean. Each call builds a fresh object, so setting
 * a field on the result leaves this item unchanged.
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

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_hmi_0600)
public class HMI0600 extends HMI0000 {
    private String Sku;
    private String Title;
    private String Author;
    private String AdInfo;
    private String BookDes;
    private int BookType;
    private String AppImage;
    private String AppLabels;
    /**
     * The sale and free-download flags and their start and end times are kept as strings and
     * handed on unchanged by both conversions.
     */
    private String IsAppSale;
    private String AppSaleStartTime;
    private String AppSaleEndTime;
    private String IsFreeDownload;
    private String FreeDownloadStartTime;
    private String FreeDownloadEndTime;

    public HMI2300 toHMI2300() {
        HMI2300 hmi = new HMI2300();
        // The copy is one to one, field for field, so a field added to this class has to be added
        // here too to reach HMI2300.
        hmi.setSku(Sku);
        hmi.setTitle(Title);
        hmi.setAuthor(Author);
        hmi.setAdInfo(AdInfo);
        hmi.setBookDes(BookDes);
        hmi.setBookType(BookType);
        hmi.setAppImage(AppImage);
        hmi.setAppLabels(AppLabels);
        hmi.setIsAppSale(IsAppSale);
        hmi.setAppSaleStartTime(AppSaleStartTime);
        hmi.setAppSaleEndTime(AppSaleEndTime);
        hmi.setIsFreeDownload(IsFreeDownload);
        hmi.setFreeDownloadStartTime(FreeDownloadStartTime);
        hmi.setFreeDownloadEndTime(FreeDownloadEndTime);
        return hmi;
    }

    public LabelUtils.MarkBean toMarkBean() {
        LabelUtils.MarkBean markBean = new LabelUtils.MarkBean();
        // IsFreeDownload feeds MarkBean.isFree; SKU, title, author, ad info, description, type and
        // image are not copied.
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

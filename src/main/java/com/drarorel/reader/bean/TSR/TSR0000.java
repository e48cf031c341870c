/*
 * Holds a listing's metadata plus its free and promotion windows. toMarkBean copies the label and
 * those windows into a MarkBean.
 */
package com.drarorel.reader.bean.TSR;

import app.label.LabelUtils.MarkBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TSR0000 {
    private String sku;
    private String title;
    private String cover;
    private String author;
    private String anchor;
    private String pubTime;
    private String publisher;
    private int vbStatus;
    private int dataSource;

    private String label;
    private String isFree;
    private String freeBegin, freeEnd;
    private String isPromotion;
    private String promotionBegin, promotionEnd;

    /**
     * Builds a new MarkBean on each call and assigns the field values as they are, so null fields
     * stay null. The sku, title, author and other metadata are not carried over.
     */
    public MarkBean toMarkBean() {
        MarkBean bean = new MarkBean();
        bean.isFree = isFree;
        bean.freeStartTime = freeBegin;
        bean.freeEndTime = freeEnd;
        bean.isAppSale = isPromotion;
        bean.appSaleStartTime = promotionBegin;
        bean.appSaleEndTime = promotionEnd;
        bean.appLabel = label;
        return bean;
    }
}

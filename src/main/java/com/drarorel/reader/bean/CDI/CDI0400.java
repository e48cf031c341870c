/*
 * List-item bean under CDI0000 for layout item_cdi_0400 carrying book details plus free-period,
 * promotion and label strings. toMarkBean copies only the latter group into a fresh MarkBean.
 */
package com.drarorel.reader.bean.CDI;

import app.label.LabelUtils.MarkBean;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cdi_0400)
@EqualsAndHashCode(callSuper = true)
public class CDI0400 extends CDI0000 {

    private String bookCode;
    private String bookTitle;
    private String author;
    private String anchor;
    private String listCover;

    private String appLabels;

    private String isFree;

    private String freeStartTime;

    private String freeEndTime;

    private String isPromotion;

    private String proStartTime;

    private String proEndTime;

    /**
     * Promotion fields land in MarkBean's appSale fields; strings are copied as is, without
     * parsing flags or times, and each call builds a new bean.
     */
    public MarkBean toMarkBean() {
        final MarkBean bean = new MarkBean();
        bean.isFree = isFree;
        bean.freeStartTime = freeStartTime;
        bean.freeEndTime = freeEndTime;

        bean.isAppSale = isPromotion;
        bean.appSaleStartTime = proStartTime;
        bean.appSaleEndTime = proEndTime;

        bean.appLabel = appLabels;
        return bean;
    }
}

/*
 * Holds a book entry bound to the item_pdu_0001 layout, with Lombok generating its accessors, both
 * constructors, and equals/hashCode that include the ListItem state. toMarkBean maps the free and
 * promotion windows and the label onto MarkBean's fields.
 */
package com.drarorel.reader.bean.PDU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import app.label.LabelUtils.MarkBean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_pdu_0001)
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PDU0001 extends ListItem {
    // 产品编号
    private String sku;
    // 产品标题
    private String title;
    // 封面图片
    private String cover;
    // 作者
    private String author;
    // 锚文本
    private String anchor;
    // 出版时间
    private String pubTime;
    // 出版社
    private String publisher;
    private String publishingId;
    private String orgId;
    private String orgName;
    private String classCode;
    // 图书体裁
    private String tiCai;
    // 描述
    private String des;
    // 关键字
    private String label;
    // 是否免费
    private String isFree;
    // 免费开始时间
    private String freeBegin;
    // 免费结束时间
    private String freeEnd;
    // APP是否在促销期内
    private String isPromotion;
    // APP促销开始时间
    private String promotionBegin;
    // APP促销结束时间
    private String promotionEnd;
    private int vbStatus;
    // 数据来源
    private int dataSource;

    /**
     * The names differ between the two types: freeBegin goes to freeStartTime, isPromotion to
     * isAppSale, promotionBegin and promotionEnd to the appSale times, and label to appLabel.
     */
    public MarkBean toMarkBean() {
        MarkBean bean = new MarkBean();
        bean.isFree = this.isFree;
        bean.freeStartTime = this.freeBegin;
        bean.freeEndTime = this.freeEnd;
        bean.isAppSale = this.isPromotion;
        bean.appSaleStartTime = this.promotionBegin;
        bean.appSaleEndTime = this.promotionEnd;
        bean.appLabel = this.label;
        return bean;
    }
}

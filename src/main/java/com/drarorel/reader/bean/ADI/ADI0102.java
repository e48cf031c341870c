/*
 * Album list item bound to item_adi_0102 that holds descriptive text along with free-access and
 * app-exclusive time windows. The two classify getters replace the ones Lombok would generate, so
 * callers get only the last ';'-separated entry. toMarkBean copies the pricing and label fields
 * into a LabelUtils.MarkBean.
 */
package com.drarorel.reader.bean.ADI;

import com.drarorel.reader.R;

import app.label.LabelUtils;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import app.util.AppUtils;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_adi_0102)
public class ADI0102 extends ADI0002 {
    //作者
    private String author;
    //播讲人
    private String anchor;
    //关键词
    private String keyword;
    //专辑号
    private String bookcode;
    //专辑名称
    private String bookTitle;
    //列表封面
    private String listCover;
    //专辑多分类码
    private String classifyCode;
    //对应专辑分类码的名称(分类名称用;分割)
    private String classifyName;

    //专辑标签
    private String appLabels;
    //是否免费
    private String isFree;
    //免费开始时间
    private String freeStartTime;
    //免费结束时间
    private String freeEndTime;
    //是否app专享
    private String isPromotion;
    //专享开始时间
    private String proStartTime;
    //专享结束时间
    private String proEndTime;

    // Returns the last entry of a ';'-separated list
    public String getClassifyCode() {
        // Blank values and values without ';' come back unchanged; for example "A01;B02" gives
        // "B02".
        if (!AppUtils.isBlank(classifyCode) && classifyCode.contains(";")) {
            String[] codes = classifyCode.split(";");
            // split drops trailing empty strings, so ";" yields an empty array and therefore "",
            // while "A;" yields "A".
            return codes.length > 0 ? codes[codes.length -1] : "";
        }
        return classifyCode;
    }
    // Returns the last entry of a ';'-separated list
    public String getClassifyName() {
        // Same rule as for the code: "x;y" gives "y", and a single name passes through as is.
        if (!AppUtils.isBlank(classifyName) && classifyName.contains(";")) {
            String[] name = classifyName.split(";");
            return name.length > 0 ? name[name.length - 1] : "";
        }
        return classifyName;
    }

    /**
     * isPromotion and the pro times map onto the appSale fields, and every value is copied as a
     * raw string without parsing.
     */
    public LabelUtils.MarkBean toMarkBean() {
        LabelUtils.MarkBean markBean = new LabelUtils.MarkBean();
        markBean.isFree = isFree;
        markBean.freeStartTime = freeStartTime;
        markBean.freeEndTime = freeEndTime;
        markBean.isAppSale = isPromotion;
        markBean.appSaleStartTime = proStartTime;
        markBean.appSaleEndTime = proEndTime;
        markBean.appLabel = appLabels;
        return markBean;
    }
}

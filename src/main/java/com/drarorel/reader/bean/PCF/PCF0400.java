package com.drarorel.reader.bean.PCF;

import androidx.annotation.Keep;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
【商店-购买中心模块接口文档】机构购买-数据库
ProductCode: 产品代码
ProductTitle: 产品名称
ProductImg: 封面图片
ProductType: 产品类型
AddTime: 购买时间
ExpirationTime: 失效日期
*/
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_pcf_0400)
public class PCF0400 extends PCF0000 {

    /**
     * Equality includes ListItem state because of callSuper = true, not just these six fields.
     */
    private String ProductCode, ProductTitle, ProductImg, ProductType, AddTime, ExpirationTime;
}

package com.drarorel.reader.bean.PCF;

import androidx.annotation.Keep;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
【商店-购买中心模块接口文档】机构购买-期刊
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
@ItemLayout(R.layout.item_pcf_0200)
public class PCF0200 extends PCF0000 {

    private String ProductCode, ProductTitle, ProductImg, ProductType, AddTime, ExpirationTime;

    /**
     * {@link PCF0200} 转换为 {@link JCU0100}
     * 产品代码按 前4位代码 + 4位年份 + 其余期号 拆分
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu = new JCU0100();
        // ProductCode must have at least 8 characters, or substring throws; a null code throws
        // NullPointerException.
        jcu.setCode(ProductCode.substring(0, 4));
        jcu.setName(ProductTitle);
        jcu.setType("p");
        jcu.setYear(ProductCode.substring(4, 8));
        // Everything from index 8 on becomes the month. For example, ABCD202103 gives ABCD, 2021
        // and 03, and an 8-character code gives an empty month.
        jcu.setMonth(ProductCode.substring(8));
        return jcu;
    }
}

package com.drarorel.reader.bean.PCF;

import androidx.annotation.Keep;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
【商店-购买中心模块接口文档】个人购买-文章
time: 购买时间
title: 标题
fileName: 文件名
productId: 产品编号
*/
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_pcf_0100)
public class PCF0100 extends PCF0000 {

    private String time, title, fileName, productId;

    // {@link PCF0100} 转 {@link NDI0100}
    public NDI0100 toNDI0100() {
        // NDI0100 takes fileName first, then title. time and productId are not carried over.
        return new NDI0100(fileName, title);
    }
}

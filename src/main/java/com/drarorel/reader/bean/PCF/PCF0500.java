package com.drarorel.reader.bean.PCF;

import androidx.annotation.Keep;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
【商店-购买中心模块接口文档】机构购买-多媒体类型
Id: 编号
Code: 多媒体类型
title: 标题
addTime: 购买时间
mediaCount: 多媒体数量
*/
@Keep
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_pcf_0500)
public class PCF0500 extends PCF0000 {

    /**
     * Id and Code stay capitalised while title and addTime do not; Lombok's accessor names follow
     * each one.
     */
    private String Id, Code, title, addTime;

    /**
     * Reads 0 when never set.
     */
    private int    mediaCount;
}

package com.drarorel.reader.bean.NOD;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 列表单元数据
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class NOD0301 {
    // 编码
    private String sku;
    // 标题
    private String title;
    // 作者
    private String author;
    // 发布时间
    private String pubTime;
    // 出版单位
    private String publisher;
    // 数据来源
    private String datasource;
}

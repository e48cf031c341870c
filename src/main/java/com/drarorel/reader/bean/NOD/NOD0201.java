/*
 * Book row held in the data list of NOD0200, carrying a code, a title, a publisher and a cover
 * image, all as strings.
 */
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
public class NOD0201 {
    private String sid;
    // 图书编码
    private String bookID;
    // 图书标题
    private String title;
    private String titleVol;
    // 出版社
    private String publisher;
    // 封面图
    private String coverImages;
}

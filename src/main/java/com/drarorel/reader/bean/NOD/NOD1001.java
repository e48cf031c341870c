/*
 * Publication metadata attached to NOD1000. NOD1000.toMarkBean copies its sale and free-download
 * flags and time strings, plus appLabels, into a LabelUtils.MarkBean and turns the int flags into
 * strings.
 */
package com.drarorel.reader.bean.NOD;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 元数据
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class NOD1001 {
    // 图书类型
    private int bookType;
    private int vbStatus;
    // 标签值
    private int appLabels;
    // 是否促销
    private int isAppSale;
    // 促销结束时间
    private String appSaleEndTime;
    // 促销开始时间
    private String appSaleStartTime;
    // 是否免费下载
    private int isFreeDownload;
    // 免费结束时间
    private String freeDownloadEndTime;
    // 免费开始时间
    private String freeDownloadStartTime;
}

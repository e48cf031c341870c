/*
 * Holds one corpus entry's id, code, add time, title and media count, with Lombok-generated
 * accessors, equals, hashCode, toString and constructors.
 */
package com.drarorel.reader.bean.TEM;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class CorpusPurBean {
    /**
     * 语料ID
     */
    private String Id;
    /**
     * 语料Code
     */
    private String Code;
    /**
     * 加入时间
     */
    private String addTime;
    /**
     * 标题
     */
    private String title;
    /**
     * 媒体资源数量
     */
    private int mediaCount;
}

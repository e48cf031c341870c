/*
 * Request body for paged list calls, with Lombok generating accessors, equals, hashCode, toString
 * and both constructors.
 */
package com.drarorel.reader.bean.REQ;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class REQ0000 {
    // Type and channel codes sent with list requests
    public static final String 图书 = "TUSH";
    public static final String 本周排行榜 = "BZPH";
    public static final String 热门分类 = "RMFL";
    public static final String 人气榜 = "RQBD";
    public static final String 新书上架 = "XSSJ";
    public static final String 知网书 = "ZHIK";
    public static final String 热读榜单 = "RDBD";
    public static final String 畅销榜单 = "CXBD";
    public static final String 热门推荐 = "RMTJ";
    public static final String 猜你喜欢 = "CNXH";
    public static final String 期刊 = "CJFD";
    public static final String 今日必读 = "JRBD";

    /**
     * The JSONField names fix fastjson's serialized keys as exactly Type, Channel, Page and Rows,
     * matching the field names.
     */
    @JSONField(name = "Type")
    private String Type;
    @JSONField(name = "Channel")
    private String Channel;
    /**
     * Page and Rows are 0 after the no-argument constructor; the all-argument one takes Type,
     * Channel, Page, Rows in that order.
     */
    @JSONField(name = "Page")
    private int Page;
    @JSONField(name = "Rows")
    private int Rows;
}

/*
 * Holds one literature record shown as a list item, with Lombok generating accessors, toString and
 * equality, and converts it to an NDI0100 built from its code and title.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

import model.ListItem;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@ItemLayout(R.layout.search_result_listview_item)
@EqualsAndHashCode(callSuper = true)
public class ArticleBean extends ListItem {
    private String Code;//文献唯一标识
    private String Name;//文献标题
    private String Source;//文献来源
    private String Author;//作者
    private String Periodical;//期刊名
    private String PeriodicalCode;//期刊代码
    private String Period;//期号.刊期，（2016第1期）
    private String PublishDate;//出版时间
    private String Year;//年份
    /**
     * PeriodName, FullText and Meeting start as empty strings instead of null, unlike the other
     * text fields.
     */
    private String PeriodName = "";//刊期名称 （总第 期）
    private String Abstracts;//摘要
    private String FullText = "";//在线阅读
    private String DownloadCount;//下载量
    private String RefCount;//引用量
    private String Meeting = "";//参会信息
    private String Sci;
    private String Ei;
    private String Core;
    private String Priority;
    private String Cssci;

    private String Identity;
    private String Institutions;
    private String Newspaper;
    private String Conference;

    private String ArticleStatus;

    /**
     * 是否已阅读
     */
    private boolean isRead;

    // 转换为NDI0100
    public NDI0100 toNDI0100(){
        // Only Code and Name are passed on.
        return new NDI0100(Code,Name);
    }
}

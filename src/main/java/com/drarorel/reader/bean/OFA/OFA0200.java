/*
 * Carries one literature list entry as string fields. Lombok generates the accessors, an equals
 * and hashCode that include the superclass state, and a toString that leaves it out, and the entry
 * is shown with the item_ofa_0200 layout.
 */
package com.drarorel.reader.bean.OFA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;

import annotation.ItemLayout;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * OFA0200 为文献列表类型定义
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = false)
@ItemLayout(R.layout.item_ofa_0200)
public class OFA0200 extends OFA0000 {
    private String Code, Name, Source, Author, Periodical, PeriodicalCode, Period, PublishDate, Year;
    private String PeriodName = "";
    /**
     * Only FullText gets an empty-string default here; Abstracts, like most other fields, stays
     * null until set.
     */
    private String Abstracts, FullText = "";
    private String DownloadCount, RefCount;
    private String Meeting = "";
    private String Sci;
    private String Ei, Core, Priority;
    private String Cssci;
    private String Identity;
    private String Institutions;
    private String Newspaper;
    private String Conference;
    private String ArticleStatus;

    public boolean canEqual(Object o) {
        return o instanceof OFA0200;
    }

    /**
     * Copies only Code, Name and Source; every other field is dropped.
     */
    public ArticleBean toArticleBean() {
        ArticleBean articleBean = new ArticleBean();
        articleBean.setCode(this.Code);
        articleBean.setName(this.Name);
        articleBean.setSource(this.Source);
        return articleBean;
    }
}

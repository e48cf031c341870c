/*
 * ADA0101 is the article list item. @Data generates accessors for the capitalised fields and an
 * equals that includes the superclass state. The constructor leaves PeriodName, FullText and
 * Meeting as empty strings, and every other field starts null. toArticleBean carries over only
 * Code, Name and Source.
 */
package com.drarorel.reader.bean.ADA;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.ArticleBean;

import annotation.ItemLayout;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文章
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_ada_0101)
public class ADA0101 extends ADA0001 {
    private String Code;
    private String Name;
    private String Source;
    private String Author;
    private String Periodical;
    private String PeriodicalCode;
    private String Period;
    private String PublishDate;
    private String Year;
    private String PeriodName;
    private String Abstracts;
    private String FullText;
    private String DownloadCount;
    private String RefCount;
    private String Meeting;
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

    public ADA0101() {
        super();
        // Only these three fields are non-null right after construction.
        PeriodName = "";
        FullText = "";
        Meeting = "";
    }

    /**
     * The generated equals calls this on the other object, so an ADA0101 can equal only another
     * ADA0101 or a subclass of it.
     */
    public boolean canEqual(Object o) {
        return o instanceof ADA0101;
    }

    /**
     * Fields other than Code, Name and Source are not copied and keep ArticleBean's defaults.
     */
    public ArticleBean toArticleBean() {
        ArticleBean bean = new ArticleBean();
        bean.setCode(Code);
        bean.setName(Name);
        bean.setSource(Source);
        return bean;
    }
}

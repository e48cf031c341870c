/*
 * Mutable list item for one article entry, holding level, file name, title, page and article
 * status, all as raw strings. It can be filled through the five-argument constructor, or through
 * the empty constructor followed by the setters. toNDI0100 passes its file name and title on to a
 * new NDI0100.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_0300)
public class JCD0300 extends JCD0000 {
    private String Level;

    private String FileName;

    // 标题
    private String Title;

    // 页码
    private String Page;

    private String ArticleStatus;

    public void setLevel(String level) {
        Level = level;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setPage(String page) {
        Page = page;
    }

    public void setArticleStatus(String articleStatus) {
        ArticleStatus = articleStatus;
    }

    public String getArticleStatus() {
        return ArticleStatus;
    }

    public String getFileName() {
        return FileName;
    }

    public String getLevel() {
        return Level;
    }

    public String getPage() {
        return Page;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Argument order is Level, FileName, Title, Page, ArticleStatus. Every argument is a String,
     * so a call with two arguments swapped still compiles.
     */
    public JCD0300(String Level, String FileName, String Title, String Page, String ArticleStatus) {
        this.Level = Level;
        this.FileName = FileName;
        this.Title = Title;
        this.Page = Page;
        this.ArticleStatus = ArticleStatus;
    }

    public JCD0300() {
    }

    /**
     * FileName goes first and Title second; any field never set is passed on as null.
     */
    public NDI0100 toNDI0100() {
        return new NDI0100(FileName, Title);
    }
}

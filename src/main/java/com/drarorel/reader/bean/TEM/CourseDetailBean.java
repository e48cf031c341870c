/*
 * Receives a course's detail from JSON parsed with fastjson. Each setter's JSONField name binds a
 * lowercase key such as "articles" to its capitalized field. Lombok supplies only getters, so the
 * setters are the only way to fill the object. The articles key holds an array whose elements
 * become Article objects through the same mapping.
 */
package com.drarorel.reader.bean.TEM;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class CourseDetailBean {
    private String Code;
    private String Name;
    private String Year;
    private String Month;
    private String Day;
    /**
     * Filled from the array under "articles"; stays null when that key is absent.
     */
    private List<Article> Articles;

    @JSONField(name = "code")
    public void setCode(String Code) {
        this.Code = Code;
    }

    @JSONField(name = "name")
    public void setName(String Name) {
        this.Name = Name;
    }

    @JSONField(name = "year")
    public void setYear(String Year) {
        this.Year = Year;
    }

    @JSONField(name = "month")
    public void setMonth(String Month) {
        this.Month = Month;
    }

    @JSONField(name = "day")
    public void setDay(String Day) {
        this.Day = Day;
    }

    @JSONField(name = "articles")
    public void setArticles(List<Article> Articles) {
        this.Articles = Articles;
    }


    @Getter
    public static class Article {
        private String FN;
        private String Context;
        private String Title;
        private String OrgName;
        private String PDate;
        private String PType;
        private String PicUrl;
        private String ArticleStatus;
        private boolean HadDownloadEpub;


        @JSONField(name = "fn")
        public void setFN(String FN) {
            this.FN = FN;
        }

        @JSONField(name = "context")
        public void setContext(String Context) {
            this.Context = Context;
        }

        @JSONField(name = "title")
        public void setTitle(String Title) {
            this.Title = Title;
        }

        @JSONField(name = "orgname")
        public void setOrgName(String OrgName) {
            this.OrgName = OrgName;
        }

        @JSONField(name = "pdate")
        public void setPDate(String PDate) {
            this.PDate = PDate;
        }

        @JSONField(name = "ptype")
        public void setPType(String PType) {
            this.PType = PType;
        }

        @JSONField(name = "picurl")
        public void setPicUrl(String PicUrl) {
            this.PicUrl = PicUrl;
        }

        @JSONField(name = "articlestatus")
        public void setArticleStatus(String ArticleStatus) {
            this.ArticleStatus = ArticleStatus;
        }

        /**
         * This key keeps the field's mixed case, unlike the lowercase names used by the other
         * setters.
         */
        @JSONField(name = "HadDownloadEpub")
        public void setHadDownloadEpub(boolean HadDownloadEpub) {
            this.HadDownloadEpub = HadDownloadEpub;
        }
    }
}

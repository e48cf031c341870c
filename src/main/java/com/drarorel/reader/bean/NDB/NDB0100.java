/*
 * Holds one search-result record, mostly strings plus two flags and a fastjson object, and turns
 * it into other app objects. Lombok's @Data generates the getters and setters. The Source text
 * drives two methods: initCategory maps it to a numeric sub-category, which toPressBaseBean uses,
 * and toOrigin builds a bracketed citation line, which toSharer copies into its Data. toBook,
 * toNDI0100 and toJCU0100 copy identifying fields and add fixed tags. Every method that reads
 * Source needs it non-null, or String.contains throws NullPointerException.
 */
package com.drarorel.reader.bean.NDB;

import util.StringUtil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.drarorel.reader.bean.JCU.JCU0100;
import com.drarorel.reader.bean.NDI.NDI0100;
import com.drarorel.reader.core.pay.model.PressBaseBean;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

/**
 * Lombok generates accessors, equals and hashCode here; because toString is written by hand below,
 * Lombok does not generate that one.
 */
@lombok.Data
public class NDB0100 {
    /**
     * Copied as the code in toBook, toSharer, toNDI0100 and toPressBaseBean.
     */
    private String FileName;            //文件代码
    private String Title;               //题目
    private String Page;                //页码

    private String AuthorName;          //作者
    private String AuthorCode;          //作者代码

    private String Summary;             //摘要

    private String OrganizationName;    //机构名称
    private String OrganizationCode;    //机构代码

    private String FullText;            //原文

    private String JournalName;         //刊名
    private String JournalCode;         //刊名代码

    private String Year;                //年
    private String Period;              //期数
    private String AlbumCode;           //专辑代码
    private String Category;            //专题栏目代码
    private String AlbumSubCode;        //专辑子代码

    /**
     * Read by initCategory and toOrigin, which search it for kind keywords by substring, so it
     * must be set before either runs.
     */
    private String Source;              //题源
    /**
     * toOrigin splits this on "-" and uses the date only when exactly three parts come back.
     */
    private String PubTime;             //发表时间

    private String KeyWord;             //关键字

    private String DegreeUnit;          //授予学位单位
    private String DegreeUnitCode;      //授予学位单位代码

    private String Snapshot;            //文章快照

    private String NewspaperName;       //报纸名
    private String NewspaperSpell;      //报纸拼音

    private String Quote;               //来源
    private String DownLoadCount;       //下载量
    private String FileSize;            //文件大小
    private String ArticleLocator;      //文章定位号
    private String Column;              //栏目名

    private String FirstMentor;         //导师
    private String Mentor;              //导师

    private String MentorCode;          //导师代码

    private String ConferenceName;      //会议名

    private String FileType;            //文件标识
    private String Identity;            //身份标识
    private String Status;              //状态标识
    private String Catalog;             //目录
    private String TableName;           //cjfd表
    private String EncryptString;       //加密串
    private String DbCode;              //库代码
    private String Domain;              //领域
    /**
     * For a boolean field named IsPrior, Lombok names the getter isIsPrior, as toString uses.
     */
    private boolean IsPrior;

    private boolean AssignType;

    private String Tip;                 //提示

    private String Genre;               //内容类型

    private String AdIcon;              //广告图片地址

    private JSONObject VipTips;         //付费标签对象

    private String ProhibitDownload;    //原刊下载限制


    /**
     * Tests Source for the journal, newspaper, conference, doctoral and master's keywords in that
     * order and returns the first match's code, 201 to 205, or 200 when none match. For example, a
     * Source containing only "硕士" yields 205. Because the journal test comes first, a Source
     * containing both "期刊" and "报纸" gives 201.
     */
    public int initCategory(){
        if (Source.contains("期刊")){
            return 201;
        }else if (Source.contains("报纸")){
            return 202;
        }else if (Source.contains("会议")){
            return 203;
        }else if (Source.contains("博士")){
            return 204;
        }else if (Source.contains("硕士")){
            return 205;
        }else {return 200;}
    }

    /**
     * Builds a reader Book with the fixed sort "ART" and data "cjfdtotal"; the caller supplies the
     * path.
     */
    public Book toBook(String path) {
        Book book = new Book();
        book.setSort("ART");
        book.setCode(FileName);
        book.setName(Title);
        book.setAuthor(AuthorName);
        book.setData("cjfdtotal");
        book.setPath(path);
        return book;
    }

    /**
     * toOrigin is called here, so Source must be non-null; the degree slot takes the degree unit
     * code, not its name.
     */
    public Data toSharer() {
        Data sharer = new Data();
        sharer.setSort("ART");
        sharer.setName(Title);
        sharer.setCode(FileName);
        sharer.setAuthor(AuthorName);
        sharer.setSource(Source);
        sharer.setOrigin(toOrigin());
        sharer.setDegree(DegreeUnitCode);
        sharer.setSummary(Summary);
        sharer.setFullText(FullText);
        return sharer;
    }

    public NDI0100 toNDI0100() {
        NDI0100 ndi0100 = new NDI0100();
        ndi0100.setCode(FileName);
        ndi0100.setName(Title);
        return ndi0100;
    }

    /**
     * Copies the journal issue fields with the fixed type "p" and puts Period into the month slot.
     */
    public JCU0100 toJCU0100() {
        JCU0100 jcu0100 = new JCU0100();
        jcu0100.setCode(JournalCode);
        jcu0100.setName(JournalName);
        jcu0100.setType("p");
        jcu0100.setYear(Year);
        jcu0100.setMonth(Period);
        return jcu0100;
    }

    /**
     * Picks a format from the first keyword found in Source, checking newspaper before journal,
     * the reverse of initCategory. Master's, doctoral and unmatched sources all give an empty
     * string.
     */
    public String toOrigin() {
        if (Source.contains("报纸")) {
            // For a PubTime with three dash-separated parts a, b and c, the result is
            // 《name》a年b月c日. Any other part count drops the date, and a null PubTime throws.
            String[] pubtime = PubTime.split("-");
            if (pubtime.length == 3) {
                return StringUtil.concat(StringUtil.newBuilder("《").append(NewspaperName).append("》").append(pubtime[0]).append("年").append(pubtime[1]).append("月"), pubtime[2], "日");
            } else {
                return StringUtil.concat(StringUtil.newBuilder("《"), NewspaperName, "》");
            }

        } else if (Source.contains("期刊")) {
            // The 年…期 suffix needs both year and issue to be non-empty; if either is missing, only
            // the bracketed journal name is returned.
            if (!TextUtils.isEmpty(Year) && !TextUtils.isEmpty(Period)) {
                return StringUtil.concat(StringUtil.newBuilder("《").append(JournalName).append("》").append(Year).append("年"), Period, "期");
            } else {
                return StringUtil.concat(StringUtil.newBuilder("《"), JournalName, "》");
            }

        } else if (Source.contains("会议")) {
            // Conferences get only the year appended, giving 《name》Year年.
            if (!TextUtils.isEmpty(Year)) {
                return StringUtil.concat(StringUtil.newBuilder("《").append(ConferenceName).append("》"), Year, "年");
            } else {
                return StringUtil.concat(StringUtil.newBuilder("《"), ConferenceName, "》");
            }

        } else if (Source.contains("硕士")) {
            return "";
        } else if (Source.contains("博士")) {
            return "";
        }
        return "";
    }

    /**
     * Fills an order check request with the fixed category 1001 and the sub-category from
     * initCategory, so a journal article gives 1001 with 201. FileFormat is passed through
     * unchanged.
     */
    public PressBaseBean toPressBaseBean(String FileFormat) {
        PressBaseBean pressBaseBean = new PressBaseBean();
        pressBaseBean.setAction("校验单篇订单");
        pressBaseBean.setCategory(1001);
        pressBaseBean.setSubCategory(initCategory());
        pressBaseBean.setCode(getFileName());
        pressBaseBean.setTitle(getTitle());
        pressBaseBean.setAuthor(getAuthorName());
        pressBaseBean.setFileFormat(FileFormat);
        return pressBaseBean;
    }

    @Override
    public String toString() {
        // Lists every field through its getter in declaration order, so a new field appears here
        // only if it is added by hand.
        return "NDB0100(" +
                "FileName=" + getFileName() +
                ", Title=" + getTitle() +
                ", Page=" + getPage() +
                ", AuthorName=" + getAuthorName() +
                ", AuthorCode=" + getAuthorCode() +
                ", Summary=" + getSummary() +
                ", OrganizationName=" + getOrganizationName() +
                ", OrganizationCode=" + getOrganizationCode() +
                ", FullText=" + getFullText() +
                ", JournalName=" + getJournalName() +
                ", JournalCode=" + getJournalCode() +
                ", Year=" + getYear() +
                ", Period=" + getPeriod() +
                ", AlbumCode=" + getAlbumCode() +
                ", Category=" + getCategory() +
                ", AlbumSubCode=" + getAlbumSubCode() +
                ", Source=" + getSource() +
                ", PubTime=" + getPubTime() +
                ", KeyWord=" + getKeyWord() +
                ", DegreeUnit=" + getDegreeUnit() +
                ", DegreeUnitCode=" + getDegreeUnitCode() +
                ", Snapshot=" + getSnapshot() +
                ", NewspaperName=" + getNewspaperName() +
                ", NewspaperSpell=" + getNewspaperSpell() +
                ", Quote=" + getQuote() +
                ", DownLoadCount=" + getDownLoadCount() +
                ", FileSize=" + getFileSize() +
                ", ArticleLocator=" + getArticleLocator() +
                ", Column=" + getColumn() +
                ", FirstMentor=" + getFirstMentor() +
                ", Mentor=" + getMentor() +
                ", MentorCode=" + getMentorCode() +
                ", ConferenceName=" + getConferenceName() +
                ", FileType=" + getFileType() +
                ", Identity=" + getIdentity() +
                ", Status=" + getStatus() +
                ", Catalog=" + getCatalog() +
                ", TableName=" + getTableName() +
                ", EncryptString=" + getEncryptString() +
                ", DbCode=" + getDbCode() +
                ", Domain=" + getDomain() +
                ", IsPrior=" + isIsPrior() +
                ", AssignType=" + isAssignType() +
                ", Tip=" + getTip() +
                ", Genre=" + getGenre() +
                ", AdIcon=" + getAdIcon() +
                ", VipTips=" + getVipTips() +
                ", ProhibitDownload=" + getProhibitDownload() +
            ')';
    }
}

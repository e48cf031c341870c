/*
 * Plain list-item bean holding 51 text fields, each with exactly one getter and one setter and no
 * logic between them. ISR0100 and ISR0200 extend it only to pick a layout, so every field here is
 * available to both item layouts. Values are set one property at a time through the setters, and
 * any field that is never set reads as null.
 */
package com.drarorel.reader.bean.ISR;

import model.ListItem;

/**
 * The class is not abstract, so a bare ISR0000 can be created, but it has no ItemLayout annotation
 * of its own, unlike its two subclasses.
 */
public class ISR0000 extends ListItem {

    /**
     * First group of fields. Each defaults to null and is stored exactly as passed, with no
     * trimming, parsing or null check.
     */
    private String Author;
    private String Catalog;
    private String Content;
    private String DBName;
    /**
     * Counts such as this one, like QuoteFrequency, RangeCount, Page, PageCount and Size below,
     * are text rather than numbers. A caller doing arithmetic or sorting must parse them and
     * handle null or non-numeric content; compared as strings, "10" sorts before "9".
     */
    private String DownloadCount;
    /**
     * Kept as text, like IsProhibit below, so a check on it is a string comparison. A null value
     * matches no literal unless it is tested with a null-safe equals.
     */
    private String DownloadFlag;
    private String DownloadUrl;
    /**
     * Nothing in this class reacts to ErrorCode, so a value set on it has an effect only where a
     * caller reads it.
     */
    private String ErrorCode;
    private String Level;
    private String PeriodName;
    private String PublishName;
    private String PublishUrl;
    private String SubTitle;
    private String Summary;
    private String Title;
    private String Tutor;
    private String Url;
    private String ZjCode;
    /**
     * ImageUrl and the CoverUrl, DbUrl, PublishUrl, DownloadUrl, Url and UrlInfo fields are
     * independent strings; setting one never fills or checks another.
     */
    private String ImageUrl;

    /**
     * Second group of fields, set apart by a blank line but treated the same way: plain strings
     * whose only default is null.
     */
    private String ArticleAssignCode;
    private String ArticleMark;
    private String ArticleStatus;
    private String ArticleStatusStatementInfo;
    private String ArticleStatusTitle;
    private String AssignType;
    private String CoverUrl;
    private String DbUrl;
    private String DiscNo;
    private String FileName;
    private String FileType;
    private String IsProhibit;
    private String Keyword;
    private String MagaAssignCode;
    private String MagaLibrary;
    private String Organizers;
    private String Period;
    private String PublicationTime;
    private String PublishPYName;
    private String QKMark;
    private String QuoteFrequency;
    /**
     * Range and RangeCount are separate strings, and nothing ties the value of RangeCount to the
     * content of Range.
     */
    private String Range;
    private String RangeCount;
    private String SYS_VSM;
    private String Size;
    private String Type;
    private String UrlInfo;
    /**
     * Year is text too, so comparing it against a year range needs parsing first.
     */
    private String Year;
    private String ZtChildCode;
    private String ZtCode;
    private String Page;
    private String PageCount;


    /**
     * Getters return the stored reference unchanged. Since String is immutable, callers cannot
     * alter the bean through a returned value.
     */
    public String getArticleAssignCode() {
        return ArticleAssignCode;
    }

    public String getArticleMark() {
        return ArticleMark;
    }

    public String getArticleStatus() {
        return ArticleStatus;
    }

    public String getArticleStatusStatementInfo() {
        return ArticleStatusStatementInfo;
    }

    public String getArticleStatusTitle() {
        return ArticleStatusTitle;
    }

    public String getAssignType() {
        return AssignType;
    }

    public String getAuthor() {
        return Author;
    }

    public String getCatalog() {
        return Catalog;
    }

    public String getContent() {
        return Content;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    /**
     * Under JavaBeans naming, getDBName gives the property DBName because its first two letters
     * are capitals, while getDbUrl gives dbUrl. Reflection-based code therefore sees these two
     * with different casing even though the fields look alike.
     */
    public String getDBName() {
        return DBName;
    }

    public String getDbUrl() {
        return DbUrl;
    }

    public String getDiscNo() {
        return DiscNo;
    }

    public String getDownloadCount() {
        return DownloadCount;
    }

    public String getDownloadFlag() {
        return DownloadFlag;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFileType() {
        return FileType;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * The getter is not is-prefixed and returns a String, so JavaBeans tools see a text property
     * named isProhibit, not a boolean.
     */
    public String getIsProhibit() {
        return IsProhibit;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getLevel() {
        return Level;
    }

    public String getMagaAssignCode() {
        return MagaAssignCode;
    }

    public String getMagaLibrary() {
        return MagaLibrary;
    }

    public String getOrganizers() {
        return Organizers;
    }

    public String getPage() {
        return Page;
    }

    public String getPageCount() {
        return PageCount;
    }

    public String getPeriod() {
        return Period;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public String getPublicationTime() {
        return PublicationTime;
    }

    public String getPublishName() {
        return PublishName;
    }

    public String getPublishPYName() {
        return PublishPYName;
    }

    public String getPublishUrl() {
        return PublishUrl;
    }

    public String getQKMark() {
        return QKMark;
    }

    public String getQuoteFrequency() {
        return QuoteFrequency;
    }

    public String getRange() {
        return Range;
    }

    public String getRangeCount() {
        return RangeCount;
    }

    /**
     * Likewise, getSYS_VSM maps to the property SYS_VSM and getQKMark to QKMark, both keeping
     * their exact case.
     */
    public String getSYS_VSM() {
        return SYS_VSM;
    }

    public String getSize() {
        return Size;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getSummary() {
        return Summary;
    }

    public String getTitle() {
        return Title;
    }

    public String getTutor() {
        return Tutor;
    }

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }

    public String getUrlInfo() {
        return UrlInfo;
    }

    public String getYear() {
        return Year;
    }

    public String getZjCode() {
        return ZjCode;
    }

    public String getZtChildCode() {
        return ZtChildCode;
    }

    public String getZtCode() {
        return ZtCode;
    }

    /**
     * Setters overwrite with no validation. Passing null clears a field, and passing an empty
     * string stores an empty string, which a caller that tests only for null will not see as
     * empty.
     */
    public void setArticleAssignCode(String ArticleAssignCode) {
        this.ArticleAssignCode = ArticleAssignCode;
    }

    public void setArticleMark(String ArticleMark) {
        this.ArticleMark = ArticleMark;
    }

    public void setArticleStatus(String ArticleStatus) {
        this.ArticleStatus = ArticleStatus;
    }

    public void setArticleStatusStatementInfo(String ArticleStatusStatementInfo) {
        this.ArticleStatusStatementInfo = ArticleStatusStatementInfo;
    }

    public void setArticleStatusTitle(String ArticleStatusTitle) {
        this.ArticleStatusTitle = ArticleStatusTitle;
    }

    public void setAssignType(String AssignType) {
        this.AssignType = AssignType;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setCatalog(String Catalog) {
        this.Catalog = Catalog;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCoverUrl(String CoverUrl) {
        this.CoverUrl = CoverUrl;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public void setDbUrl(String DbUrl) {
        this.DbUrl = DbUrl;
    }

    public void setDiscNo(String DiscNo) {
        this.DiscNo = DiscNo;
    }

    public void setDownloadCount(String DownloadCount) {
        this.DownloadCount = DownloadCount;
    }

    public void setDownloadFlag(String DownloadFlag) {
        this.DownloadFlag = DownloadFlag;
    }

    public void setDownloadUrl(String DownloadUrl) {
        this.DownloadUrl = DownloadUrl;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setIsProhibit(String IsProhibit) {
        this.IsProhibit = IsProhibit;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public void setMagaAssignCode(String MagaAssignCode) {
        this.MagaAssignCode = MagaAssignCode;
    }

    public void setMagaLibrary(String MagaLibrary) {
        this.MagaLibrary = MagaLibrary;
    }

    public void setOrganizers(String Organizers) {
        this.Organizers = Organizers;
    }

    public void setPage(String Page) {
        this.Page = Page;
    }

    public void setPageCount(String PageCount) {
        this.PageCount = PageCount;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    public void setPeriodName(String PeriodName) {
        this.PeriodName = PeriodName;
    }

    public void setPublicationTime(String PublicationTime) {
        this.PublicationTime = PublicationTime;
    }

    public void setPublishName(String PublishName) {
        this.PublishName = PublishName;
    }

    public void setPublishPYName(String PublishPYName) {
        this.PublishPYName = PublishPYName;
    }

    public void setPublishUrl(String PublishUrl) {
        this.PublishUrl = PublishUrl;
    }

    public void setQKMark(String QKMark) {
        this.QKMark = QKMark;
    }

    public void setQuoteFrequency(String QuoteFrequency) {
        this.QuoteFrequency = QuoteFrequency;
    }

    public void setRange(String Range) {
        this.Range = Range;
    }

    public void setRangeCount(String RangeCount) {
        this.RangeCount = RangeCount;
    }

    public void setSYS_VSM(String SYS_VSM) {
        this.SYS_VSM = SYS_VSM;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public void setSubTitle(String SubTitle) {
        this.SubTitle = SubTitle;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTutor(String Tutor) {
        this.Tutor = Tutor;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setUrlInfo(String UrlInfo) {
        this.UrlInfo = UrlInfo;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public void setZjCode(String ZjCode) {
        this.ZjCode = ZjCode;
    }

    public void setZtChildCode(String ZtChildCode) {
        this.ZtChildCode = ZtChildCode;
    }

    public void setZtCode(String ZtCode) {
        this.ZtCode = ZtCode;
    }
}

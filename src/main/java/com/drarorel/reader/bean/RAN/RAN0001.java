/*
 * Carries one result record made of many String attributes: download links, titles, publication
 * details, status text and file information. It can also build a DownloadParam from itself to
 * request a download address. Every accessor passes its value straight through with no checks.
 * toGetDownUrlParam reads FileName, Title and Author at the moment it is called, so those three
 * must be set first. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field therefore stops earlier serialized copies from being read
 * back.
 */
package com.drarorel.reader.bean.RAN;

import com.drarorel.reader.core.pay.trunk.bean.DownloadParam;

import java.io.Serializable;

public class RAN0001 implements Serializable {
    /**
     * Field names start with a capital letter, but the accessors use the usual getX and setX form.
     * Most setters assign without this. because the lower-case parameter differs in case from the
     * field. The exceptions (thName, QKMark, DBName, SYS_VSM) share the parameter's exact name and
     * need this.
     */
    private String UrlInfo;
    private String DownloadUrl;
    /**
     * Count-like values are kept as Strings, among them DownloadCount, PageCount, QuoteFrequency,
     * RangeCount and Size. Any numeric use must parse them and handle null or non-numeric text.
     */
    private String DownloadCount;
    private String AssignType;
    /**
     * This is the only field with an initial value. An instance whose setter is never called
     * reports isAllowDownload() as true.
     */
    private boolean AllowDownload = true;
    private String DownloadFlag;
    private String FileName;
    private String DbUrl;

    private String Title;
    private String SubTitle;
    private String Summary;
    private String Tutor;
    private String Level;
    /** 年 */
    private String Year;


    private String Period;
    private String Page;
    private String Range;
    private String Keyword;
    private String ZtCode;
    private String ZtChildCode;
    private String ZjCode;
    private String Content;

    private String PublicationTime;
    private String PageCount;
    private String PublishName;
    private String PublishUrl;
    private String DiscNo;
    private String DBName;
    private String QuoteFrequency;

    private String PeriodName;
    private String RangeCount;
    /**
     * 全链接
     */
    private String ArticleMark;
    /**
     * 魅力期刊
     */
    private String QKMark;

    private String Organizers;
    private String Catalog;
    private String MagaAssignCode;
    private String MagaLibrary;
    private String PublishPYName;
    private String ArticleAssignCode;
    private String ArticleStatus;
    private String SYS_VSM;
    private String Url;
    /**
     * This flag is a String, not a boolean, so any check on it compares text and must allow for
     * null.
     */
    private String IsProhibit;
    private String ArticleStatusTitle;
    private String ArticleStatusStatementInfo;
    private String ErrorCode;
    private String Type;
    private String FileType;
    private String Size;
    /**
     * This is the one field that starts in lower case, so its accessors are getThName and
     * setThName.
     */
    private String thName;
    private String Author;
    private String CoverUrl;

    public String getCoverUrl() {
        return CoverUrl;
    }

    /**
     * The lower-case parameter and the capitalized field are different identifiers, so the plain
     * assignment writes the field. If the two names ever matched, the line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public String getThName() {
        return thName;
    }

    public void setThName(String thName) {
        this.thName = thName;
    }

    public String getArticleMark() {
        return ArticleMark;
    }

    public void setArticleMark(String articleMark) {
        ArticleMark = articleMark;
    }

    public String getQKMark() {
        return QKMark;
    }

    /**
     * Here the parameter has exactly the field's name. Without this., the assignment would write
     * the parameter back to itself and the field would stay as it was.
     */
    public void setQKMark(String QKMark) {
        this.QKMark = QKMark;
    }

    public boolean isAllowDownload() {
        return AllowDownload;
    }

    public void setAllowDownload(boolean allowDownload) {
        AllowDownload = allowDownload;
    }

    public String getUrlInfo() {
        return UrlInfo;
    }

    public void setUrlInfo(String urlInfo) {
        UrlInfo = urlInfo;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public String getDownloadCount() {
        return DownloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        DownloadCount = downloadCount;
    }

    public String getAssignType() {
        return AssignType;
    }

    public void setAssignType(String assignType) {
        AssignType = assignType;
    }

    public String getDownloadFlag() {
        return DownloadFlag;
    }

    public void setDownloadFlag(String downloadFlag) {
        DownloadFlag = downloadFlag;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getDbUrl() {
        return DbUrl;
    }

    public void setDbUrl(String dbUrl) {
        DbUrl = dbUrl;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getTutor() {
        return Tutor;
    }

    public void setTutor(String tutor) {
        Tutor = tutor;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public String getPage() {
        return Page;
    }

    public void setPage(String page) {
        Page = page;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getZtCode() {
        return ZtCode;
    }

    public void setZtCode(String ztCode) {
        ZtCode = ztCode;
    }

    public String getZtChildCode() {
        return ZtChildCode;
    }

    public void setZtChildCode(String ztChildCode) {
        ZtChildCode = ztChildCode;
    }

    public String getZjCode() {
        return ZjCode;
    }

    public void setZjCode(String zjCode) {
        ZjCode = zjCode;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDiscNo() {
        return DiscNo;
    }

    public void setDiscNo(String discNo) {
        DiscNo = discNo;
    }

    public String getDBName() {
        return DBName;
    }

    public void setDBName(String DBName) {
        this.DBName = DBName;
    }

    public String getQuoteFrequency() {
        return QuoteFrequency;
    }

    public void setQuoteFrequency(String quoteFrequency) {
        QuoteFrequency = quoteFrequency;
    }

    /**
     * Builds a new DownloadParam on each call from three of this record's fields plus the
     * requested format. For example, FileName "X1", Title "T", Author "A" and format "pdf" give
     * code "X1", title "T", author "A", category 1001 and format "pdf". No field is checked, so a
     * null FileName yields a null code. The other fields, such as DownloadUrl, DbUrl or FileType,
     * are not used.
     */
    public DownloadParam toGetDownUrlParam(String format) {
        DownloadParam param = new DownloadParam();
        param.code = FileName;
        param.title = Title;
        param.author = Author;
        // The category is a fixed constant and is the same for every record, whatever its Type or
        // FileType.
        param.category = 1001;
        // The format comes only from the argument and is copied unchanged. It is not derived from
        // this record's FileType.
        param.format = format;
        return param;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getPublicationTime() {
        return PublicationTime;
    }

    public void setPublicationTime(String publicationTime) {
        PublicationTime = publicationTime;
    }

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getPublishName() {
        return PublishName;
    }

    public void setPublishName(String publishName) {
        PublishName = publishName;
    }

    public String getPublishUrl() {
        return PublishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        PublishUrl = publishUrl;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }

    public String getRangeCount() {
        return RangeCount;
    }

    public void setRangeCount(String rangeCount) {
        RangeCount = rangeCount;
    }

    public String getOrganizers() {
        return Organizers;
    }

    public void setOrganizers(String organizers) {
        Organizers = organizers;
    }

    public String getCatalog() {
        return Catalog;
    }

    public void setCatalog(String catalog) {
        Catalog = catalog;
    }

    public String getMagaAssignCode() {
        return MagaAssignCode;
    }

    public void setMagaAssignCode(String magaAssignCode) {
        MagaAssignCode = magaAssignCode;
    }

    public String getMagaLibrary() {
        return MagaLibrary;
    }

    public void setMagaLibrary(String magaLibrary) {
        MagaLibrary = magaLibrary;
    }

    public String getPublishPYName() {
        return PublishPYName;
    }

    public void setPublishPYName(String publishPYName) {
        PublishPYName = publishPYName;
    }

    public String getArticleAssignCode() {
        return ArticleAssignCode;
    }

    public void setArticleAssignCode(String articleAssignCode) {
        ArticleAssignCode = articleAssignCode;
    }

    public String getArticleStatus() {
        return ArticleStatus;
    }

    public void setArticleStatus(String articleStatus) {
        ArticleStatus = articleStatus;
    }

    public String getSYS_VSM() {
        return SYS_VSM;
    }

    public void setSYS_VSM(String SYS_VSM) {
        this.SYS_VSM = SYS_VSM;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getIsProhibit() {
        return IsProhibit;
    }

    public void setIsProhibit(String isProhibit) {
        IsProhibit = isProhibit;
    }

    public String getArticleStatusTitle() {
        return ArticleStatusTitle;
    }

    public void setArticleStatusTitle(String articleStatusTitle) {
        ArticleStatusTitle = articleStatusTitle;
    }

    public String getArticleStatusStatementInfo() {
        return ArticleStatusStatementInfo;
    }

    public void setArticleStatusStatementInfo(String articleStatusStatementInfo) {
        ArticleStatusStatementInfo = articleStatusStatementInfo;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }
}

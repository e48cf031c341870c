/*
 * Holds one row of detailed record data in fifty-six private String properties, reachable only
 * through getter and setter pairs, and names the layout item_cou_0100 for display. The values are
 * filled either by the full positional constructor or by the no-arg constructor followed by
 * setters. Every property is kept as text, including counts, flags, scores, times and the price,
 * so any numeric or yes/no reading has to be parsed by the caller. Unlike COU0001, it declares no
 * equals or hashCode and has no conversion method. toString is its only behaviour beyond the
 * accessors.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

/**
 * Extends ListItem directly rather than COU0001, so it shares none of COU0001's fields, its
 * toCollectionModel or its equality rules.
 */
@ItemLayout(R.layout.item_cou_0100)
public class COU0100 extends ListItem {

    /**
     * 用户名
     */
    private String UserName;

    /**
     * 真实姓名
     */
    private String RealName;

    /**
     * 昵称
     */
    private String NickName;

    /**
     * 总条数
     */
    private String Cnt;

    /**
     * 收藏节id
     */
    private String CollectionId;

    /**
     * Stored as text like every other field here. Unlike COU0001.Code, nothing in this class
     * passes it on.
     */
    private String Code;

    /**
     * 用户ID
     */
    private String UserId;

    /**
     * 标题
     */
    private String Title;

    /**
     * 副标题
     */
    private String SubTitle;

    /**
     * 关键词
     */
    private String Keyword;

    /**
     * 描述
     */
    private String Memo;

    /**
     * 一级分类ID
     */
    private String CateId;

    /**
     * 二级分类ID
     */
    private String CateId2;

    /**
     * 封面
     */
    private String Pic;

    /**
     * 主题
     */
    private String Theme;

    /**
     * 添加时间
     */
    private String AddTime;

    /**
     * 最后更新时间
     */
    private String UpdateTime;

    /**
     * 审核状态
     */
    private String CheckStatus;

    /**
     * 基础分
     */
    private String StarBase;

    /**
     * 评分
     */
    private String StarScore;

    /**
     * 评分次数
     */
    private String StarTimes;

    /**
     * A String like the other counters, so a value such as "12" needs parsing before any
     * arithmetic. An empty or null value has to be handled by the code that parses it.
     */
    private String StarCount;

    /**
     * 点赞数量
     */
    private String AgreeCount;

    /**
     * 浏览数量
     */
    private String ViewCount;

    /**
     * 分享数量
     */
    private String ShareCount;

    /**
     * 收藏数量
     */
    private String CollectCount;

    /**
     * 文章数
     */
    private String ArticleCount;

    /**
     * 删除标识
     */
    private String IsDel;

    /**
     * 发布状态
     */
    private String PublishStatus;

    /**
     * 综合信息组织状态
     */
    private String SynthesisStatus;

    /**
     * 专家审核状态
     */
    private String ExpertAuditStatus;

    /**
     * 销售状态
     */
    private String SellStatus;

    /**
     * 标签
     */
    private String Tag;

    /**
     * 是否精品
     */
    private String IsBoutique;

    /**
     * 驳回原因
     */
    private String RejectReason;

    /**
     * 是否免费阅读
     */
    private String IsFreeRead;

    /**
     * 是否免费下载
     */
    private String IsFreeDownload;

    /**
     * 工作流状态
     */
    private String WorkflowState;

    /**
     * 最后操作时间
     */
    private String LastOperationTime;

    /**
     * HTML封面图片
     */
    private String HtmlPic;

    /**
     * PDF封面图片
     */
    private String PdfPic;

    /**
     * 源文件名
     */
    private String OriginalFileName;

    /**
     * PDF文件名
     */
    private String PdfFileName;

    /**
     * 类型
     */
    private String CType;

    /**
     * 作者
     */
    private String Author;

    /**
     * 首发时间
     */
    private String FirstPublish;

    /**
     * 评语
     */
    private String CommentMemo;

    /**
     * 推荐价格
     */
    private String RecommendPrice;

    /**
     * 状态
     */
    private String State;

    /**
     * 预约时间
     */
    private String AppointTime;

    /**
     * 页数
     */
    private String PageCount;

    /**
     * 编辑
     */
    private String Editor;

    /**
     * 回复数量
     */
    private String ReplayCount;

    /**
     * 编译类型
     */
    private String CompiledType;

    /**
     * 可见状态
     */
    private String VisibleStatus;

    /**
     * pdf主题
     */
    private String PdfTheme;

    /**
     * Leaves all fifty-six fields null, and toString then shows null for each one.
     */
    public COU0100() {
    }

    /**
     * All fifty-six parameters are Strings in field declaration order, so the compiler cannot
     * catch two swapped arguments. For example, passing viewCount where agreeCount belongs stores
     * each count in the other's field.
     */
    public COU0100(String userName, String realName, String nickName, String cnt, String collectionId, String code, String userId, String title, String subTitle, String keyword, String memo, String cateId, String cateId2, String pic, String theme, String addTime, String updateTime, String checkStatus, String starBase, String starScore, String starTimes, String starCount, String agreeCount, String viewCount, String shareCount, String collectCount, String articleCount, String isDel, String publishStatus, String synthesisStatus, String expertAuditStatus, String sellStatus, String tag, String isBoutique, String rejectReason, String isFreeRead, String isFreeDownload, String workflowState, String lastOperationTime, String htmlPic, String pdfPic, String originalFileName, String pdfFileName, String CType, String author, String firstPublish, String commentMemo, String recommendPrice, String state, String appointTime, String pageCount, String editor, String replayCount, String compiledType, String visibleStatus, String pdfTheme) {
        UserName = userName;
        RealName = realName;
        NickName = nickName;
        Cnt = cnt;
        CollectionId = collectionId;
        Code = code;
        UserId = userId;
        Title = title;
        SubTitle = subTitle;
        Keyword = keyword;
        Memo = memo;
        CateId = cateId;
        CateId2 = cateId2;
        Pic = pic;
        Theme = theme;
        AddTime = addTime;
        UpdateTime = updateTime;
        CheckStatus = checkStatus;
        StarBase = starBase;
        StarScore = starScore;
        StarTimes = starTimes;
        StarCount = starCount;
        AgreeCount = agreeCount;
        ViewCount = viewCount;
        ShareCount = shareCount;
        CollectCount = collectCount;
        ArticleCount = articleCount;
        IsDel = isDel;
        PublishStatus = publishStatus;
        SynthesisStatus = synthesisStatus;
        ExpertAuditStatus = expertAuditStatus;
        SellStatus = sellStatus;
        Tag = tag;
        IsBoutique = isBoutique;
        RejectReason = rejectReason;
        IsFreeRead = isFreeRead;
        IsFreeDownload = isFreeDownload;
        WorkflowState = workflowState;
        LastOperationTime = lastOperationTime;
        HtmlPic = htmlPic;
        PdfPic = pdfPic;
        OriginalFileName = originalFileName;
        PdfFileName = pdfFileName;
        // The parameter CType has the field's exact name, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.CType = CType;
        Author = author;
        FirstPublish = firstPublish;
        CommentMemo = commentMemo;
        RecommendPrice = recommendPrice;
        State = state;
        AppointTime = appointTime;
        PageCount = pageCount;
        Editor = editor;
        ReplayCount = replayCount;
        CompiledType = compiledType;
        VisibleStatus = visibleStatus;
        PdfTheme = pdfTheme;
    }

    /**
     * Each accessor below reads or writes one field with no checks, trimming or parsing. Null and
     * empty strings are stored as given.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getCnt() {
        return Cnt;
    }

    public void setCnt(String cnt) {
        Cnt = cnt;
    }

    public String getCollectionId() {
        return CollectionId;
    }

    public void setCollectionId(String collectionId) {
        CollectionId = collectionId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getCateId() {
        return CateId;
    }

    public void setCateId(String cateId) {
        CateId = cateId;
    }

    public String getCateId2() {
        return CateId2;
    }

    public void setCateId2(String cateId2) {
        CateId2 = cateId2;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCheckStatus() {
        return CheckStatus;
    }

    public void setCheckStatus(String checkStatus) {
        CheckStatus = checkStatus;
    }

    public String getStarBase() {
        return StarBase;
    }

    public void setStarBase(String starBase) {
        StarBase = starBase;
    }

    public String getStarScore() {
        return StarScore;
    }

    public void setStarScore(String starScore) {
        StarScore = starScore;
    }

    public String getStarTimes() {
        return StarTimes;
    }

    public void setStarTimes(String starTimes) {
        StarTimes = starTimes;
    }

    public String getStarCount() {
        return StarCount;
    }

    public void setStarCount(String starCount) {
        StarCount = starCount;
    }

    public String getAgreeCount() {
        return AgreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        AgreeCount = agreeCount;
    }

    public String getViewCount() {
        return ViewCount;
    }

    public void setViewCount(String viewCount) {
        ViewCount = viewCount;
    }

    public String getShareCount() {
        return ShareCount;
    }

    public void setShareCount(String shareCount) {
        ShareCount = shareCount;
    }

    public String getCollectCount() {
        return CollectCount;
    }

    public void setCollectCount(String collectCount) {
        CollectCount = collectCount;
    }

    public String getArticleCount() {
        return ArticleCount;
    }

    public void setArticleCount(String articleCount) {
        ArticleCount = articleCount;
    }

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        PublishStatus = publishStatus;
    }

    public String getSynthesisStatus() {
        return SynthesisStatus;
    }

    public void setSynthesisStatus(String synthesisStatus) {
        SynthesisStatus = synthesisStatus;
    }

    public String getExpertAuditStatus() {
        return ExpertAuditStatus;
    }

    public void setExpertAuditStatus(String expertAuditStatus) {
        ExpertAuditStatus = expertAuditStatus;
    }

    public String getSellStatus() {
        return SellStatus;
    }

    public void setSellStatus(String sellStatus) {
        SellStatus = sellStatus;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getIsBoutique() {
        return IsBoutique;
    }

    public void setIsBoutique(String isBoutique) {
        IsBoutique = isBoutique;
    }

    public String getRejectReason() {
        return RejectReason;
    }

    public void setRejectReason(String rejectReason) {
        RejectReason = rejectReason;
    }

    public String getIsFreeRead() {
        return IsFreeRead;
    }

    public void setIsFreeRead(String isFreeRead) {
        IsFreeRead = isFreeRead;
    }

    public String getIsFreeDownload() {
        return IsFreeDownload;
    }

    public void setIsFreeDownload(String isFreeDownload) {
        IsFreeDownload = isFreeDownload;
    }

    public String getWorkflowState() {
        return WorkflowState;
    }

    public void setWorkflowState(String workflowState) {
        WorkflowState = workflowState;
    }

    public String getLastOperationTime() {
        return LastOperationTime;
    }

    public void setLastOperationTime(String lastOperationTime) {
        LastOperationTime = lastOperationTime;
    }

    public String getHtmlPic() {
        return HtmlPic;
    }

    public void setHtmlPic(String htmlPic) {
        HtmlPic = htmlPic;
    }

    public String getPdfPic() {
        return PdfPic;
    }

    public void setPdfPic(String pdfPic) {
        PdfPic = pdfPic;
    }

    public String getOriginalFileName() {
        return OriginalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        OriginalFileName = originalFileName;
    }

    public String getPdfFileName() {
        return PdfFileName;
    }

    public void setPdfFileName(String pdfFileName) {
        PdfFileName = pdfFileName;
    }

    public String getCType() {
        return CType;
    }

    public void setCType(String CType) {
        // As in the constructor, this. is what lets the setter reach the field despite the
        // parameter of the same name.
        this.CType = CType;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getFirstPublish() {
        return FirstPublish;
    }

    public void setFirstPublish(String firstPublish) {
        FirstPublish = firstPublish;
    }

    public String getCommentMemo() {
        return CommentMemo;
    }

    public void setCommentMemo(String commentMemo) {
        CommentMemo = commentMemo;
    }

    public String getRecommendPrice() {
        return RecommendPrice;
    }

    public void setRecommendPrice(String recommendPrice) {
        RecommendPrice = recommendPrice;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getAppointTime() {
        return AppointTime;
    }

    public void setAppointTime(String appointTime) {
        AppointTime = appointTime;
    }

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getEditor() {
        return Editor;
    }

    public void setEditor(String editor) {
        Editor = editor;
    }

    public String getReplayCount() {
        return ReplayCount;
    }

    public void setReplayCount(String replayCount) {
        ReplayCount = replayCount;
    }

    public String getCompiledType() {
        return CompiledType;
    }

    public void setCompiledType(String compiledType) {
        CompiledType = compiledType;
    }

    public String getVisibleStatus() {
        return VisibleStatus;
    }

    public void setVisibleStatus(String visibleStatus) {
        VisibleStatus = visibleStatus;
    }

    public String getPdfTheme() {
        return PdfTheme;
    }

    public void setPdfTheme(String pdfTheme) {
        PdfTheme = pdfTheme;
    }

    /**
     * Lists every field through its getter in declaration order, with nulls printed as null. The
     * inherited ListItem state is left out.
     */
    @Override
    public String toString() {
        // The result grows with long text fields such as Memo, CommentMemo and RejectReason, since
        // none of them are shortened.
        return new StringBuilder("COU0100(UserName=").append(this.getUserName())
                .append(", RealName=").append(this.getRealName())
                .append(", NickName=").append(this.getNickName())
                .append(", Cnt=").append(this.getCnt())
                .append(", CollectionId=").append(this.getCollectionId())
                .append(", Code=").append(this.getCode())
                .append(", UserId=").append(this.getUserId())
                .append(", Title=").append(this.getTitle())
                .append(", SubTitle=").append(this.getSubTitle())
                .append(", Keyword=").append(this.getKeyword())
                .append(", Memo=").append(this.getMemo())
                .append(", CateId=").append(this.getCateId())
                .append(", CateId2=").append(this.getCateId2())
                .append(", Pic=").append(this.getPic())
                .append(", Theme=").append(this.getTheme())
                .append(", AddTime=").append(this.getAddTime())
                .append(", UpdateTime=").append(this.getUpdateTime())
                .append(", CheckStatus=").append(this.getCheckStatus())
                .append(", StarBase=").append(this.getStarBase())
                .append(", StarScore=").append(this.getStarScore())
                .append(", StarTimes=").append(this.getStarTimes())
                .append(", StarCount=").append(this.getStarCount())
                .append(", AgreeCount=").append(this.getAgreeCount())
                .append(", ViewCount=").append(this.getViewCount())
                .append(", ShareCount=").append(this.getShareCount())
                .append(", CollectCount=").append(this.getCollectCount())
                .append(", ArticleCount=").append(this.getArticleCount())
                .append(", IsDel=").append(this.getIsDel())
                .append(", PublishStatus=").append(this.getPublishStatus())
                .append(", SynthesisStatus=").append(this.getSynthesisStatus())
                .append(", ExpertAuditStatus=").append(this.getExpertAuditStatus())
                .append(", SellStatus=").append(this.getSellStatus())
                .append(", Tag=").append(this.getTag())
                .append(", IsBoutique=").append(this.getIsBoutique())
                .append(", RejectReason=").append(this.getRejectReason())
                .append(", IsFreeRead=").append(this.getIsFreeRead())
                .append(", IsFreeDownload=").append(this.getIsFreeDownload())
                .append(", WorkflowState=").append(this.getWorkflowState())
                .append(", LastOperationTime=").append(this.getLastOperationTime())
                .append(", HtmlPic=").append(this.getHtmlPic())
                .append(", PdfPic=").append(this.getPdfPic())
                .append(", OriginalFileName=").append(this.getOriginalFileName())
                .append(", PdfFileName=").append(this.getPdfFileName())
                .append(", CType=").append(this.getCType())
                .append(", Author=").append(this.getAuthor())
                .append(", FirstPublish=").append(this.getFirstPublish())
                .append(", CommentMemo=").append(this.getCommentMemo())
                .append(", RecommendPrice=").append(this.getRecommendPrice())
                .append(", State=").append(this.getState())
                .append(", AppointTime=").append(this.getAppointTime())
                .append(", PageCount=").append(this.getPageCount())
                .append(", Editor=").append(this.getEditor())
                .append(", ReplayCount=").append(this.getReplayCount())
                .append(", CompiledType=").append(this.getCompiledType())
                .append(", VisibleStatus=").append(this.getVisibleStatus())
                .append(", PdfTheme=").append(this.getPdfTheme())
                .append(")")
                .toString();
    }
}

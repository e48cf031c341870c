package com.drarorel.reader.bean.TEM;

import lombok.Data;
import lombok.ToString;

/**
 * <p>
 * Description: 章节文章model
 * </p>
 */
@Data
@ToString
public class CourseArticleBean {
    /**
     * 文章标题
     */
    private String title;
    /**
     * 文章fn
     */
    private String fn;
    /**
     * 文章图片
     */
    private String picurl;

    /**
     * 描述
     */
    private String context;

    /**
     * 所属机构
     */
    private String orgname;

    /**
     * 文章类型
     */
    private String ptype;

    /**
     * 发布时间
     */
    private String pdate;

    /**
     * 是否下载
     */
    private boolean HadDownloadEpub;

    /**
     * 学习状态
     */
    private String articlestatus;
}

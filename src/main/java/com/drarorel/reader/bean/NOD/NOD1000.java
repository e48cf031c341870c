/*
 * List item for one publication whose label text comes from its NOD1001 metadata. toMark builds a
 * LabelUtils.MarkBean from that metadata and passes it to LabelUtils.getLabel, and falls back to
 * an empty string when there is nothing to show.
 */
package com.drarorel.reader.bean.NOD;

import app.label.LabelUtils;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_nod_1000)
public class NOD1000 extends NOD0000 {
    // 编码
    private String code;
    // 标题
    private String title;
    // 简介
    private String description;
    // 分类编码
    private String clscode;
    // 分类名称
    private String clsname;
    // 作者
    private String author;
    // 标签
    private String labels;
    // 图片地址
    private String image;
    // 站点
    private int site;
    // 广告信息
    private String adinfo;
    // 文件路径
    private String files;
    // 元数据
    private NOD1001 metadata;

    /**
     * 根据元数据生成{@link LabelUtils.MarkBean}对象
     *
     * @return {@link LabelUtils.MarkBean}对象, 无元数据时为空
     */
    private LabelUtils.MarkBean toMarkBean() {
        NOD1001 metadata = this.metadata;
        // Without metadata no bean is built, so toMark keeps its empty default.
        if (metadata == null) return null;
        LabelUtils.MarkBean mark = new LabelUtils.MarkBean();
        // The int flags become strings, so isFreeDownload 1 gives "1" and appLabels 3 gives "3";
        // start and end times are copied unchanged, null included.
        mark.isFree = String.valueOf(metadata.getIsFreeDownload());
        mark.freeStartTime = this.metadata.getFreeDownloadStartTime();
        mark.freeEndTime = this.metadata.getFreeDownloadEndTime();
        mark.isAppSale = String.valueOf(this.metadata.getIsAppSale());
        mark.appSaleStartTime = this.metadata.getAppSaleStartTime();
        mark.appSaleEndTime = this.metadata.getAppSaleEndTime();
        mark.appLabel = String.valueOf(this.metadata.getAppLabels());
        return mark;
    }

    /**
     * 获取标签
     *
     * @return 标签, 无元数据或出错时为空字符串
     */
    public String toMark() {
        // Returned as is when metadata is missing or when building or formatting the label throws.
        String mark = "";
        try {
            LabelUtils.MarkBean markBean = toMarkBean();
            if (markBean != null)
                mark = LabelUtils.getLabel(markBean);
        } catch (Exception e) {
            // Any exception is swallowed here, so callers never see a failure from the label
            // lookup.
            return mark;
        }
        return mark;
    }
}

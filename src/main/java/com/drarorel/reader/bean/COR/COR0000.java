/*
 * Holds one record's fields, all as strings, with Lombok generating accessors, equals, hashCode,
 * toString and both constructors. toSharer copies the title, code and author into a Data object
 * tagged "COR" and derives a cover image URL from the collection id.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.reader.bean.Data;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Written fully qualified because the simple name Data already refers to the imported bean class.
 */
@lombok.Data
@NoArgsConstructor
@AllArgsConstructor
public class COR0000 {
    private String UserName;
    private String RealName;
    private String NickName;
    private String Cnt;
    private String CollectionId;
    private String Code;
    private String UserId;
    private String Title;
    private String SubTitle;
    private String Keyword;
    private String Memo;
    private String CateId;
    private String CateId2;
    private String Pic;
    private String Theme;
    private String AddTime;
    private String UpdateTime;
    private String CheckStatus;
    private String StarBase;
    private String StarScore;
    private String StarTimes;
    private String StarCount;
    private String AgreeCount;
    private String ViewCount;
    private String ShareCount;
    private String CollectCount;
    private String ArticleCount;
    private String IsDel;
    private String PublishStatus;
    private String SynthesisStatus;
    private String ExpertAuditStatus;
    private String SellStatus;
    private String Tag;
    private String IsBoutique;
    private String RejectReason;
    private String IsFreeRead;
    private String IsFreeDownload;
    private String WorkflowState;
    private String LastOperationTime;
    private String HtmlPic;
    private String PdfPic;
    private String OriginalFileName;
    private String PdfFileName;
    private String CType;
    private String Author;
    private String FirstPublish;
    private String CommentMemo;
    private String RecommendPrice;
    private String State;
    private String AppointTime;
    private String PageCount;
    private String Editor;
    private String ReplayCount;
    private String CompiledType;
    private String VisibleStatus;
    private String PdfTheme;

    public Data toSharer() {
        final Data data = new Data();
        // The sort is fixed to "COR" and the summary is always empty, whatever this record holds.
        data.setSort("COR");
        data.setName(Title);
        data.setCode(Code);
        data.setAuthor(Author);
        data.setSummary("");
        final String collectionId = CollectionId;
        // Collection id "42" gives ".../GetCorpusPic/42?width=50&height=30", while a null id gives
        // an empty cover instead of a URL containing "null".
        data.setCover(collectionId != null ?
                "https://editor.example/e/Home/GetCorpusPic/" + collectionId + "?width=50&height=30"
                : "");
        return data;
    }
}

/*
 * Journal article record whose toNDI0100 builds an NDI0100 from FileName and Title only; Author,
 * PublishDate and Status are not carried over.
 */
package com.drarorel.reader.bean.TEM;

import com.drarorel.reader.bean.NDI.NDI0100;

import lombok.Data;

/*
期刊文章实体类
 */
@Data
public class JournalArticleBean {

    private String Title;
    private String Author;
    private String FileName;
    private String PublishDate;
    private String Status;

    public boolean canEqual(Object o) {
        return o instanceof JournalArticleBean;
    }

    public NDI0100 toNDI0100() {
        return new NDI0100(this.FileName,this.Title);
    }

}

/*
 * List item for one article, with title, author, file name, publish date and status strings. It is
 * filled by the five-argument constructor, or by the setters after the empty one. toNDI0100 passes
 * only the file name and title on to a new NDI0100, in that order, and drops the other three
 * fields.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_1300)
public class JCD1300 extends JCD0000 {
    private String Title;
    private String Author;
    private String FileName;
    private String PublishDate;
    private String Status;

    public String getAuthor() {
        return Author;
    }

    public String getFileName() {
        return FileName;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Argument order is Title, Author, FileName, PublishDate, Status. All arguments are strings,
     * so a swapped pair is not caught by the compiler.
     */
    public JCD1300(String Title,String Author,String FileName,String PublishDate,String Status){
        this.Title = Title;
        this.Author = Author;
        this.FileName = FileName;
        this.PublishDate = PublishDate;
        this.Status = Status;
    }

    public JCD1300(){

    }

    /**
     * FileName is passed first and Title second, the reverse of their order in this class's
     * constructor.
     */
    public NDI0100 toNDI0100(){
        return new NDI0100(this.FileName,this.Title);
    }
}

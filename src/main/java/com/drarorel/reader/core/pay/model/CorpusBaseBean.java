/*
 * Describes one corpus item: its code, title, author, file format, collection id, and whether it
 * is media and whether it is purchased. The action and category come from BaseRootBean.
 * CorpusWrapBean reads these values through null-guarded getters, and toString renders the fields
 * for logging.
 */
package com.drarorel.reader.core.pay.model;

public class CorpusBaseBean extends BaseRootBean {

    private String Title;
    private String CollectionId;
    private String FileFormat;
    private String Code;
    private String Author;
    private boolean Media;
    private boolean Purchase;

    public String getAuthor() {
        return Author;
    }

    public String getCode() {
        return Code;
    }

    public String getCollectionId() {
        return CollectionId;
    }

    public String getFileFormat() {
        return FileFormat;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isMedia() {
        return Media;
    }

    public boolean isPurchase() {
        return Purchase;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCollectionId(String collectionId) {
        CollectionId = collectionId;
    }

    public void setFileFormat(String fileFormat) {
        FileFormat = fileFormat;
    }

    public void setMedia(boolean media) {
        Media = media;
    }

    public void setPurchase(boolean purchase) {
        Purchase = purchase;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CorpusBaseBean(");
        builder.append("Code=").append(getCode());
        builder.append(", Title=").append(getTitle());
        builder.append(", Author=").append(getAuthor());
        builder.append(", Media=").append(isMedia());
        builder.append(", Purchase=").append(isPurchase());
        builder.append(", FileFormat=").append(getFileFormat());
        builder.append(", CollectionId=").append(getCollectionId());
        builder.append(")");
        return builder.toString();
    }
}

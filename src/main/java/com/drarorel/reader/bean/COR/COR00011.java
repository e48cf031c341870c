/*
 * Holds seven string fields describing one corpus entry shown in a list; it extends ListItem and
 * is tied to a layout resource through its annotation. Fields are filled either by the no-argument
 * constructor plus setters or by the seven-argument constructor in one call. Equality and hashing
 * start from the ListItem results and then cover every one of the seven fields, so two items match
 * only when the inherited check also passes.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

/**
 * The annotation takes R.layout.item_corpus_latest as a resource id, so renaming or removing that
 * layout breaks compilation here.
 */
@ItemLayout(R.layout.item_corpus_latest)
public class COR00011 extends ListItem {

    //语料ID
    private String CollectionID;            public void setCollectionID(String CollectionID) { this.CollectionID = CollectionID; }                              public String getCollectionID() { return this.CollectionID; }
    //语料Code
    private String Code;                    public void setCode(String Code) { this.Code = Code; }                                                              public String getCode() { return this.Code; }
    //语料名称
    private String Title;                   public void setTitle(String Title) { this.Title = Title;}                                                           public String getTitle() { return this.Title; }
    //语料介绍
    private String Memo;                    public void setMemo(String Memo) { this.Memo = Memo;}                                                              public String getMemo() { return this.Memo; }
    //语料作者
    private String Author;                  public void setAuthor(String Author) { this.Author = Author; }                                                      public String getAuthor() { return this.Author; }
    //语料类别ID
    private String CateId;                  public void setCateId(String CateId) { this.CateId = CateId; }                                                      public String getCateId() { return this.CateId; }
   //语料类别名称
    private String CateName;                public void setCateName(String CateName) { this.CateName = CateName; }                                              public String getCateName() { return this.CateName; }

    /**
     * Leaves all seven fields null until the setters run; equals, hashCode and toString all
     * tolerate the nulls.
     */
    public COR00011() { }

    /**
     * Arguments are taken in field order; swapping two of them still compiles because every
     * parameter is a String.
     */
    public COR00011(String CollectionID, String Code, String Title, String Memo, String Author, String CateId, String CateName) {
        this.CollectionID = CollectionID;
        this.Code = Code;
        this.Title = Title;
        this.Memo = Memo;
        this.Author = Author;
        this.CateId = CateId;
        this.CateName = CateName;
    }

    /**
     * Lets a subclass that overrides this refuse equality, so a.equals(b) and b.equals(a) agree
     * when one side is a subclass.
     */
    public boolean canEqual(Object other) { return other instanceof COR00011; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COR00011)) return false;
        final COR00011 other = (COR00011) o;
        // Asked of the other object rather than this one, so the subclass side of a comparison
        // gets a say.
        if (!other.canEqual(this)) return false;
        // Defers to ListItem first; if the inherited check fails, the seven fields below are never
        // compared.
        if (!super.equals(o)) return false;
        final Object this$CollectionID = this.getCollectionID();
        final Object other$CollectionID = other.getCollectionID();
        // Each field uses the same null-safe test: two nulls match, a null against a value does
        // not, and otherwise String.equals decides.
        if (this$CollectionID == null ? other$CollectionID != null : !this$CollectionID.equals(other$CollectionID)) return false;
        final Object this$Code = this.getCode();
        final Object other$Code = other.getCode();
        if (this$Code == null ? other$Code != null : !this$Code.equals(other$Code)) return false;
        final Object this$Title = this.getTitle();
        final Object other$Title = other.getTitle();
        if (this$Title == null ? other$Title != null : !this$Title.equals(other$Title)) return false;
        final Object this$Memo = this.getMemo();
        final Object other$Memo = other.getMemo();
        if (this$Memo == null ? other$Memo != null : !this$Memo.equals(other$Memo)) return false;
        final Object this$Author = this.getAuthor();
        final Object other$Author = other.getAuthor();
        if (this$Author == null ? other$Author != null : !this$Author.equals(other$Author)) return false;
        final Object this$CateId = this.getCateId();
        final Object other$CateId = other.getCateId();
        if (this$CateId == null ? other$CateId != null : !this$CateId.equals(other$CateId)) return false;
        final Object this$CateName = this.getCateName();
        final Object other$CateName = other.getCateName();
        if (this$CateName == null ? other$CateName != null : !this$CateName.equals(other$CateName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeds with the ListItem hash, so objects that pass the super.equals check above also
        // share that part of the hash.
        int result = super.hashCode();
        final Object $CollectionID = this.getCollectionID();
        // Each step multiplies by 59 and adds the field hash, or 43 for null; a null CollectionID
        // on a seed of 0 gives 0*59+43 = 43. Int overflow simply wraps.
        result = result * PRIME + ($CollectionID == null ? 43 : $CollectionID.hashCode());
        final Object $Code = this.getCode();
        result = result * PRIME + ($Code == null ? 43 : $Code.hashCode());
        final Object $Title = this.getTitle();
        result = result * PRIME + ($Title == null ? 43 : $Title.hashCode());
        final Object $Memo = this.getMemo();
        result = result * PRIME + ($Memo == null ? 43 : $Memo.hashCode());
        final Object $Author = this.getAuthor();
        result = result * PRIME + ($Author == null ? 43 : $Author.hashCode());
        final Object $CateId = this.getCateId();
        result = result * PRIME + ($CateId == null ? 43 : $CateId.hashCode());
        final Object $CateName = this.getCateName();
        result = result * PRIME + ($CateName == null ? 43 : $CateName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the seven fields only, not the ListItem state; a null field shows as the text
        // null.
        return "COR00011(CollectionID=" + this.getCollectionID() + ", Code=" + this.getCode() + ", Title=" + this.getTitle() + ", Memo=" + this.getMemo() + ", Author=" + this.getAuthor() + ", CateId=" + this.getCateId() + ", CateName=" + this.getCateName() + ")";
    }
}

/*
 * Holds a corpus's id, name, face and author, a current COR0412 and a list of COR0412 entries, and
 * can travel between Android components inside a Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together. Equality and hashing cover all six fields, including the
 * list, which ArrayList.equals compares element by element.
 */
package com.drarorel.reader.bean.COR;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class COR0005 implements Parcelable {

    //语料id
    private String id;
    //语料名称
    private String name;
    //封面
    private String face;
    //语料作者
    private String author;
    //当前播放
    private COR0412 playMedia;
    //介质列表
    private ArrayList<COR0412> mediaList;

    public void setId(String id) { this.id = id; }                                                      public String getId() { return this.id;}
    public void setName(String name) { this.name = name;}                                               public String getName() { return this.name;}
    public void setFace(String face) { this.face = face;}                                               public String getFace() { return this.face;}
    public void setAuthor(String author) { this.author = author;}                                       public String getAuthor() { return this.author;}
    /**
     * These setters store the given references, not copies, so later changes to a passed list show
     * through getMediaList.
     */
    public void setPlayMedia(COR0412 playMedia) { this.playMedia = playMedia;}                          public COR0412 getPlayMedia() { return this.playMedia;}
    public void setMediaList(ArrayList<COR0412> mediaList) { this.mediaList = mediaList;}               public ArrayList<COR0412> getMediaList() { return this.mediaList;}

    public COR0005() { }

    public COR0005(String id, String name, String face, String author, COR0412 playMedia, ArrayList<COR0412> mediaList) {
        this.id = id;
        this.name = name;
        this.face = face;
        this.author = author;
        this.playMedia = playMedia;
        this.mediaList = mediaList;
    }

    /**
     * The reads must mirror writeToParcel exactly: four strings, then one serializable, then the
     * list. Reading out of order corrupts every later field.
     */
    public COR0005(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.face = in.readString();
        this.author = in.readString();
        // The cast assumes the stored object is a COR0412; writeToParcel only ever puts playMedia
        // in this slot.
        this.playMedia = (COR0412) in.readSerializable();
        // A fresh list is needed because readList fills an existing list rather than returning a
        // new one.
        this.mediaList = new ArrayList<>();
        // The class loader of COR0412 lets the list elements be resolved back to that type.
        in.readList(mediaList, COR0412.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<COR0005> CREATOR = new Creator<COR0005>() {
        @Override
        public COR0005 createFromParcel(Parcel in) { return new COR0005(in); }

        @Override
        public COR0005[] newArray(int size) { return new COR0005[size]; }
    };

    /**
     * Asked of the other object in equals, so a subclass that overrides it can decline equality.
     */
    public boolean canEqual(Object other) { return other instanceof COR0005; }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COR0005)) return false;
        final COR0005 other = (COR0005) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$face = this.getFace();
        final Object other$face = other.getFace();
        if (this$face == null ? other$face != null : !this$face.equals(other$face)) return false;
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) return false;
        final Object this$playMedia = this.getPlayMedia();
        final Object other$playMedia = other.getPlayMedia();
        if (this$playMedia == null ? other$playMedia != null : !this$playMedia.equals(other$playMedia)) return false;
        final Object this$mediaList = this.getMediaList();
        final Object other$mediaList = other.getMediaList();
        // The lists compare by size and order, so the same entries in a different order are not
        // equal.
        if (this$mediaList == null ? other$mediaList != null : !this$mediaList.equals(other$mediaList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $face = this.getFace();
        result = result * PRIME + ($face == null ? 43 : $face.hashCode());
        final Object $author = this.getAuthor();
        result = result * PRIME + ($author == null ? 43 : $author.hashCode());
        final Object $playMedia = this.getPlayMedia();
        result = result * PRIME + ($playMedia == null ? 43 : $playMedia.hashCode());
        final Object $mediaList = this.getMediaList();
        result = result * PRIME + ($mediaList == null ? 43 : $mediaList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "COR0005(id=" + this.getId() + ", name=" + this.getName() + ", face=" + this.getFace() + ", author=" + this.getAuthor() + ", playMedia=" + this.getPlayMedia() + ", mediaList=" + this.getMediaList() + ")";
    }

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(face);
        dest.writeString(author);
        // writeSerializable accepts playMedia directly, so COR0412 must be Serializable; its whole
        // object graph is written here.
        dest.writeSerializable(playMedia);
        // writeList writes a size and then each element in order, and the constructor rebuilds the
        // list with readList.
        dest.writeList(mediaList);
    }
}

/*
 * Category record that Android can pass through a Parcel, nesting to any depth through one subCate
 * and a subcatelist of children of the same type. writeToParcel writes the fields in a fixed order
 * and the Parcel constructor reads them back in exactly that order, so the two must always change
 * together. Plain getters and setters expose every field, and the two-argument constructor fills
 * only cateid and catename.
 */
package com.drarorel.reader.bean.RLA;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RLA0001 implements Parcelable {
    private int id;
    private int typeid;
    private String orgid;
    private String cateid;
    private String catename;
    private int catelevel;
    private String parentcateid;
    private int isvalid;
    private int showorder;
    private String addtime;
    private String updatetime;
    private int isdel;
    private int dataisnew;
    private boolean hot;
    private int count;

    private RLA0001 subCate;

    private List<RLA0001> subcatelist;

    /**
     * Reads each field with the same type and in the same order that writeToParcel used; one read
     * out of order shifts every later read and corrupts the object.
     */
    public RLA0001(Parcel in) {
        id = in.readInt();
        typeid = in.readInt();
        orgid = in.readString();
        cateid = in.readString();
        catename = in.readString();
        catelevel = in.readInt();
        parentcateid = in.readString();
        isvalid = in.readInt();
        showorder = in.readInt();
        addtime = in.readString();
        updatetime = in.readString();
        isdel = in.readInt();
        dataisnew = in.readInt();
        // hot travels as one byte, 1 for true and 0 for false, matching the writeByte in
        // writeToParcel.
        hot = in.readByte() != 0;
        count = in.readInt();
        // subCate may be null, which writeParcelable and readParcelable carry through; the class
        // loader lets the parcel locate RLA0001 when rebuilding it.
        subCate = in.readParcelable(RLA0001.class.getClassLoader());
        // Each child is rebuilt through the same CREATOR, so nested lists unmarshal recursively; a
        // null list written by writeTypedList comes back as null.
        subcatelist = in.createTypedArrayList(CREATOR);
    }

    public RLA0001() {
    }

    /**
     * Fills only cateid and catename; ints stay 0, other references null and hot false.
     */
    public RLA0001(String cateID, String cateName) {
        this.cateid = cateID;
        this.catename = cateName;
    }

    /**
     * Android looks up this static CREATOR to rebuild RLA0001 from a Parcel, and the Parcel
     * constructor also passes it to createTypedArrayList for the child list.
     */
    public static final Creator<RLA0001> CREATOR = new Creator<RLA0001>() {
        @Override
        public RLA0001 createFromParcel(Parcel in) {
            return new RLA0001(in);
        }

        @Override
        public RLA0001[] newArray(int size) {
            return new RLA0001[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setCatelevel(int catelevel) {
        this.catelevel = catelevel;
    }

    public void setParentcateid(String parentcateid) {
        this.parentcateid = parentcateid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public void setShoworder(int showorder) {
        this.showorder = showorder;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setDataisnew(int dataisnew) {
        this.dataisnew = dataisnew;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubCate(RLA0001 subCate) {
        this.subCate = subCate;
    }

    public void setSubcatelist(List<RLA0001> subcatelist) {
        this.subcatelist = subcatelist;
    }

    public int getId() {
        return this.id;
    }

    public int getTypeid() {
        return this.typeid;
    }

    public String getOrgid() {
        return this.orgid;
    }

    public String getCateid() {
        return this.cateid;
    }

    public String getCatename() {
        return this.catename;
    }

    public int getCatelevel() {
        return this.catelevel;
    }

    public String getParentcateid() {
        return this.parentcateid;
    }

    public int getIsvalid() {
        return this.isvalid;
    }

    public int getShoworder() {
        return this.showorder;
    }

    public String getAddtime() {
        return this.addtime;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public int getIsdel() {
        return this.isdel;
    }

    public int getDataisnew() {
        return this.dataisnew;
    }

    public boolean isHot() {
        return this.hot;
    }

    public int getCount() {
        return this.count;
    }

    public RLA0001 getSubCate() {
        return this.subCate;
    }

    public List<RLA0001> getSubcatelist() {
        return this.subcatelist;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(typeid);
        parcel.writeString(orgid);
        parcel.writeString(cateid);
        parcel.writeString(catename);
        parcel.writeInt(catelevel);
        parcel.writeString(parentcateid);
        parcel.writeInt(isvalid);
        parcel.writeInt(showorder);
        parcel.writeString(addtime);
        parcel.writeString(updatetime);
        parcel.writeInt(isdel);
        parcel.writeInt(dataisnew);
        parcel.writeByte((byte) (hot ? 1 : 0));
        parcel.writeInt(count);
        // The flags i are forwarded so the nested category is written with the same flags.
        parcel.writeParcelable(subCate, i);
        // Writes a count followed by each child's own writeToParcel output, the layout
        // createTypedArrayList expects on the read side.
        parcel.writeTypedList(subcatelist);
    }

    @Override
    public int describeContents() {
        // 0 declares that the written contents hold no file descriptors.
        return 0;
    }
}

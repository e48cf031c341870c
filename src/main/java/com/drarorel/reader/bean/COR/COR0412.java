/*
 * Describes one media entry for the item_cor_0412 layout, and it can move between components as a
 * Parcel or through Java serialization. Lombok @Data generates the accessors, toString and
 * callSuper equality over all sixteen fields, including order. Parcelling runs writeToParcel to
 * flatten the fields, and CREATOR rebuilds the object through the Parcel constructor. That
 * constructor reads the values back in exactly the written sequence.
 */
package com.drarorel.reader.bean.COR;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_cor_0412)
public class COR0412 extends COR0012 implements Parcelable, java.io.Serializable {

    /**
     * 云时长
     */
    private int CloudDuration;

    /**
     * 封面图片地址
     */
    private String CoverImageUrl;

    /**
     * Media缩略图路径
     */
    private String MediaPath;

    /**
     * 上传作者昵称
     */
    private String NickName;

    /**
     * 资源Id
     */
    private long MediaId;

    /**
     * 课程Id
     */
    private String CollectionId;

    /**
     * 媒体标题
     */
    private String MediaTitle;

    /**
     * Media文件名称
     */
    private String MediaFileName;

    /**
     * Media扩展名
     */
    private String MediaExt;

    /**
     * 章节序号
     */
    private int OrderNum;

    /**
     * 媒资type
     */
    private int MType;

    /**
     * 上传时间
     */
    private String AddTime;

    /**
     * 视频播放次数
     */
    private int ViewCount;

    /**
     * 时长
     */
    private String Duration;

    /**
     * 是否是APP服务器删除
     */
    private int IsDel;

    /**
     * 用于排序
     */
    private int order;

    /**
     * Android looks up this public static field to unparcel the class. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<COR0412> CREATOR = new Creator<COR0412>() {
        @Override
        public COR0412 createFromParcel(Parcel source) {
            return new COR0412(source);
        }

        @Override
        public COR0412[] newArray(int size) {
            return new COR0412[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means none of the parcelled values are flagged as file descriptors.
        return 0;
    }

    /**
     * Writes only the fields declared here, in a fixed sequence of types; superclass state is not
     * written. A Parcel stores no field names, so if MediaId and CollectionId were swapped here
     * but not in the constructor, readLong would consume string data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CloudDuration);
        dest.writeString(this.CoverImageUrl);
        dest.writeString(this.MediaPath);
        dest.writeString(this.NickName);
        dest.writeLong(this.MediaId);
        dest.writeString(this.CollectionId);
        dest.writeString(this.MediaTitle);
        dest.writeString(this.MediaFileName);
        dest.writeString(this.MediaExt);
        dest.writeInt(this.OrderNum);
        dest.writeInt(this.MType);
        dest.writeString(this.AddTime);
        dest.writeInt(this.ViewCount);
        dest.writeString(this.Duration);
        dest.writeInt(this.IsDel);
        dest.writeInt(this.order);
    }

    /**
     * Mirrors writeToParcel read for read. After this constructor runs, superclass state stays at
     * its defaults.
     */
    public COR0412(Parcel in) {
        this.CloudDuration = in.readInt();
        this.CoverImageUrl = in.readString();
        this.MediaPath = in.readString();
        this.NickName = in.readString();
        this.MediaId = in.readLong();
        this.CollectionId = in.readString();
        this.MediaTitle = in.readString();
        this.MediaFileName = in.readString();
        this.MediaExt = in.readString();
        this.OrderNum = in.readInt();
        this.MType = in.readInt();
        this.AddTime = in.readString();
        this.ViewCount = in.readInt();
        this.Duration = in.readString();
        this.IsDel = in.readInt();
        this.order = in.readInt();
    }
}

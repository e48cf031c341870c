/*
 * Holds a type, title, file name and an EPUB-downloaded flag, and moves them between Android
 * components by flattening them into a Parcel. writeToParcel and the Parcel constructor must write
 * and read the four fields in the same order. CREATOR is what the platform calls to rebuild
 * instances and arrays.
 */
package com.drarorel.reader.bean.TEM;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SpecialHowNetBean implements Parcelable {
    private String Type;
    private String Title;
    private String FileName;

    private boolean HadDownloadEpub;

    public SpecialHowNetBean() {
    }

    public SpecialHowNetBean(Parcel in) {
        Type = in.readString();
        Title = in.readString();
        FileName = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        HadDownloadEpub = in.readByte() != 0;
    }

    public static final Creator<SpecialHowNetBean> CREATOR = new Creator<SpecialHowNetBean>() {
        @Override
        public SpecialHowNetBean createFromParcel(Parcel in) {
            return new SpecialHowNetBean(in);
        }

        @Override
        public SpecialHowNetBean[] newArray(int size) {
            return new SpecialHowNetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(Title);
        dest.writeString(FileName);
        dest.writeByte((byte) (HadDownloadEpub ? 1 : 0));
    }
}

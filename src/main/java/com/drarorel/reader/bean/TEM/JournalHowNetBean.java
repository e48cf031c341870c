/*
 * Journal article record that Android components can pass to each other as a Parcelable, and that
 * toJCD0300 turns into a JCD0300 with all five fields in declaration order. writeToParcel and the
 * private Parcel constructor must write and read the strings in the same order, because a Parcel
 * stores values by position and a mismatch would put values into the wrong fields.
 */
package com.drarorel.reader.bean.TEM;

import android.os.Parcel;
import android.os.Parcelable;

import com.drarorel.reader.bean.JCD.JCD0300;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/*
期刊文章实体类
*/
@Data
@NoArgsConstructor
@AllArgsConstructor
public class JournalHowNetBean implements Parcelable {

    private String Level;
    private String FileName;
    private String Title;
    private String Page;
    private String ArticleStatus;

    public boolean canEqual(Object o) {
        return o instanceof JournalHowNetBean;
    }

    public JCD0300 toJCD0300() {
        return new JCD0300(Level,FileName,Title,Page,ArticleStatus);
    }

    /**
     * Used by CREATOR; it reads the fields in the order writeToParcel writes them, so adding a
     * field means changing both places.
     */
    private JournalHowNetBean(Parcel in) {
        Level         = in.readString();
        FileName      = in.readString();
        Title         = in.readString();
        Page          = in.readString();
        ArticleStatus = in.readString();
    }

    public static final Creator<JournalHowNetBean> CREATOR = new Creator<JournalHowNetBean>() {
        @Override
        public JournalHowNetBean createFromParcel(Parcel in) {
            return new JournalHowNetBean(in);
        }

        @Override
        public JournalHowNetBean[] newArray(int size) {
            return new JournalHowNetBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Level);
        dest.writeString(FileName);
        dest.writeString(Title);
        dest.writeString(Page);
        dest.writeString(ArticleStatus);
    }

}

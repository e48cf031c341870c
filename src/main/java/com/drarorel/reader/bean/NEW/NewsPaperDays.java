/*
 * Groups the articles of one issue by code, year, month and period; fastjson fills it from JSON,
 * and Android moves it as a Parcelable whose article list nests NewsPaperArticle parcels, so
 * rebuilding it relies on both classes' CREATORs.
 */
package com.drarorel.reader.bean.NEW;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NewsPaperDays implements android.os.Parcelable {
    private String code;
    private String year;
    private String month;
    private String period;
    /**
     * fastjson maps this list to the JSON key spelled "aritles", not "articles".
     */
    @JSONField(name = "aritles")
    private ArrayList<NewsPaperArticle> articles;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.year);
        dest.writeString(this.month);
        dest.writeString(this.period);
        // writeTypedList stores a count, then each article through its own writeToParcel, or a -1
        // marker for a null list; createTypedArrayList below reverses this with
        // NewsPaperArticle.CREATOR, so a null list comes back null.
        dest.writeTypedList(this.articles);
    }

    public NewsPaperDays(android.os.Parcel in) {
        this.code = in.readString();
        this.year = in.readString();
        this.month = in.readString();
        this.period = in.readString();
        this.articles = in.createTypedArrayList(NewsPaperArticle.CREATOR);
    }

    public static final android.os.Parcelable.Creator<NewsPaperDays> CREATOR = new android.os.Parcelable.Creator<NewsPaperDays>() {
        @Override
        public NewsPaperDays createFromParcel(android.os.Parcel source) {
            return new NewsPaperDays(source);
        }

        @Override
        public NewsPaperDays[] newArray(int size) {
            return new NewsPaperDays[size];
        }
    };
}

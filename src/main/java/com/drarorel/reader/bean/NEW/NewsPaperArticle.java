/*
 * Carries one article's file name, id, content and title between Android components as a
 * Parcelable: writeToParcel flattens the four strings, the Parcel constructor reads them back, and
 * CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.drarorel.reader.bean.NEW;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NewsPaperArticle implements android.os.Parcelable {

    private String filename;
    private String id;
    private String articleContent;
    private String articletitle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Strings must be written in the same order the Parcel constructor reads them; swapping
        // two lines on either side silently exchanges their values.
        dest.writeString(this.filename);
        dest.writeString(this.id);
        dest.writeString(this.articleContent);
        dest.writeString(this.articletitle);
    }

    public NewsPaperArticle(android.os.Parcel in) {
        this.filename = in.readString();
        this.id = in.readString();
        this.articleContent = in.readString();
        this.articletitle = in.readString();
    }

    public static final android.os.Parcelable.Creator<NewsPaperArticle> CREATOR = new android.os.Parcelable.Creator<NewsPaperArticle>() {
        @Override
        public NewsPaperArticle createFromParcel(android.os.Parcel source) {
            return new NewsPaperArticle(source);
        }

        @Override
        public NewsPaperArticle[] newArray(int size) {
            return new NewsPaperArticle[size];
        }
    };
}

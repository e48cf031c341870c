/*
 * Parcelable record of four strings, msg, img, btn and event, with plain accessors; ADP0001
 * carries a list of them. writeToParcel and the Parcel constructor behind CREATOR must keep the
 * same field order.
 */
package com.drarorel.reader.bean.ADP;

import android.os.Parcel;
import android.os.Parcelable;

public class ADP0101 implements Parcelable {

    private String msg;
    private String img;
    private String btn;
    private String event;

    /**
     * Leaves all four strings null.
     */
    public ADP0101() {
    }

    public ADP0101(String msg, String img, String btn, String event) {
        this.msg = msg;
        this.img = img;
        this.btn = btn;
        this.event = event;
    }

    public String getBtn() {
        return btn;
    }

    public String getEvent() {
        return event;
    }

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static final Creator<ADP0101> CREATOR = new Creator<ADP0101>() {
        @Override
        public ADP0101 createFromParcel(Parcel in) {
            return new ADP0101(in);
        }

        @Override
        public ADP0101[] newArray(int size) {
            return new ADP0101[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them. Because all four are Strings,
     * a swapped pair would not fail; each value would silently land in the other field.
     */
    public ADP0101(Parcel in) {
        msg = in.readString();
        img = in.readString();
        btn = in.readString();
        event = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msg);
        dest.writeString(img);
        dest.writeString(btn);
        dest.writeString(event);
    }

}

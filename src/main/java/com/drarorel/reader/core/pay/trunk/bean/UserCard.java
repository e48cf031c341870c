/*
 * Describes one card the user holds, as listed in OrderResult's ApplicabilityCards. It can cross
 * Android component boundaries as a Parcelable or be converted into a PAY0100 message.
 * writeToParcel and the Parcel constructor handle the seven fields in the same order, and CREATOR
 * calls that constructor when the platform rebuilds the object.
 */
package com.drarorel.reader.core.pay.trunk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.drarorel.reader.bean.PAY.PAY0100;

@Keep
public class UserCard implements Parcelable {
    private String id;
    private String name;
    /**
     * count and total are plain ints that default to 0; nothing here checks that count stays
     * within total.
     */
    private int count;
    private int total;
    private String expire;
    private String scope;
    private String tip;

    public int getCount() {
        return count;
    }

    public String getExpire() {
        return expire;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScope() {
        return scope;
    }

    public String getTip() {
        return tip;
    }

    public int getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Creates a new PAY0100 and copies all seven fields through its setters. Setting a field on
     * this card later does not change the message's copy.
     */
    public PAY0100 toPAY0100() {
        final PAY0100 pay0100 = new PAY0100();
        pay0100.setId(id);
        pay0100.setName(name);
        pay0100.setCount(count);
        pay0100.setTotal(total);
        pay0100.setExpire(expire);
        pay0100.setScope(scope);
        pay0100.setTip(tip);
        return pay0100;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order id, name, count, total, expire, scope, tip. The strings may be null;
     * count and total are written as ints and can never be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.total);
        dest.writeString(this.expire);
        dest.writeString(this.scope);
        dest.writeString(this.tip);
    }

    public UserCard() {

    }

    public UserCard(String id, String name, int count, int total, String expire, String scope, String tip) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.total = total;
        this.expire = expire;
        this.scope = scope;
        this.tip = tip;
    }

    /**
     * Reads back in the order writeToParcel wrote. Moving a single readString past a readInt would
     * shift every field after it.
     */
    public UserCard(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.count = in.readInt();
        this.total = in.readInt();
        this.expire = in.readString();
        this.scope = in.readString();
        this.tip = in.readString();
    }

    public static final Creator<UserCard> CREATOR = new Creator<UserCard>() {
        @Override
        public UserCard createFromParcel(Parcel source) {
            return new UserCard(source);
        }

        @Override
        public UserCard[] newArray(int size) {
            return new UserCard[size];
        }
    };
}

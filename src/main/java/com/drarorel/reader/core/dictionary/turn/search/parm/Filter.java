/*
 * Parcelable bundle of an Order, a single KeyWord and a list of KeyWord objects, so the three can
 * cross an Android Parcel together. writeToParcel and the Parcel constructor must handle order,
 * keyWord and keywords in the same sequence, because a Parcel is read back in the order it was
 * written. equals and hashCode cover all three fields, and a null field matches only null.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Filter implements Parcelable {

    public Order order;
    public KeyWord keyWord;
    public List<KeyWord> keywords;

    /**
     * The fields are read in exactly the order writeToParcel wrote them. Each class loader lets
     * readParcelable resolve the class it unmarshals, and KeyWord.CREATOR builds each list
     * element.
     */
    public Filter(Parcel in) {
        order = in.readParcelable(Order.class.getClassLoader());
        keyWord = in.readParcelable(KeyWord.class.getClassLoader());
        keywords = in.createTypedArrayList(KeyWord.CREATOR);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public Filter() {

    }

    /**
     * equals requires both objects to accept each other, so a subclass that overrides this method
     * can refuse to equal a plain Filter.
     */
    public boolean canEqual(Object o) {
        return o instanceof Filter;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        else if (!(o instanceof Filter)) return false;
        Filter filter = (Filter) o;
        if (!filter.canEqual(this)) return false;
        // The cast to Object selects Order's inherited equals(Object) rather than its
        // equals(Order) overload, so two orders count as equal here only when they are the same
        // instance.
        Order order1 = this.getOrder();
        Order order2 = filter.getOrder();
        if (order1 == null) {
            if (order2 != null) return false;
        } else if (!order1.equals((Object) order2)) return false;

        KeyWord keyWord1 = this.getKeyWord();
        KeyWord keyWord2 = filter.getKeyWord();
        if (keyWord1 == null) {
            if (keyWord2 != null) return false;
        } else if (!keyWord1.equals((Object) keyWord2)) return false;

        // List.equals compares element by element through KeyWord.equals, so order and length both
        // matter.
        List<KeyWord> keywords1 = this.getKeywords();
        List<KeyWord> keywords2 = filter.getKeywords();
        if (keywords1 == null) {
            if (keywords2 != null) return false;
        } else if (!keywords1.equals(keywords2)) return false;

        return true;
    }

    public KeyWord getKeyWord() {
        return keyWord;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }

    public Order getOrder() {
        return order;
    }

    public int hashCode() {
        // The three field hashes are folded with multiplier 59, and a null field contributes 43.
        // With all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        int PRIME = 59;
        int result = 1;
        Object $order = this.getOrder();
        result = result * PRIME + ($order == null ? 43 : $order.hashCode());
        Object $keyWord = this.getKeyWord();
        result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
        Object $keywords = this.getKeywords();
        result = result * PRIME + ($keywords == null ? 43 : $keywords.hashCode());
        return result;
    }

    public void setKeyWord(KeyWord keyWord) {
        this.keyWord = keyWord;
    }

    public void setKeywords(List<KeyWord> keywords) {
        this.keywords = keywords;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String toString() {
        return "Filter(order=" + this.getOrder() + ", keyWord=" + this.getKeyWord() + ", keywords=" + this.getKeywords() + ")";
    }

    public Filter(Order order, KeyWord keyWord, List<KeyWord> keywords) {
        this.order = order;
        this.keyWord = keyWord;
        this.keywords = keywords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(order, flags);
        dest.writeParcelable(keyWord, flags);
        // writeTypedList marks a null list, so createTypedArrayList in the Parcel constructor
        // restores it as null.
        dest.writeTypedList(keywords);
    }
}

/*
 * Holds a purchase option made of a count, a year range and a set of price strings, and passes it
 * between Android components as a Parcelable. Journal writes its count and then hands off to the
 * nested Years and Price types, which each write their own strings. Every Parcel constructor reads
 * back in exactly the order its writeToParcel wrote. Each CREATOR calls that constructor when the
 * platform rebuilds an object. Every value except the count is a string, so no parsing or range
 * checking happens here.
 */
package com.drarorel.reader.core.pay.trunk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Journal implements Parcelable {

    /**
     * Written first, as a plain int; it stays 0 when the object is built with the empty
     * constructor.
     */
    private int count;
    private Years years;
    private Price price;

    public int getCount() {
        return count;
    }

    public Price getPrice() {
        return price;
    }

    public Years getYears() {
        return years;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setYears(Years years) {
        this.years = years;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeParcelable records the class name ahead of the fields, so the reading side needs a
        // class loader that can find Years and Price. A null child is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.years, flags);
        dest.writeParcelable(this.price, flags);
    }

    public Journal() {
    }

    public Journal(int count, Years year, Price price) {
        this.count = count;
        this.years = year;
        this.price = price;
    }

    /**
     * Reads the int, then Years, then Price, in the same order as writeToParcel; swapping any two
     * would misread every later value.
     */
    public Journal(Parcel in) {
        this.count = in.readInt();
        this.years = in.readParcelable(Years.class.getClassLoader());
        this.price = in.readParcelable(Price.class.getClassLoader());
    }

    /**
     * The platform uses this to rebuild a Journal from a Parcel and to allocate arrays of them.
     */
    public static final Creator<Journal> CREATOR = new Creator<Journal>() {
        @Override
        public Journal createFromParcel(Parcel source) {
            return new Journal(source);
        }

        @Override
        public Journal[] newArray(int size) {
            return new Journal[size];
        }
    };

    /**
     * Four price strings, a term pair and a year pair. They are stored as text and passed on
     * without parsing, so any formatting or arithmetic is up to the caller.
     */
    @Keep
    public static class Price implements Parcelable {
        private String termOriPrice;
        private String termDisPrice;
        private String yearOriPrice;
        private String yearDisPrice;

        public String getTermDisPrice() {
            return termDisPrice;
        }

        public String getTermOriPrice() {
            return termOriPrice;
        }

        public String getYearDisPrice() {
            return yearDisPrice;
        }

        public String getYearOriPrice() {
            return yearOriPrice;
        }

        public void setTermDisPrice(String termDisPrice) {
            this.termDisPrice = termDisPrice;
        }

        public void setTermOriPrice(String termOriPrice) {
            this.termOriPrice = termOriPrice;
        }

        public void setYearDisPrice(String yearDisPrice) {
            this.yearDisPrice = yearDisPrice;
        }

        public void setYearOriPrice(String yearOriPrice) {
            this.yearOriPrice = yearOriPrice;
        }

        public Price() {
        }

        public Price(String termOriPrice, String termDisPrice, String yearOriPrice, String yearDisPrice) {
            this.termOriPrice = termOriPrice;
            this.termDisPrice = termDisPrice;
            this.yearOriPrice = yearOriPrice;
            this.yearDisPrice = yearDisPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four strings in declaration order. writeString accepts null, and
         * Price(Parcel) reads that null back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.termOriPrice);
            dest.writeString(this.termDisPrice);
            dest.writeString(this.yearOriPrice);
            dest.writeString(this.yearDisPrice);
        }

        /**
         * Must read in exactly the order writeToParcel used, because a Parcel carries no field
         * names, only values in sequence.
         */
        public Price(Parcel in) {
            this.termOriPrice = in.readString();
            this.termDisPrice = in.readString();
            this.yearOriPrice = in.readString();
            this.yearDisPrice = in.readString();
        }

        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel source) {
                return new Price(source);
            }

            @Override
            public Price[] newArray(int size) {
                return new Price[size];
            }
        };
    }

    /**
     * Year bounds held as strings. Nothing here checks that minYear is at most maxYear or that
     * either one is numeric.
     */
    @Keep
    public static class Years implements Parcelable {
        private String minYear;
        private String maxYear;

        public String getMaxYear() {
            return maxYear;
        }

        public String getMinYear() {
            return minYear;
        }

        public void setMaxYear(String maxYear) {
            this.maxYear = maxYear;
        }

        public void setMinYear(String minYear) {
            this.minYear = minYear;
        }

        public Years() {
        }

        public Years(String minYear, String maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * minYear is written before maxYear, and Years(Parcel) reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.minYear);
            dest.writeString(this.maxYear);
        }

        public Years(Parcel in) {
            this.minYear = in.readString();
            this.maxYear = in.readString();
        }

        public static final Creator<Years> CREATOR = new Creator<Years>() {
            @Override
            public Years createFromParcel(Parcel source) {
                return new Years(source);
            }

            @Override
            public Years[] newArray(int size) {
                return new Years[size];
            }
        };
    }
}

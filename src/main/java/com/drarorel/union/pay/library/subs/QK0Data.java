/*
 * Describes one 期刊 issue: a code plus year and period, a format, a mark, an issue count and a
 * nested Price holding four price strings. A caller fills it through the all-fields constructor or
 * the setters, then calls toLinker to build a Linker whose file name joins code, year and period.
 * Unlike the other record types in this package, the order type is not a constant here but is read
 * from Data's orderType field.
 */
package com.drarorel.union.pay.library.subs;

import com.drarorel.union.pay.library.base.Data;
import com.drarorel.union.pay.library.base.Linker;

public class QK0Data extends Data {

    private String mark;
    private String code;
    private String name;
    private String year;
    private String period;
    private String format;
    /**
     * Null until it is set; toString then prints price=null.
     */
    private Price price;
    private String periodCount;

    public QK0Data() {
    }

    public String getCode() {
        return code;
    }

    public String getFormat() {
        return format;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodCount() {
        return periodCount;
    }

    public Price getPrice() {
        return price;
    }

    public String getYear() {
        return year;
    }

    @Override
    public String getCategory() {
        return "期刊";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodCount(String periodCount) {
        this.periodCount = periodCount;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String getOderType() {
        // Returns the orderType field inherited from Data, so the value depends on whatever
        // assigned that field, not on anything in this class.
        return this.orderType;
    }

    @Override
    public String getProduct() {
        return "QIKN";
    }

    public Linker toLinker(String name) {
        Linker linker = new Linker();

        // Plain string concatenation with no separator: code "ABC", year "2021" and period "04"
        // give "ABC202104". A null part is written as the text "null".
        linker.setFileName(code + year + period);
        // The user name is the argument, which shadows the name field.
        linker.setUserName(name);
        linker.setProduct(getProduct());
        // The format goes to the Linker's DType, not to setFormat as in AR0Data.
        linker.setDType(format);
        return linker;
    }

    @Override
    public String toString() {
        // The nested Price is printed through its own toString.
        return "QK0Data(mark=" + this.getMark() + ", code=" + this.getCode() + ", name=" + this.getName() + ", year=" + this.getYear() + ", period=" + this.getPeriod() + ", format=" + this.getFormat() + ", price=" + this.getPrice() + ", periodCount=" + this.getPeriodCount() + ")";
    }

    /**
     * Arguments are assigned by position, so swapping year and period here would change the file
     * name that toLinker builds.
     */
    public QK0Data(String mark, String code, String name, String year, String period, String format, Price price, String periodCount) {
        this.mark = mark;
        this.code = code;
        this.name = name;
        this.year = year;
        this.period = period;
        this.format = format;
        this.price = price;
        this.periodCount = periodCount;
    }

    /**
     * Integer constants for marks; the mark field itself holds a String.
     */
    public static class Mark {

        public static final int PDF = 1;
        public static final int EPB = 2;
        public static final int PES = 3;
    }

    /**
     * Four prices, per period and per year, each as original and discounted, kept as unparsed
     * strings, so no rounding or number format is applied here.
     */
    public static class Price {

        private String PressPeriodOriginalPrice;
        private String PressPeriodDiscountPrice;
        private String PressYearOriginalPrice;
        private String PressYearDiscountPrice;

        public Price() {
        }

        public String getPressPeriodDiscountPrice() {
            return PressPeriodDiscountPrice;
        }

        public String getPressPeriodOriginalPrice() {
            return PressPeriodOriginalPrice;
        }

        public String getPressYearDiscountPrice() {
            return PressYearDiscountPrice;
        }

        public String getPressYearOriginalPrice() {
            return PressYearOriginalPrice;
        }

        public void setPressPeriodDiscountPrice(String PressPeriodDiscountPrice) {
            this.PressPeriodDiscountPrice = PressPeriodDiscountPrice;
        }

        public void setPressPeriodOriginalPrice(String PressPeriodOriginalPrice) {
            this.PressPeriodOriginalPrice = PressPeriodOriginalPrice;
        }

        public void setPressYearDiscountPrice(String PressYearDiscountPrice) {
            this.PressYearDiscountPrice = PressYearDiscountPrice;
        }

        public void setPressYearOriginalPrice(String PressYearOriginalPrice) {
            this.PressYearOriginalPrice = PressYearOriginalPrice;
        }

        @Override
        public String toString() {
            return "QK0Data.Price(PressPeriodOriginalPrice=" + this.getPressPeriodOriginalPrice() + ", PressPeriodDiscountPrice=" + this.getPressPeriodDiscountPrice() + ", PressYearOriginalPrice=" + this.getPressYearOriginalPrice() + ", PressYearDiscountPrice=" + this.getPressYearDiscountPrice() + ")";
        }

        /**
         * Argument order is period original, period discount, year original, year discount.
         */
        public Price(String PressPeriodOriginalPrice, String PressPeriodDiscountPrice, String PressYearOriginalPrice, String PressYearDiscountPrice) {
            this.PressPeriodOriginalPrice = PressPeriodOriginalPrice;
            this.PressPeriodDiscountPrice = PressPeriodDiscountPrice;
            this.PressYearOriginalPrice = PressYearOriginalPrice;
            this.PressYearDiscountPrice = PressYearDiscountPrice;
        }
    }
}

package com.drarorel.union.pay.library.subs;

import com.drarorel.union.pay.library.base.Data;

/**
 * Reference-book (dictionary) record: its book code and the name shown while paying. Paid with
 * order type "4", like PayParams.fromHb.
 */
public class HB0Data extends Data {

    private String code;
    private String name;

    public HB0Data() {
    }

    public HB0Data(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return "工具书";
    }

    @Override
    public String getOderType() {
        return "4";
    }

    @Override
    public String getProduct() {
        return "GJSH";
    }

    @Override
    public String toString() {
        return "HB0Data(code=" + this.getCode() + ", name=" + this.getName() + ")";
    }
}

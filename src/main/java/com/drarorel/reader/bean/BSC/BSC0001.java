/*
 * Shared base for cart product items: Lombok generates accessors, toString, and equals/hashCode
 * over all nine fields, with equals also calling the BSC0000 check. Besides the empty constructor,
 * one constructor sets every field.
 */
package com.drarorel.reader.bean.BSC;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 购物车单品基类
 */

@ToString
@Data
@EqualsAndHashCode(callSuper = true)
public class BSC0001 extends BSC0000 {
    private int type;
    private int price;
    private int totQty;

    private String code;
    private String tip;
    private String title;
    private String description;
    private int saveMoney;

    //是否已选择
    private boolean isSelect;

    public BSC0001() {
    }

    /**
     * Arguments follow field order; for the isSelect field Lombok generates isSelect() and
     * setSelect().
     */
    public BSC0001(int type, int price, int totQty, String code, String tip, String title, String description, int saveMoney, boolean isSelect) {
        this.type = type;
        this.price = price;
        this.totQty = totQty;
        this.code = code;
        this.tip = tip;
        this.title = title;
        this.description = description;
        this.saveMoney = saveMoney;
        this.isSelect = isSelect;
    }
}

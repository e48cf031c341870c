/*
 * Plain record of an order's code, amount and channel, all held as strings. It extends neither
 * CAD0000 nor ListItem.
 */
package com.drarorel.reader.bean.CAD;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CAD0001 {
    /**
     * 订单号
     **/
    private String code;
    /**
     * 金额
     **/
    private String amount;
    /**
     * 方式
     **/
    private String channel;

    /**
     * This explicit constructor exists alongside the Lombok no-argument one. The amount is passed
     * as a string, not a number.
     */
    public CAD0001(String code, String amount, String channel) {
        this.code = code;
        this.amount = amount;
        this.channel = channel;
    }
}

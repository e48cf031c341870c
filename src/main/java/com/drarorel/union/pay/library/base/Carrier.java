/*
 * Bundles the context, route and per-request parts of a payment call, with Lombok supplying
 * getters, setters, toString and both constructors. The helper methods only forward to the data,
 * secret and param parts.
 */
package com.drarorel.union.pay.library.base;

import android.content.Context;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@SuppressWarnings("ALL")
public class Carrier<D extends Data> {

    private Context context;

    private String route;

    private Param param;

    private Order order;

    private Error error;

    private Secret secret;

    private Linker linker;

    private Down down;

    private D data;

    /**
     * 获取当前订单类型
     *
     * @return String
     */
    public String getOrderType() {
        // Throws NullPointerException when data is unset; the same holds for secret and param in
        // the methods below.
        return data.getOderType();
    }

    /**
     * 获取当前账号名[Secret参数]
     *
     * @return String
     */
    public String getUserName() {
        return secret.getUserName();
    }


    /**
     * 设置当前订单行为[Param参数]
     *
     * @param action String
     * @see Param#setAction(String)
     */
    public void setAction(String action) {
        param.setAction(action);
    }


    /**
     * 获取当前订单行为[Param参数]
     *
     * @return String
     * @see Param#setAction(String)
     */
    public String getAction() {
        return param.getAction();
    }
}

/*
 * Mutable holder for the parameters of one press payment request: identity and credential strings,
 * an integer order type, an item code, a source tag, an Fx string and a list of PeriodBean
 * details. PressWrapBean and SubjectPayWrapBean read the order type from it to choose which texts
 * and file names they build, so it must be filled before their getters run.
 */
package com.drarorel.reader.core.pay.model;

import java.util.ArrayList;

public class PressPayBean {

    private String Action;
    private String OpenId;
    private String Secret;
    /**
     * Defaults to 0 until set; the wrappers branch on 0, 1 and 2 for presses and on 4 and 6 for
     * subject packages.
     */
    private int OrderType;
    private String Code;
    private String Source;
    private String Fx;
    private ArrayList<PeriodBean> Details;

    public String getAction() {
        return Action;
    }

    public String getCode() {
        return Code;
    }

    public ArrayList<PeriodBean> getDetails() {
        return Details;
    }

    public String getFx() {
        return Fx;
    }

    public String getOpenId() {
        return OpenId;
    }

    public int getOrderType() {
        return OrderType;
    }

    public String getSecret() {
        return Secret;
    }

    public String getSource() {
        return Source;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getDetails.
     */
    public void setDetails(ArrayList<PeriodBean> details) {
        Details = details;
    }

    public void setFx(String fx) {
        Fx = fx;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public void setSource(String source) {
        Source = source;
    }

    @Override
    public String toString() {
        return "PressPayBean{" +
                "Action='" + Action + '\'' +
                ", OpenId='" + OpenId + '\'' +
                ", Secret='" + Secret + '\'' +
                ", OrderType=" + OrderType +
                ", Code='" + Code + '\'' +
                ", Source='" + Source + '\'' +
                ", Details=" + Details +
                '}';
    }
}

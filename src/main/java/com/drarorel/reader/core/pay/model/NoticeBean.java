/*
 * Pairs a code string with a message string; the only constructor requires both, and either can be
 * replaced later through its setter.
 */
package com.drarorel.reader.core.pay.model;

public class NoticeBean {

    private String Code;
    private String Message;

    public NoticeBean(String code, String message) {
        Code = code;
        Message = message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}

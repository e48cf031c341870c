/*
 * Serializable bean of account request parameters with Lombok accessors; client and app default to
 * fixed strings, and the extra constructor fills the third-party fields.
 */
package com.drarorel.reader.bean.ACT;

import app.session.GuidManager;

import java.io.Serializable;

@lombok.Getter
@lombok.Setter
@lombok.ToString
@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
public class ACT0200 implements Serializable {

    private String action;
    private String uid;
    private String openid;
    private String thirdOpenID;
    private String unionId;
    private String thirdName;
    private String userName;
    private String client = "android";
    private String password;
    private String app = "示例书城Android客户端";
    private String yanzhengma;
    private String identifier;
    private String devicename;
    private String icon;
    private String nickName;

    /**
     * Parameters are stored by position, not by name: thirdPassword goes into thirdOpenID and
     * thirdOpenid into unionId.
     */
    public ACT0200(String action, String thirdUserName, String thirdPassword, String thirdOpenid,
                   String cnkiIcon, String cnkiNickName) {
        this.action = action;
        this.thirdName = thirdUserName;
        this.thirdOpenID = thirdPassword;
        this.unionId = thirdOpenid;
        this.icon = cnkiIcon;
        this.nickName = cnkiNickName;

        // Repeats the field defaults and sets the unused credentials to empty strings rather than
        // null; devicename is left null.
        this.client = "android";
        this.app = "示例书城Android客户端";
        this.userName = "";
        this.password = "";
        this.yanzhengma = "";
        this.openid = "";
        this.uid = "";

        // Each object built this way carries the value GuidManager.getGuid returns.
        this.identifier = GuidManager.getGuid();
    }
}

/*
 * Serializable holder for one institution binding: user account, institution name, institution
 * login, password and a status string.
 */
package com.drarorel.reader.core.unite.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class InstBean implements Serializable {

    private String account,
                   instName, // 所属单位名称
                   instUser, // 所属单位账号
                   password, // 所属单位密码
                   isNormal; // 状态，true =正常，false=不可用
}

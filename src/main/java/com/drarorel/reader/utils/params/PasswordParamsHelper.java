/*
 * Offers overloads that each fill a different subset of PasswordParams.Param and then pass it to
 * one method, which wraps the payload with a command and serializes it to JSON.
 */
package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.JSON;

public class PasswordParamsHelper {
    public static String parseParams(String command, String account, String verifyCode, String userName, String password) {
        return parseParams(command, new PasswordParams.Param(account, verifyCode, userName, password, null, null));
    }

    public static String parseParams(String command, String userName, String password, String newPassword) {
        return parseParams(command, new PasswordParams.Param(null, null, userName, password, newPassword, null));
    }

    /**
     * The int type is boxed to Integer, and all other fields stay null.
     */
    public static String parseParams(String command, String userName, int type) {
        return parseParams(command, new PasswordParams.Param(null, null, userName, null, null, type));
    }

    /**
     * Accepts any payload; a null para gives a PasswordParams whose Parameter is null.
     */
    public static String parseParams(String command, Object para) {
        PasswordParams params = new PasswordParams();
        params.setCommand(command);
        params.setParameter(para);
        return JSON.toJSONString(params);
    }
}

/*
 * Wraps an account or password request as a Command name plus a Parameter object for fastjson
 * serialization. The JSONField annotations fix the JSON keys as Command and Parameter. The nested
 * Param class is the usual payload; its public fields serialize directly, and any fields it does
 * not use are left null.
 */
package com.drarorel.reader.utils.params;

import com.alibaba.fastjson.annotation.JSONField;

public class PasswordParams {
    /**
     * Payload with one field per possible input; each helper overload fills only its own subset.
     */
    public static class Param {
        public String Account, VerifyCode, UserName, Password, NewPassword;
        public Integer Type;

        public Param() {

        }

        public Param(String account, String verifyCode, String userName, String password, String newPassword, Integer type) {
            Account = account;
            VerifyCode = verifyCode;
            UserName = userName;
            Password = password;
            NewPassword = newPassword;
            Type = type;
        }
    }

    @JSONField(name = "Command")
    private String Command;

    /**
     * Typed Object so any payload can be wrapped; fastjson serializes whatever runtime object is
     * held.
     */
    @JSONField(name = "Parameter")
    private Object Parameter;

    public PasswordParams() {

    }

    public PasswordParams(String command, Object parameter) {
        Command = command;
        Parameter = parameter;
    }

    /**
     * equals calls this on the other object, so a subclass that rejects PasswordParams keeps
     * equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof PasswordParams;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PasswordParams)) {
            return false;
        }
        PasswordParams other = (PasswordParams) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String command = getCommand();
        String otherCommand = other.getCommand();
        if (command == null ? otherCommand != null : !command.equals(otherCommand)) {
            return false;
        }
        Object parameter = getParameter();
        Object otherParameter = other.getParameter();
        // Delegates to the payload's equals. Param does not override it, so two distinct Param
        // objects with equal fields compare unequal.
        if (parameter == null ? otherParameter != null : !parameter.equals(otherParameter)) {
            return false;
        }
        return true;
    }

    public String getCommand() {
        return Command;
    }

    public Object getParameter() {
        return Parameter;
    }

    @Override
    public int hashCode() {
        int result = 1;
        String command = getCommand();
        // A null Command or Parameter adds 43. Otherwise, the running value is multiplied by 59
        // before each field's hash is added.
        result = result * 59 + (command == null ? 43 : command.hashCode());
        Object parameter = getParameter();
        result = result * 59 + (parameter == null ? 43 : parameter.hashCode());
        return result;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public void setParameter(Object parameter) {
        Parameter = parameter;
    }

    @Override
    public String toString() {
        return "PasswordParams(Command=" + getCommand() + ", Parameter=" + getParameter() + ")";
    }
}

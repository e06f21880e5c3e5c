package com.calronia.tree.model.login;

import java.io.Serializable;

/**
 * Generic code/msg/data reply; after login data is the session token.
 */
public class LoginEvent implements Serializable {

    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The outcome a backend answer reports: code 0 is success.
 */
public class ConnectRet {

    @Field("code")
    private int code;

    @Field("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

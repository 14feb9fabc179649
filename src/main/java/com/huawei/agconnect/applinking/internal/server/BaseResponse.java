/*
 * Holds the ret status mapped from a server response and reduces it to a code, a message and a
 * success flag; a missing ret reads as code -1, a fixed message and not successful.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Result;

public class BaseResponse {

    @Result("ret")
    private ConnectRet ret;

    public ConnectRet getRet() {
        return ret;
    }

    public int getRetCode() {
        if (ret != null) {
            return ret.getCode();
        } else {
            return -1;
        }
    }

    public String getRetMsg() {
        if (ret != null) {
            return ret.getMsg();
        } else {
            return "Connect Ret Null";
        }
    }

    public boolean isSuccess() {
        return ret != null && ret.getCode() == 0;
    }

    public void setRet(ConnectRet ret) {
        this.ret = ret;
    }
}

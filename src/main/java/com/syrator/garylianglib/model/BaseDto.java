package com.syrator.garylianglib.model;

/**
 * Base of the reply DTOs: result 1 is success, msg is the server's message.
 */
public class BaseDto {
    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseDto{result=" + result + ", msg='" + msg + "'}";
    }
}

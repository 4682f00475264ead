/*
 * Unchecked exception that carries the server's int code next to its message; getErrorMsg is
 * getMessage under another name.
 */
package com.dalretec.modellib.net;

/**
 * A refused request: the server's code and its message.
 */
public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return getMessage();
    }
}

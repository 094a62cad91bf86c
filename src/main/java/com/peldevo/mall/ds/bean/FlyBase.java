/*
 * Generic response envelope with code, msg and a typed result. Success means code equals 8000, and
 * validate also requires a non-null result.
 */
package com.peldevo.mall.ds.bean;

public class FlyBase<T> {
    public static final int CODE_SUCCESS = 8000;
    public T result;
    public String msg;

    public int code = 0;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean validate() {
        return isSuccess() && result != null;
    }
}

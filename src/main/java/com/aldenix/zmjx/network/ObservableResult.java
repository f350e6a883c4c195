/*
 * Read-only outcome of a request: value, error text, success flag and throwable, with fields
 * settable only from this package.
 */
package com.aldenix.zmjx.network;

public class ObservableResult<T> {
    T value;

    String errMsg;

    boolean success;

    Throwable throwable;

    public T getValue() {
        return value;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}

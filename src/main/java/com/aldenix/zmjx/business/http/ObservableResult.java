/*
 * Holds one request outcome: when success is true value is set, otherwise errMsg and throwable
 * are. The package-private fields are filled by ObservableCall.
 */
package com.aldenix.zmjx.business.http;

public class ObservableResult<T> {
    T value;

    public T getValue() {
        return value;
    }

    String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    boolean success;

    public boolean isSuccess() {
        return success;
    }

    Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }
}

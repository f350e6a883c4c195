/*
 * Callback that carries a typed value on success, or a bare failure signal.
 */
package com.aldenix.zmjx.imageloader;

public interface IResult<T> {

    void onSuccess(T result);

    void onFail();

}

/*
 * Generic one-method listener that receives one result value of type T.
 */
package com.renrovan.popchat.callback;

public interface Callback<T> {
    void onResult(T t);
}

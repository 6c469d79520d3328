package com.norrarex.app2.networking;

/**
 * onSuccess passes the result as T; receivers using the raw type get an Object and cast it.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);
    void onError(String message);
}

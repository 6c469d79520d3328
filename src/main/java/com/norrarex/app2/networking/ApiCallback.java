package com.norrarex.app2.networking;

/**
 * onSuccess passes an untyped result, so each receiver must cast it.
 */
public interface ApiCallback {
    void onSuccess(Object result);
    void onError(String message);
}

package com.norrarex.app2.networking;

import java.util.List;

public interface ListCallback<T, E> extends ApiCallback<T> {
    /**
     * The list's elements are typed E (e.g. the server's message codes).
     */
    void onListSuccess(List<E> result);
}

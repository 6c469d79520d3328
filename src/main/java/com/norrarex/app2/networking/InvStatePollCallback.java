/*
 * Session callback for inventory-state polling: once withToken confirms a session, it requests the
 * state and passes each result to an InvStatePollListener built around itself, which reads the
 * context and callback back from it.
 */
package com.norrarex.app2.networking;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;

class InvStatePollCallback implements ApiCalls.SessionCallback {
    final Context context;
    final ListCallback callback;

    InvStatePollCallback(Context c, ListCallback cb) {
        this.context = c;
        this.callback = cb;
    }

    @Override
    public void onValidToken(int kr, String token) {
        ApiClient.getInstance().getInvState(context, token, kr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvStatePollListener(this));
    }

    @Override
    public void onInvalidToken() {
        callback.onError("ERROR INVALID TOKEN");
    }

}

/*
 * Handles each inventory-state response. A status equal to ResponseStatus.DONE's name ends polling
 * with onSuccess, any other status schedules pollInvState again one second later, and errors end
 * polling through onListSuccess or onError.
 */
package com.norrarex.app2.networking;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.util.Log;

import com.norrarex.app2.networking.constants.ResponseStatus;
import com.norrarex.app2.networking.response_model.InvStateResponseModel;

class InvStatePollListener implements SingleObserver<InvStateResponseModel> {
    final InvStatePollCallback outer;

    InvStatePollListener(InvStatePollCallback callback) {
        outer = callback;
    }

    @Override
    public void onSuccess(InvStateResponseModel invStateResponseModel) {
        handleInvState(invStateResponseModel);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleInvState(InvStateResponseModel m){
        Log.d("AYCM","status: "+m.getStatus());
        // The status is matched against the enum constant's name. Otherwise the new Handler binds
        // to the current thread's looper, which is the main thread here since results are observed
        // there, and each repeat goes through withToken again.
        if(m.getStatus().equals(ResponseStatus.DONE.name())) {
            outer.callback.onSuccess(m);
        } else {
            // Not done yet: ask again after one second.
            new Handler().postDelayed(
                    () -> ApiCalls.pollInvState(outer.context, outer.callback),
                    1000);
        }
    }

    @Override
    public void onError(Throwable e) {
        if(e instanceof MessageException){
            outer.callback.onListSuccess(((MessageException) e).getMessages());
        }else{
            outer.callback.onError(e.getMessage());
        }
    }

}

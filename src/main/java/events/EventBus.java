/*
 * Lazily created singleton whose six PublishSubjects carry app-wide events: each setter or post
 * method emits on one subject, and the matching getter returns that same subject typed as
 * Observable. A PublishSubject hands items only to observers subscribed at that moment, so a
 * subscriber that arrives after an emission misses it.
 */
package events;

import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide events: user data, logout, login state, profile refresh and its pending flag, news flag.
 */
public class EventBus {
    private static EventBus instance;

    private final PublishSubject<UserDataResponseModel> userData = PublishSubject.create();
    private final PublishSubject<Boolean> loggedOut = PublishSubject.create();
    private final PublishSubject<Boolean> loginState = PublishSubject.create();
    private final PublishSubject<Boolean> refresh = PublishSubject.create();
    private final PublishSubject<Boolean> refreshPending = PublishSubject.create();
    private final PublishSubject<Boolean> newsFlag = PublishSubject.create();

    /**
     * Synchronized so threads racing on the first call still share one instance.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * RxJava 2 rejects null items, so passing null here throws instead of reaching subscribers.
     */
    public void setUserData(UserDataResponseModel data) {
        userData.onNext(data);
    }

    public Observable<UserDataResponseModel> getUserDataObservable() {
        return userData;
    }

    public void setLoggedOut(boolean value) {
        loggedOut.onNext(value);
    }

    public Observable<Boolean> getLogoutObservable() {
        return loggedOut;
    }

    public void setLoginState(boolean value) {
        loginState.onNext(value);
    }

    public Observable<Boolean> getLoginStateObservable() {
        return loginState;
    }

    /**
     * Feeds refreshEvents, a different subject from the one setRefreshRequired uses.
     */
    public void postRefresh(boolean value) {
        refresh.onNext(value);
    }

    public Observable<Boolean> refreshEvents() {
        return refresh;
    }

    public void setRefreshRequired(boolean value) {
        refreshPending.onNext(value);
    }

    public Observable<Boolean> refreshPendingEvents() {
        return refreshPending;
    }

    public void publishNewsFlag(boolean value) {
        newsFlag.onNext(value);
    }
}

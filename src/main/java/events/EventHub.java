package events;

import com.norrarex.app2.networking.response_model.UserDataResponseModel;

import io.reactivex.Observable;

/**
 * The home screen's view of the EventBus: the profile tab's active state drives the pending
 * profile refresh, and user data and logout come from the same subjects as everywhere else.
 */
public class EventHub {
    private static EventHub instance;

    private boolean userLoaded;

    public static synchronized EventHub getDefault() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    public void setProfileActive(boolean active) {
        EventBus.getInstance().setRefreshRequired(active);
    }

    public void setUserLoaded(boolean loaded) {
        userLoaded = loaded;
    }

    public Observable<UserDataResponseModel> userDataObservable() {
        return EventBus.getInstance().getUserDataObservable();
    }

    /**
     * True when the user data is gone (logout).
     */
    public Observable<Boolean> logoutObservable() {
        return EventBus.getInstance().getLogoutObservable();
    }
}

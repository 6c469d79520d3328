package event;

import events.EventBus;

/**
 * App state changes, handed on to the EventBus subjects that react to them.
 */
public class AppStateBus {
    private static AppStateBus instance;

    public static synchronized AppStateBus getInstance() {
        if (instance == null) {
            instance = new AppStateBus();
        }
        return instance;
    }

    /**
     * Offline start: no login runs, so the login state is reported as false.
     */
    public void setOnline(boolean online) {
        EventBus.getInstance().setLoginState(online);
    }

    /**
     * The profile screen being active keeps a profile refresh pending; inactive stops its timer.
     */
    public void setActive(boolean active) {
        EventBus.getInstance().setRefreshRequired(active);
    }

    /**
     * A payment changes the balance, so the profile data is refreshed.
     */
    public void setPaymentChanged(boolean changed) {
        EventBus.getInstance().postRefresh(changed);
    }
}

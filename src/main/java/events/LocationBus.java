/*
 * Singleton with two BehaviorSubjects, one for the location and one for the availability flag;
 * each new subscriber first gets the latest value, then every later one.
 */
package events;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The latest user location and location availability; screens subscribing later still get them.
 */
public class LocationBus {
    private static LocationBus instance;

    private final BehaviorSubject<Location> location = BehaviorSubject.create();
    /**
     * permissionChanges exposes this subject, which setLocationAvailable feeds.
     */
    private final BehaviorSubject<Boolean> available = BehaviorSubject.create();

    public static synchronized LocationBus getInstance() {
        if (instance == null) {
            instance = new LocationBus();
        }
        return instance;
    }

    /**
     * RxJava 2 rejects a null location with a NullPointerException.
     */
    public void setLocation(Location l) {
        location.onNext(l);
    }

    public Observable<Location> locationUpdates() {
        return location;
    }

    public void setLocationAvailable(boolean value) {
        available.onNext(value);
    }

    public Observable<Boolean> permissionChanges() {
        return available;
    }
}

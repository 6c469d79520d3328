package repo;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The latest place list (from the server or the cache); screens subscribing later still get it.
 */
public class PlaceRepository {
    private static PlaceRepository instance;

    private final BehaviorSubject<List> places = BehaviorSubject.create();

    public static synchronized PlaceRepository getInstance() {
        if (instance == null) {
            instance = new PlaceRepository();
        }
        return instance;
    }

    public void publish(List list) {
        places.onNext(list);
    }

    public Observable<List> placeListChanges() {
        return places;
    }
}

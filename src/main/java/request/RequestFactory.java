/*
 * Process-wide singleton that relays a close signal: notifyClosed pushes true into a
 * PublishSubject, and getObservable subscribers receive only signals sent after they subscribed,
 * since a PublishSubject replays nothing.
 */
package request;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Signals that the expanded QR code screen was closed.
 */
public class RequestFactory {
    private static RequestFactory instance;

    private final PublishSubject<Boolean> closed = PublishSubject.create();

    public static synchronized RequestFactory getInstance() {
        if (instance == null) {
            instance = new RequestFactory();
        }
        return instance;
    }

    public void notifyClosed() {
        closed.onNext(true);
    }

    public Observable<Boolean> getObservable() {
        return closed;
    }
}

/*
 * Base presenter that holds its view and a lazily created set of Rx subscriptions, which the
 * owning activity or fragment clears when its view goes away.
 */
package app.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class Presenter<V extends BaseView> {
    private CompositeDisposable disposables;
    public V view;

    public Presenter(V view) {
        this.view = view;
    }

    protected abstract void onViewCreated();

    /**
     * A step handed to NetworkUtils as a Runnable; running it runs inBackground.
     */
    public interface Task extends Runnable {
        void inBackground();

        @Override
        default void run() {
            inBackground();
        }
    }

    /**
     * The CompositeDisposable is created on the first add, so presenters without subscriptions
     * allocate none.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void dispose() {
        if (disposables != null) {
            // clear() disposes every added subscription but leaves the container usable, so more
            // can be added after a fragment's view is recreated.
            disposables.clear();
        }
    }
}

package app.ui.base;

import J4.a_2;
import J4.b_2;

/**
 * Owns the view reference and its subscriptions. The container is created only when the first
 * subscription is added.
 */
public abstract class Presenter {
    private a_2 disposables;
    public BaseView view;

    public Presenter(BaseView view) {
        this.view = view;
    }

    protected abstract void onViewCreated();

    protected void addDisposable(b_2 disposable) {
        if (disposables == null) {
            disposables = new a_2();
        }
        disposables.b(disposable);
    }

    /**
     * Does nothing if no subscription was ever added.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.f();
        }
    }
}

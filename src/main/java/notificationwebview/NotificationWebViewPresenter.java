package notificationwebview;

import app.ui.base.Presenter;

/**
 * The notification web page screen loads its content itself, so this presenter only holds the view.
 */
public class NotificationWebViewPresenter extends Presenter<NotificationWebViewView> {

    public NotificationWebViewPresenter(NotificationWebViewView view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {

    }
}

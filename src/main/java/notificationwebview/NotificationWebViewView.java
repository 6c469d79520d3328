package notificationwebview;

import app.ui.base.BaseView;

/**
 * View contract of the notification web page screen; NotificationWebViewPresenter makes no calls beyond BaseView.
 */
public interface NotificationWebViewView extends BaseView {
}

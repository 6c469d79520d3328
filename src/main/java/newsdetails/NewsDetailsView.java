package newsdetails;

import com.norrarex.app2.model.NewsDetailsModel;
import com.norrarex.app2.ui.activity.main.MainActivity;

import app.ui.base.BaseView;

/**
 * View calls made by NewsDetailsPresenter and its callbacks.
 */
public interface NewsDetailsView extends BaseView {
    MainActivity getMainActivity();

    void showNews(NewsDetailsModel news);
}

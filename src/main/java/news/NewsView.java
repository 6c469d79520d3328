package news;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View calls made by NewsPresenter and its load callback.
 */
public interface NewsView extends BaseView {
    void showNews(List news);
}

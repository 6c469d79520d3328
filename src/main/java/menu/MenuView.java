package menu;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View calls made by MenuPresenter.
 */
public interface MenuView extends BaseView {
    void showItems(List items);
}

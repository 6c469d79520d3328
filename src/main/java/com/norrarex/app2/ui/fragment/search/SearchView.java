/*
 * Contract the search screen implements so SearchPresenter can show dialogs, fill and clear
 * inputs, reset filter controls and show the chosen selections as text.
 */
package com.norrarex.app2.ui.fragment.search;

import java.util.List;

import app.ui.base.BaseView;

/**
 * View calls made by SearchPresenter and its callbacks.
 */
public interface SearchView extends BaseView {
    /**
     * Raw List, so element types are left to the caller and the implementation.
     */
    void showSelectionDialog(String title, List data);

    void closeScreen();

    void showErrorDialog();

    void clearEditText();

    void populateCards(List cards);

    void resetDistance();

    void resetOpeningHours();

    void disableSpecialPackageToggle();

    void setSelectedCategories(String title);

    void setSelectedLocationTerms(String title);

    void setSelectedServices(String title);

    void setServicesEnabled(boolean enabled);
}

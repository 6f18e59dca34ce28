/*
 * Calls the search view model makes on its screen, plus reads of the screen's filter and data
 * validity.
 */
package com.cylara.commonui.components.ui.search.view;

public interface SearchView {
    void showResults();
    void setLoadingIndicator(boolean active);
    void showError();
    void resetView();
    void showKeyboard(boolean show);

    boolean getFilter();
    boolean isDataInvalid();
}

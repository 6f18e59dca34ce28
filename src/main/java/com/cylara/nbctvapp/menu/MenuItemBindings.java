/*
 * Data binding adapters that attach focus listeners to menu entries: a TextView for text items and
 * an ImageView for the search icon. Gaining focus resets the text highlight or marks the icon
 * selected, then publishes the entry's key into the bound LiveData; losing focus keeps the view
 * highlighted only while the selection state still names that key, so the chosen entry stays
 * marked after focus leaves the menu.
 */
package com.cylara.nbctvapp.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cylara.nbctvapp.utils.SearchViewStyler;

public class MenuItemBindings {

    /**
     * Takes a highlight attribute plus the selected item and key; the adapter takes three arguments
     * after the view, one for each attribute name.
     */
    @BindingAdapter({"updateOnMenuItemFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindMenuItemFocus(
            final TextView textView,
            MutableLiveData<MenuItemKey> selectedItem,
            MenuSelectionState selectionState,
            MenuItemKey menuItemKey) {

        // setOnFocusChangeListener replaces any earlier listener, so rebinding the view does not
        // stack listeners.
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SearchViewStyler.clearTextHighlight(textView);
                    selectedItem.setValue(menuItemKey);
                } else {
                    // Enum constants compare correctly with ==. For example, leaving SHOWS while
                    // the selection state holds SHOWS keeps it highlighted, and a null selected
                    // value gives false.
                    final boolean isSelected =
                            selectionState.getSelectedItemValue() == menuItemKey;
                    SearchViewStyler.setTextHighlight(textView, isSelected);
                }
            }
        });
    }

    @BindingAdapter({"updateOnMenuSearchFocusChange", "selectedMenuItem", "menuItemKey"})
    public static void bindMenuSearchFocus(
            final ImageView textView,
            MutableLiveData<MenuItemKey> selectedItem,
            MenuSelectionState selectionState,
            MenuItemKey menuItemKey) {

        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    SearchViewStyler.setSearchIconSelected(textView);
                    selectedItem.setValue(menuItemKey);
                } else {
                    final boolean isSelected =
                            selectionState.getSelectedItemValue() == menuItemKey;
                    SearchViewStyler.setSearchIconHighlight(textView, isSelected);
                }
            }
        });
    }
}
